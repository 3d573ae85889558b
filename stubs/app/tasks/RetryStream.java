package app.tasks;

import io.grpc.internal.ClientStreamListener;

// Stand-in for grpc's RetriableStream (package-private state): whether the stream is closed, and its master
// listener.
public class RetryStream {
    public boolean closed;
    public final ClientStreamListener listener;

    public RetryStream(ClientStreamListener listener) {
        this.listener = listener;
    }
}
