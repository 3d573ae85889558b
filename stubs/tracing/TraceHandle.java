// Stand-in for PerfMark's tracing implementation object (io.perfmark.Impl, not public) as R8 left
// it in MessageReader: only read, never called.
package tracing;

public final class TraceHandle {
}
