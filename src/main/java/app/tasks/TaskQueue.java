package app.tasks;

import java.util.ArrayDeque;

/**
 * A deque whose add must be supplied by each subclass.
 */
public abstract class TaskQueue extends ArrayDeque<Object> {
    @Override
    public abstract boolean add(Object obj);
}
