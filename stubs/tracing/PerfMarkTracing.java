// Stand-in for PerfMark's static tracing facade as R8 left it in MessageReader: with tracing off
// every call is a no-op (the real io.perfmark.PerfMark has no such no-argument members).
package tracing;

public final class PerfMarkTracing {
    public static final TraceHandle impl = new TraceHandle();

    private PerfMarkTracing() {
    }

    public static void startTask() {
    }

    public static void linkIn() {
    }
}
