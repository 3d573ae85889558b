package app.tasks;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;

// Stand-in for grpc's AbstractClientStream.TransportState (its closeListener is private): hands the close to the
// stream's listener once, however often it is asked.
public class CallDispatcher {
    public final ClientStreamListener listener;
    public boolean listenerClosed;

    public CallDispatcher(ClientStreamListener listener) {
        this.listener = listener;
    }

    public void handle(Status status, ClientStreamListener.RpcProgress progress, Metadata trailers) {
        if (!listenerClosed) {
            listenerClosed = true;
            // Unlike grpc, stats are not traced.
            listener.closed(status, progress, trailers);
        }
    }
}
