/*
 * Runs one follow-up step for the transport held by a kind-0 ClientStreamHolder, whose target is
 * the transport and whose state is its TransportManager. Kind 0 handles the transport becoming
 * ready, and any other kind handles its termination.
 */
package app.tasks;

import com.google.common.base.Preconditions;
import io.grpc.ConnectivityState;

public final class TransportTask implements Runnable {
    public final int kind;
    public final ClientStreamHolder owner;

    public TransportTask(ClientStreamHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ClientStreamHolder holder = this.owner;
        switch (i) {
            case 0:
                TransportManager manager = (TransportManager) holder.state;
                manager.reconnectPolicy = null;
                // If the manager was shut down in the meantime, it must have no active transport.
                // This newly ready transport is then shut down with the stored reason instead of
                // being used.
                if (manager.shutdownReason != null) {
                    boolean noActiveTransport = ((TransportManager) holder.state).activeTransport == null;
                    Preconditions.checkState(noActiveTransport, "Unexpected non-null activeTransport");
                    ClientStreamHolder holder2 = this.owner;
                    WrappedPicker transport = (WrappedPicker) holder2.target;
                    TransportManager manager2 = (TransportManager) holder2.state;
                    transport.shutdown(manager2.shutdownReason);
                    return;
                }
                WrappedPicker wrappedPicker = manager.pendingTransport;
                // Only the transport that is still pending is promoted to active and moves the
                // manager to READY; a stale transport is ignored.
                if (wrappedPicker == ((WrappedPicker) holder.target)) {
                    manager.activeTransport = wrappedPicker;
                    manager.pendingTransport = null;
                    TransportManager.updateState(manager, ConnectivityState.READY);
                    return;
                }
                return;
            default:
                ((TransportManager) holder.state).transports.remove((WrappedPicker) holder.target);
                TransportManager manager3 = (TransportManager) this.owner.state;
                // When the last transport leaves a SHUTDOWN manager, StateTask kind 2 is queued on
                // the manager's synchronization context.
                if (manager3.stateInfo.state == ConnectivityState.SHUTDOWN && manager3.transports.isEmpty()) {
                    TransportManager manager4 = (TransportManager) this.owner.state;
                    manager4.getClass();
                    StateTask stateTask = new StateTask(manager4, 2);
                    manager4.syncContext.execute(stateTask);
                    return;
                }
                return;
        }
    }
}
