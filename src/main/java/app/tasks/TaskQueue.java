package app.tasks;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * A deque whose add must be supplied by each subclass.
 */
public abstract class TaskQueue extends ArrayDeque<Object> {
    /** Callbacks not yet delivered; when the last one leaves, the executor is shut down and dropped. */
    public final Set<Object> pending = new HashSet<>();
    public ExecutorService executor;

    @Override
    public abstract boolean add(Object obj);
}
