// Stand-in for R8's enum-unboxing helper: an unboxed enum value is its ordinal plus one, so
// ChannelLoggerImpl's level 2 is grpc's ChannelLogLevel.INFO (ordinal 1).
package enums;

public final class EnumSupport {
    private EnumSupport() {
    }

    public static int ordinal(int unboxed) {
        return unboxed - 1;
    }
}
