// Stand-in for grpc-core's ClientCallImpl.ClientStreamListenerImpl (private) as MessageReader uses it:
// the call it belongs to, the failure status once one is recorded, and the application's listener.
// (The same name means CreateSubchannelArgs in PickFirstLoadBalancer, which now uses grpc's class.)
package core;

import io.grpc.Status;

public final class ListenerArgs {
    public final Object owner;
    public final Object listener;
    public Status status;

    public ListenerArgs(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
