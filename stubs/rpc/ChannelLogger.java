// Stand-in for grpc's io.grpc.ChannelLogger as the bundled grpc code names it (the same name means
// a LoadBalancer.Subchannel in PickFirstLoadBalancer, which now uses grpc's Subchannel): levels are
// unboxed ints (ChannelLogLevel ordinal + 1), and grpc's log calls hand on to them.
package rpc;

import io.grpc.ChannelLogger.ChannelLogLevel;

public abstract class ChannelLogger extends io.grpc.ChannelLogger {

    public abstract void logMessage(String message, int level);

    public abstract void logFormatted(int level, String format, Object... args);

    @Override
    public void log(ChannelLogLevel level, String message) {
        logMessage(message, level.ordinal() + 1);
    }

    @Override
    public void log(ChannelLogLevel level, String format, Object... args) {
        logFormatted(level.ordinal() + 1, format, args);
    }
}
