package analytics;

// Stand-in for the measurement SDK's upload-batch receiver interface (not served).
public interface BatchReceiver {
    void onBatches(BatchList batches);
}
