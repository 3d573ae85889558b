/*
 * Wraps a ConnectionClientTransport together with a CallStats. New streams are opened on the
 * transport and returned inside a WrappedTransport built with this object and kind 3.
 */
package app.tasks;

import io.grpc.MethodDescriptor;
import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ConnectionClientTransport;
import stats.CallStats;

public final class WrappedPicker extends SubchannelPicker {
    public final ConnectionClientTransport delegate;
    public final CallStats helper;

    public WrappedPicker(ConnectionClientTransport picker, CallStats stats) {
        this.delegate = picker;
        this.helper = stats;
    }

    @Override
    public final ConnectionClientTransport getDelegate() {
        return this.delegate;
    }

    @Override
    public final ClientStream wrapPicker(MethodDescriptor method, Metadata metadata, CallOptions callOptions, ClientStreamTracer[] clientStreamTracerArr) {
        // The delegate's newStream receives the method, metadata, options and tracers unchanged.
        return new WrappedTransport(this, 3, this.delegate.newStream(method, metadata, callOptions, clientStreamTracerArr));
    }
}
