// Stand-in for InternalSubchannel's transport-shutdown task (grpc-core, package-private): a shut-down
// active transport sends the subchannel back to IDLE; a pending one that failed to connect leaves it
// in TRANSIENT_FAILURE.
package app.tasks;

import io.grpc.ConnectivityState;
import io.grpc.Status;

public final class StatusTask implements Runnable {
    public final ClientStreamHolder holder;
    public final int kind;
    public final Status status;

    public StatusTask(ClientStreamHolder holder, int kind, Status status) {
        this.holder = holder;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public void run() {
        TransportManager manager = (TransportManager) holder.state;
        WrappedPicker transport = (WrappedPicker) holder.target;
        if (manager.stateInfo.state == ConnectivityState.SHUTDOWN) {
            return;
        }
        if (manager.activeTransport == transport) {
            manager.activeTransport = null;
            TransportManager.updateState(manager, ConnectivityState.IDLE);
        } else if (manager.pendingTransport == transport) {
            // Unlike grpc, no next address is tried; status goes unread.
            manager.pendingTransport = null;
            TransportManager.updateState(manager, ConnectivityState.TRANSIENT_FAILURE);
        }
    }
}
