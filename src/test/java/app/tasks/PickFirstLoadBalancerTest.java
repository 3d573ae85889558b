/*
 * Tests PickFirstLoadBalancer through a fake Helper that records every subchannel it creates and
 * keeps the newest picker. Tests feed addresses with acceptResolvedAddresses and subchannel states
 * through the listener captured at start(). They then read the balancer's currentState, ask the
 * latest picker for a result, and inspect the fake subchannel's recorded calls.
 */
package app.tasks;

import static org.junit.Assert.*;

import io.grpc.Attributes;
import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import io.grpc.ManagedChannel;
import io.grpc.Status;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PickFirstLoadBalancerTest {
    /**
     * Records the listener passed to start(), how many connections were requested, whether
     * shutdown() was called and the latest address list, so state can be asserted without a real
     * transport.
     */
    static final class FakeSubchannel extends LoadBalancer.Subchannel {
        List<EquivalentAddressGroup> addresses;
        LoadBalancer.SubchannelStateListener listener;
        int connects;
        boolean shutdown;

        public void start(LoadBalancer.SubchannelStateListener listener) {
            this.listener = listener;
        }

        public void shutdown() {
            shutdown = true;
        }

        public void requestConnection() {
            connects++;
        }

        public Attributes getAttributes() {
            return Attributes.EMPTY;
        }

        public void updateAddresses(List<EquivalentAddressGroup> addresses) {
            this.addresses = addresses;
        }
    }

    final List<FakeSubchannel> created = new ArrayList<>();
    LoadBalancer.SubchannelPicker picker;
    /**
     * The state argument of updateBalancingState is ignored; tests read the balancer's own
     * currentState and query only the stored picker.
     */
    final PickFirstLoadBalancer balancer = new PickFirstLoadBalancer(new LoadBalancer.Helper() {
        public LoadBalancer.Subchannel createSubchannel(LoadBalancer.CreateSubchannelArgs args) {
            FakeSubchannel subchannel = new FakeSubchannel();
            subchannel.addresses = args.getAddresses();
            created.add(subchannel);
            return subchannel;
        }

        public void updateBalancingState(ConnectivityState state, LoadBalancer.SubchannelPicker newPicker) {
            picker = newPicker;
        }

        public void refreshNameResolution() {
        }

        public ManagedChannel createOobChannel(EquivalentAddressGroup eag, String authority) {
            return null;
        }

        public String getAuthority() {
            return null;
        }
    });

    /**
     * Builds one group per port on the loopback address. Groups built from the same ports compare
     * equal, so two calls with equal ports give equal lists.
     */
    static List<EquivalentAddressGroup> addresses(int... ports) {
        List<EquivalentAddressGroup> list = new ArrayList<>();
        for (int port : ports) {
            list.add(new EquivalentAddressGroup(new InetSocketAddress("127.0.0.1", port)));
        }
        return list;
    }

    Status accept(List<EquivalentAddressGroup> list) {
        return balancer.acceptResolvedAddresses(LoadBalancer.ResolvedAddresses.newBuilder().setAddresses(list).build());
    }

    /**
     * Always targets the first subchannel, which is correct here because each test delivers states
     * before a second one is created.
     */
    void subchannelIs(ConnectivityStateInfo info) {
        created.get(0).listener.onSubchannelState(info);
    }

    @Test
    public void twoAddressesMakeOneSubchannelThatGoesReady() {
        // Two addresses still produce a single subchannel holding both groups, with one connection
        // request. The balancer is CONNECTING, and its picker already returns that subchannel.
        assertTrue(accept(addresses(1001, 1002)).isOk());
        assertEquals(1, created.size());
        FakeSubchannel subchannel = created.get(0);
        assertEquals(addresses(1001, 1002), subchannel.addresses);
        assertEquals(1, subchannel.connects);
        assertEquals(ConnectivityState.CONNECTING, balancer.currentState);
        assertSame(subchannel, picker.pickSubchannel(null).getSubchannel());

        subchannelIs(ConnectivityStateInfo.forNonError(ConnectivityState.READY));
        assertEquals(ConnectivityState.READY, balancer.currentState);
        assertSame(subchannel, picker.pickSubchannel(null).getSubchannel());

        // New addresses after READY are pushed into the existing subchannel with updateAddresses
        // instead of creating a new one.
        accept(addresses(1003));
        assertEquals(1, created.size());
        assertEquals(addresses(1003), subchannel.addresses);
    }

    @Test
    public void anEmptyListIsUnavailableAndDropsTheSubchannel() {
        accept(addresses(1001));
        // An empty list returns UNAVAILABLE, shuts the subchannel down and enters
        // TRANSIENT_FAILURE, with a picker failing with that same Status. The next non-empty list
        // must then create a second subchannel.
        Status status = accept(addresses());
        assertEquals(Status.Code.UNAVAILABLE, status.getCode());
        assertTrue(created.get(0).shutdown);
        assertEquals(ConnectivityState.TRANSIENT_FAILURE, balancer.currentState);
        assertSame(status, picker.pickSubchannel(null).getStatus());
        accept(addresses(1001));
        assertEquals(2, created.size());
    }

    @Test
    public void transientFailureHoldsUntilReady() {
        accept(addresses(1001));
        // While in TRANSIENT_FAILURE the picker fails with the subchannel's status. The CONNECTING
        // and IDLE updates leave the balancer state unchanged but add a connection request, taking
        // the count from 1 to 2. Only READY moves the balancer on.
        subchannelIs(ConnectivityStateInfo.forTransientFailure(Status.UNAVAILABLE));
        assertEquals(Status.UNAVAILABLE, picker.pickSubchannel(null).getStatus());
        subchannelIs(ConnectivityStateInfo.forNonError(ConnectivityState.CONNECTING));
        subchannelIs(ConnectivityStateInfo.forNonError(ConnectivityState.IDLE));
        assertEquals(ConnectivityState.TRANSIENT_FAILURE, balancer.currentState);
        assertEquals(2, created.get(0).connects);
        subchannelIs(ConnectivityStateInfo.forNonError(ConnectivityState.READY));
        assertEquals(ConnectivityState.READY, balancer.currentState);
    }
}
