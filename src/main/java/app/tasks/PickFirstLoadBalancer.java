/*
 * Pick-first balancing: all resolved addresses go to a single subchannel. The channel gets a
 * picker that returns that subchannel, or one that fails every pick with the resolution error. The
 * balancer's state is the subchannel field and currentState. acceptResolvedAddresses creates the
 * subchannel on first use and updates it afterwards, while handleNameResolutionError discards it.
 */
package app.tasks;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class PickFirstLoadBalancer extends LoadBalancer {
    public Subchannel subchannel;
    public final Helper helper;
    public ConnectivityState currentState = ConnectivityState.IDLE;

    public PickFirstLoadBalancer(Helper helper) {
        this.helper = helper;
    }

    @Override
    public final Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        boolean shuffleAddresses;
        List list = resolvedAddresses.getAddresses();
        // An empty list is handled as a resolution error: the subchannel is dropped,
        // TRANSIENT_FAILURE is published, and the UNAVAILABLE status is also returned to the
        // caller.
        if (list.isEmpty()) {
            Status error = Status.UNAVAILABLE.withDescription("NameResolver returned no usable address. addrs=" + list + ", attrs=" + resolvedAddresses.getAttributes());
            handleNameResolutionError(error);
            return error;
        }
        Object obj = resolvedAddresses.getLoadBalancingPolicyConfig();
        if (obj instanceof PickFirstConfig) {
            Boolean bool = ((PickFirstConfig) obj).shuffleAddresses;
            // Shuffling needs a PickFirstConfig whose shuffleAddresses is non-null and true. The
            // list is copied first, so the resolver's own list is not reordered.
            shuffleAddresses = bool != null && bool;
        } else {
            shuffleAddresses = false;
        }
        if (shuffleAddresses) {
            list = new ArrayList(list);
            Collections.shuffle(list, new Random());
        }
        Subchannel channelLogger = this.subchannel;
        if (channelLogger == null) {
            CreateSubchannelArgs.Builder builder = CreateSubchannelArgs.newBuilder();
            builder.setAddresses(list);
            CreateSubchannelArgs build = builder.build();
            Helper helper = this.helper;
            Subchannel createSubchannel = helper.createSubchannel(build);
            // The listener is attached with start before CONNECTING is published and before a
            // connection is requested.
            createSubchannel.start(new StateListener(this, createSubchannel));
            this.subchannel = createSubchannel;
            ConnectivityState connectivityState = ConnectivityState.CONNECTING;
            FixedResultPicker fixedPicker = new FixedResultPicker(PickResult.withSubchannel(createSubchannel, null));
            this.currentState = connectivityState;
            helper.updateBalancingState(connectivityState, fixedPicker);
            createSubchannel.requestConnection();
        } else {
            // Later resolutions keep the same subchannel and only replace its addresses.
            channelLogger.updateAddresses(list);
        }
        return Status.OK;
    }

    @Override
    public final void handleNameResolutionError(Status error) {
        Subchannel channelLogger = this.subchannel;
        if (channelLogger != null) {
            channelLogger.shutdown();
            // The field is cleared so the next accepted address list builds a new subchannel.
            this.subchannel = null;
        }
        ConnectivityState connectivityState = ConnectivityState.TRANSIENT_FAILURE;
        FixedResultPicker fixedPicker = new FixedResultPicker(PickResult.withError(error));
        this.currentState = connectivityState;
        this.helper.updateBalancingState(connectivityState, fixedPicker);
    }

    @Override
    public final void requestConnection() {
        Subchannel channelLogger = this.subchannel;
        if (channelLogger != null) {
            // Both requestConnection and shutdown do nothing while no subchannel exists.
            channelLogger.requestConnection();
        }
    }

    @Override
    public final void shutdown() {
        Subchannel channelLogger = this.subchannel;
        if (channelLogger != null) {
            channelLogger.shutdown();
        }
    }
}
