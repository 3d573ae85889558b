// Stand-in for grpc's ClientCall.Listener as MessageReader names it (the same name means
// LoadBalancer.Helper in PickFirstLoadBalancer, which now uses grpc's Helper).
package rpc;

import io.grpc.ClientCall;

public abstract class Helper<T> extends ClientCall.Listener<T> {
}
