// Stand-in for InternalSubchannel's in-use bookkeeping task (grpc-core, package-private): marks the
// transport as in use or not.
package app.tasks;

public final class TransportUseTask implements Runnable {
    public final int kind;
    public final TransportManager manager;
    public final WrappedPicker transport;
    public final boolean inUse;

    public TransportUseTask(int kind, TransportManager manager, WrappedPicker transport, boolean inUse) {
        this.kind = kind;
        this.manager = manager;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        // Only edits the set; no in-use callbacks run.
        if (inUse) {
            manager.transportsInUse.add(transport);
        } else {
            manager.transportsInUse.remove(transport);
        }
    }
}
