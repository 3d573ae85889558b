package app.tasks;

// Stand-in for an obfuscated library callback (origin not known, not served) that a queue delivers a value to.
public interface PendingCallback {
    void deliver(Object value);
}
