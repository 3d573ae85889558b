// Stand-in for a Google Mobile Ads internal task that waits in ClientStreamHolder's queue until it is
// run against a target (not served).
package queue;

public interface PendingTask {
    void runOn(TaskTarget target);
}
