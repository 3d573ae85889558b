// Stand-in for grpc-core's ForwardingConnectionClientTransport (package-private), the base of
// InternalSubchannel's CallTracingTransport (WrappedPicker): every call goes to the delegate
// transport, and new streams go through wrapPicker.
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;
import io.grpc.Attributes;
import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.InternalChannelz.SocketStats;
import io.grpc.InternalLogId;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ConnectionClientTransport;

import java.util.concurrent.Executor;

/**
 * This stub has no toString override, so a transport prints as Object's default; grpc's
 * ForwardingConnectionClientTransport overrides toString to name the class and its delegate.
 */
public abstract class SubchannelPicker implements ConnectionClientTransport {

    public abstract ConnectionClientTransport getDelegate();

    public ClientStream wrapPicker(MethodDescriptor method, Metadata headers, CallOptions callOptions, ClientStreamTracer[] tracers) {
        return getDelegate().newStream(method, headers, callOptions, tracers);
    }

    @Override
    public ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions, ClientStreamTracer[] tracers) {
        return wrapPicker(method, headers, callOptions, tracers);
    }

    @Override
    public Runnable start(Listener listener) {
        return getDelegate().start(listener);
    }

    @Override
    public void shutdown(Status status) {
        getDelegate().shutdown(status);
    }

    @Override
    public void shutdownNow(Status status) {
        getDelegate().shutdownNow(status);
    }

    @Override
    public void ping(PingCallback callback, Executor executor) {
        getDelegate().ping(callback, executor);
    }

    @Override
    public InternalLogId getLogId() {
        return getDelegate().getLogId();
    }

    @Override
    public Attributes getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public ListenableFuture<SocketStats> getStats() {
        return getDelegate().getStats();
    }
}
