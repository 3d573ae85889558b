package workers;

// Stand-in for an obfuscated SDK worker thread (not served): a thread named after its work; kind is the merged
// case number. Its own work is not known, so it runs nothing.
public final class BackgroundTask extends Thread {
    public final int kind;

    public BackgroundTask(int kind, String name) {
        super(name);
        this.kind = kind;
    }
}
