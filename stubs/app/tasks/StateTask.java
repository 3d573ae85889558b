// Stand-in for InternalSubchannel's termination task (grpc-core, package-private): logs the end and
// marks the subchannel terminated.
package app.tasks;

import io.grpc.ChannelLogger.ChannelLogLevel;

public final class StateTask implements Runnable {
    public final TransportManager manager;
    public final int kind;

    public StateTask(TransportManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.channelLogger.log(ChannelLogLevel.INFO, "Terminated");
        manager.terminated = true;
    }
}
