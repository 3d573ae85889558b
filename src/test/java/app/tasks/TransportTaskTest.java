/*
 * Tests how a ready, shutdown or terminated transport changes a shared TransportManager, and how
 * WrappedPicker counts calls into CallStats. The delegate transport is a dynamic proxy that logs
 * each method name it receives, so a test can assert exactly which delegate calls happened.
 * ClientStreamHolder connects the manager to the wrapped transport that both TransportTask and the
 * shutdown methods act on.
 */
package app.tasks;

import static org.junit.Assert.*;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.ConnectivityState;
import io.grpc.InternalChannelz;
import io.grpc.InternalLogId;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.SynchronizationContext;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.ConnectionClientTransport;
import io.grpc.internal.NoopClientStream;
import io.grpc.internal.TimeProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stats.CallStats;

/** TransportTask, ClientStreamHolder as transport listener, and WrappedPicker. */
public class TransportTaskTest {
    final List<String> calls = new ArrayList<>();
    final InternalLogId id = InternalLogId.allocate("transport", null);
    ClientStreamListener streamListener;
    final ClientStream stream = new NoopClientStream() {
        public void start(ClientStreamListener listener) {
            streamListener = listener;
        }
    };
    /**
     * The proxy returns the fixed log id for getLogId, the no-op stream for newStream and null for
     * every other method.
     */
    final ConnectionClientTransport delegate = (ConnectionClientTransport) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {ConnectionClientTransport.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                return method.getName().equals("getLogId") ? id : method.getName().equals("newStream") ? stream : null;
            });
    final CallStats stats = new CallStats();
    final WrappedPicker transport = new WrappedPicker(delegate, stats);
    final InternalChannelz channelz = new InternalChannelz();
    /**
     * The handler turns any exception thrown inside the context into an AssertionError, so a
     * failing task fails the test instead of being only reported.
     */
    final TransportManager manager = new TransportManager(new SynchronizationContext((t, e) -> { throw new AssertionError(e); }),
            new ChannelLoggerImpl(new ChannelTracer(id, 0, "subchannel"), TimeProvider.SYSTEM_TIME_PROVIDER), channelz);
    final ClientStreamHolder holder = new ClientStreamHolder(manager, transport);

    @Test
    public void readyPromotesOnlyThePendingTransport() {
        // With no pending transport, run() still clears the reconnect policy but promotes nothing.
        manager.reconnectPolicy = () -> 1L;
        new TransportTask(holder, 0).run();
        assertNull(manager.activeTransport);
        assertNull(manager.reconnectPolicy);

        // Only when the pending transport is the holder's transport does run() make it active,
        // clear pending and move the state to READY.
        manager.pendingTransport = transport;
        new TransportTask(holder, 0).run();
        assertSame(transport, manager.activeTransport);
        assertNull(manager.pendingTransport);
        assertEquals(ConnectivityState.READY, manager.stateInfo.state);
    }

    @Test
    public void readyAfterShutdownShutsTheNewTransportDown() {
        manager.pendingTransport = transport;
        // With a shutdown reason already set, the newly ready transport is shut down: "shutdown"
        // is the only delegate call recorded, and nothing is promoted.
        manager.shutdownReason = Status.UNAVAILABLE;
        new TransportTask(holder, 0).run();
        assertEquals(List.of("shutdown"), calls);
        assertNull(manager.activeTransport);
    }

    @Test
    public void shutdownAndTerminationEndTheSubchannelWithItsLastTransport() {
        manager.transports.add(transport);
        manager.activeTransport = transport;
        channelz.addClientSocket(transport);
        // After scheduleShutdown(true) the transport is in use, and termination before any
        // shutdown throws IllegalStateException.
        holder.scheduleShutdown(true);
        assertTrue(manager.transportsInUse.contains(transport));
        assertThrows(IllegalStateException.class, holder::transportTerminated2);

        // beginShutdown clears the active transport and drops the manager to IDLE, not SHUTDOWN.
        holder.beginShutdown(Status.UNAVAILABLE.withDescription("gone"));
        assertNull(manager.activeTransport);
        assertEquals(ConnectivityState.IDLE, manager.stateInfo.state);

        // Termination ends the subchannel only after the manager itself is SHUTDOWN. It removes
        // the channelz socket, empties both transport lists and sets terminated.
        TransportManager.updateState(manager, ConnectivityState.SHUTDOWN);
        holder.transportTerminated2();
        assertFalse(channelz.containsClientSocket(id));
        assertTrue(manager.transportsInUse.isEmpty());
        assertTrue(manager.transports.isEmpty());
        assertTrue(manager.terminated);
    }

    @Test
    public void wrappedStreamsCountCallsAndTheirOutcome() {
        assertSame(delegate, transport.getDelegate());
        // Starting the wrapped stream counts one started call. The listener proxy records the
        // first argument of every call, which for closed() is the status.
        ClientStream wrapped = transport.newStream(null, new Metadata(), CallOptions.DEFAULT, new ClientStreamTracer[0]);
        List<Object> closed = new ArrayList<>();
        wrapped.start((ClientStreamListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ClientStreamListener.class}, (proxy, method, args) -> closed.add(args[0])));
        assertEquals(1, stats.callsStarted.get());
        // The delegate stream's captured listener is the wrapper's own listener. Closing with
        // CANCELLED through it forwards the status and counts one failed call.
        streamListener.closed(Status.CANCELLED, ClientStreamListener.RpcProgress.PROCESSED, new Metadata());
        assertEquals(List.of(Status.CANCELLED), closed);
        assertEquals(1, stats.callsFailed.get());
    }
}
