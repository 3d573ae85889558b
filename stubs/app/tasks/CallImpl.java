// Stand-in for grpc-core's ClientCallImpl (package-private) as its read tasks (MessageReader) use it:
// the executor they run on, the call's method and its stream.
package app.tasks;

import io.grpc.MethodDescriptor;
import io.grpc.internal.ClientStream;

import java.util.concurrent.Executor;

public final class CallImpl {
    public final Executor callExecutor;
    public final MethodDescriptor method;
    public final ClientStream stream;

    public CallImpl(Executor callExecutor, MethodDescriptor method, ClientStream stream) {
        this.callExecutor = callExecutor;
        this.method = method;
        this.stream = stream;
    }
}
