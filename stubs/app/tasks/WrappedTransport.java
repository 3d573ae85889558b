// Stand-in for the stream that grpc-core's CallTracingTransport (WrappedPicker) hands out (an
// anonymous ForwardingClientStream, package-private): it forwards every call to the transport's own
// stream and reports each call's start and end to the owner's CallStats.
package app.tasks;

import io.grpc.Attributes;
import io.grpc.Compressor;
import io.grpc.Deadline;
import io.grpc.DecompressorRegistry;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.InsightBuilder;

import java.io.InputStream;

public final class WrappedTransport implements ClientStream {
    public final WrappedPicker owner;
    public final int kind;
    public final ClientStream delegate;

    public WrappedTransport(WrappedPicker owner, int kind, ClientStream delegate) {
        this.owner = owner;
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void start(ClientStreamListener listener) {
        owner.helper.reportCallStarted();
        delegate.start(new ClientStreamListener() {
            @Override
            public void headersRead(Metadata headers) {
                listener.headersRead(headers);
            }

            @Override
            public void closed(Status status, RpcProgress rpcProgress, Metadata trailers) {
                owner.helper.reportCallEnded(status.isOk());
                listener.closed(status, rpcProgress, trailers);
            }

            @Override
            public void messagesAvailable(MessageProducer producer) {
                listener.messagesAvailable(producer);
            }

            @Override
            public void onReady() {
                listener.onReady();
            }
        });
    }

    @Override
    public void cancel(Status reason) {
        delegate.cancel(reason);
    }

    @Override
    public void halfClose() {
        delegate.halfClose();
    }

    @Override
    public void setAuthority(String authority) {
        delegate.setAuthority(authority);
    }

    @Override
    public void setFullStreamDecompression(boolean fullStreamDecompression) {
        delegate.setFullStreamDecompression(fullStreamDecompression);
    }

    @Override
    public void setDecompressorRegistry(DecompressorRegistry registry) {
        delegate.setDecompressorRegistry(registry);
    }

    @Override
    public void setMaxInboundMessageSize(int size) {
        delegate.setMaxInboundMessageSize(size);
    }

    @Override
    public void setMaxOutboundMessageSize(int size) {
        delegate.setMaxOutboundMessageSize(size);
    }

    @Override
    public void setDeadline(Deadline deadline) {
        delegate.setDeadline(deadline);
    }

    @Override
    public Attributes getAttributes() {
        return delegate.getAttributes();
    }

    @Override
    public void appendTimeoutInsight(InsightBuilder insight) {
        delegate.appendTimeoutInsight(insight);
    }

    @Override
    public void request(int numMessages) {
        delegate.request(numMessages);
    }

    @Override
    public void writeMessage(InputStream message) {
        delegate.writeMessage(message);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void optimizeForDirectExecutor() {
        delegate.optimizeForDirectExecutor();
    }

    @Override
    public void setCompressor(Compressor compressor) {
        delegate.setCompressor(compressor);
    }

    @Override
    public void setMessageCompression(boolean enable) {
        delegate.setMessageCompression(enable);
    }
}
