package app.tasks;

// Stand-in for an obfuscated library reference count (origin not known, not served): how many users hold the
// resource.
public class RefCount {
    public int count;
}
