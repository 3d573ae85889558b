package analytics;

import java.util.List;

// Stand-in for the measurement SDK's upload-batch list parcel (not served).
public class BatchList {
    public final List batches;

    public BatchList(List batches) {
        this.batches = batches;
    }
}
