/*
 * Drives a pick-first balancer from its one subchannel. Each state report becomes the balancer's
 * currentState and a picker pushed through balancer.helper, and that picker decides how calls are
 * routed. Failure and idleness also ask for the name to be resolved again.
 */
package app.tasks;

import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.LoadBalancer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns the pick-first subchannel's state changes into the balancer's state and picker. Once in
 * TRANSIENT_FAILURE the balancer stays there until the subchannel is READY; an IDLE subchannel is
 * then asked to connect again.
 */
public final class StateListener implements LoadBalancer.SubchannelStateListener {
    public final PickFirstLoadBalancer balancer;
    public final LoadBalancer.Subchannel subchannel;

    public StateListener(PickFirstLoadBalancer balancer, LoadBalancer.Subchannel subchannel) {
        this.balancer = balancer;
        this.subchannel = subchannel;
    }

    @Override
    public void onSubchannelState(ConnectivityStateInfo stateInfo) {
        ConnectivityState newState = stateInfo.getState();
        // A shut-down subchannel publishes nothing, so the last picker stays in place.
        if (newState == ConnectivityState.SHUTDOWN) {
            return;
        }
        if (newState == ConnectivityState.TRANSIENT_FAILURE || newState == ConnectivityState.IDLE) {
            balancer.helper.refreshNameResolution();
        }
        // While the balancer is in TRANSIENT_FAILURE, CONNECTING is not published, so calls keep
        // getting the last error instead of waiting; an IDLE report only starts a new attempt.
        if (balancer.currentState == ConnectivityState.TRANSIENT_FAILURE) {
            if (newState == ConnectivityState.CONNECTING) {
                return;
            } else if (newState == ConnectivityState.IDLE) {
                balancer.requestConnection();
                return;
            }
        }
        LoadBalancer.SubchannelPicker picker;
        switch (newState) {
            case IDLE:
                picker = new RequestConnectionPicker();
                break;
            case CONNECTING:
                picker = new LoadBalancer.FixedResultPicker(LoadBalancer.PickResult.withNoResult());
                break;
            case READY:
                picker = new LoadBalancer.FixedResultPicker(LoadBalancer.PickResult.withSubchannel(subchannel));
                break;
            default:
                picker = new LoadBalancer.FixedResultPicker(LoadBalancer.PickResult.withError(stateInfo.getStatus()));
                break;
        }
        // currentState is set before the picker goes out, so the next report's sticky-failure
        // check sees this state.
        balancer.currentState = newState;
        balancer.helper.updateBalancingState(newState, picker);
    }

    /** While IDLE, the first pick asks the balancer to connect; every pick waits for a new picker. */
    final class RequestConnectionPicker extends LoadBalancer.SubchannelPicker {
        private final AtomicBoolean connectionRequested = new AtomicBoolean(false);

        @Override
        public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
            // compareAndSet lets exactly one of several concurrent picks ask for a connection; the
            // request runs in the synchronization context, not on the picking thread.
            if (connectionRequested.compareAndSet(false, true)) {
                balancer.helper.getSynchronizationContext().execute(balancer::requestConnection);
            }
            return LoadBalancer.PickResult.withNoResult();
        }
    }
}
