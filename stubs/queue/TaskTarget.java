// Stand-in for the Google Mobile Ads internal object that queued tasks (queue.PendingTask) run
// against (not served); no member is called.
package queue;

public interface TaskTarget {
}
