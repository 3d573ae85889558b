package analytics;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the measurement SDK's upload-batches callback (not served): deliver() puts the answer in the
// reference and wakes whoever waits on it.
public class BatchCallback {
    public final AtomicReference result;

    public BatchCallback(AtomicReference result) {
        this.result = result;
    }

    public void deliver(Object batches) {
        synchronized (result) {
            result.set(batches);
            result.notifyAll();
        }
    }
}
