// Stand-in for grpc-core's PickFirstLoadBalancer.PickFirstLoadBalancerConfig (its outer class is
// package-private): whether the balancer shuffles the resolved addresses.
package app.tasks;

public final class PickFirstConfig {
    public final Boolean shuffleAddresses;

    public PickFirstConfig(Boolean shuffleAddresses) {
        this.shuffleAddresses = shuffleAddresses;
    }
}
