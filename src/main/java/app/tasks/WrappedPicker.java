package app.tasks;

import calls.MethodInfo;
import rpc.CallOptions;
import rpc.ClientStreamTracer;
import rpc.Metadata;
import stats.CallStats;

/**
 * Wraps a ClientPicker and keeps the CallStats alongside it.
 */
public final class WrappedPicker extends SubchannelPicker {
    public final ClientPicker delegate;
    public final CallStats helper;

    public WrappedPicker(ClientPicker picker, CallStats stats) {
        this.delegate = picker;
        this.helper = stats;
    }

    @Override
    public final ClientPicker getDelegate() {
        return this.delegate;
    }

    @Override
    public final ClientTransport wrapPicker(MethodInfo method, Metadata metadata, CallOptions callOptions, ClientStreamTracer[] clientStreamTracerArr) {
        // Every stream the delegate creates is wrapped with kind 3 and a reference back to this
        // picker.
        return new WrappedTransport(this, 3, this.delegate.newStream(method, metadata, callOptions, clientStreamTracerArr));
    }
}
