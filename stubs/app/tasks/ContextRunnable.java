// Stand-in for grpc-core's ContextRunnable (package-private), the base of ClientCallImpl's read
// tasks (MessageReader): running it runs the task. The leading int is the merged class's kind.
package app.tasks;

public abstract class ContextRunnable implements Runnable {
    public final Object context;

    protected ContextRunnable(int kind, Object context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Unlike grpc, context not attached.
        runReadTask();
    }

    public abstract void runReadTask();
}
