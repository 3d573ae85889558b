// Stand-in for grpc-core's CallTracer (package-private): counts the calls a transport started and
// how they ended.
package stats;

import java.util.concurrent.atomic.AtomicLong;

public final class CallStats {
    public final AtomicLong callsStarted = new AtomicLong();
    public final AtomicLong callsSucceeded = new AtomicLong();
    public final AtomicLong callsFailed = new AtomicLong();

    public void reportCallStarted() {
        callsStarted.incrementAndGet();
    }

    public void reportCallEnded(boolean success) {
        (success ? callsSucceeded : callsFailed).incrementAndGet();
    }
}
