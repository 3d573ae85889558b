package app.tasks;

import io.grpc.internal.ClientStreamListener;

// Stand-in for grpc's private DelayedStream.DelayedStreamListener: holds the real listener the delayed stream hands on
// to.
public class ListenerHolder {
    public final ClientStreamListener listener;

    public ListenerHolder(ClientStreamListener listener) {
        this.listener = listener;
    }
}
