// Stand-in for grpc-core's InternalSubchannel (package-private): the state that its transport
// listener (ClientStreamHolder of kind 0) and TransportTask read and change.
package app.tasks;

import io.grpc.ClientTransportFilter;
import io.grpc.ConnectivityState;
import io.grpc.InternalChannelz;
import io.grpc.Status;
import io.grpc.SynchronizationContext;
import io.grpc.internal.BackoffPolicy;
import rpc.ChannelLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TransportManager {
    public BackoffPolicy reconnectPolicy;
    public Status shutdownReason;
    public WrappedPicker activeTransport;
    public WrappedPicker pendingTransport;
    public final Collection<WrappedPicker> transports = new ArrayList<>();
    public final Set<WrappedPicker> transportsInUse = new HashSet<>();
    public final StateInfo stateInfo = new StateInfo();
    public final SynchronizationContext syncContext;
    public final ChannelLogger channelLogger;
    public final InternalChannelz registry;
    public final List<ClientTransportFilter> transportFilters = new ArrayList<>();
    public boolean terminated;

    public TransportManager(SynchronizationContext syncContext, ChannelLogger channelLogger, InternalChannelz registry) {
        this.syncContext = syncContext;
        this.channelLogger = channelLogger;
        this.registry = registry;
    }

    public static final class StateInfo {
        public ConnectivityState state = ConnectivityState.IDLE;
    }

    /**
     * Only stores the state, unlike grpc-core's InternalSubchannel, which on a change checks that
     * it runs in the synchronization context, refuses to leave SHUTDOWN and tells its callback.
     */
    public static void updateState(TransportManager manager, ConnectivityState state) {
        manager.stateInfo.state = state;
    }

    // The code, then the description in parentheses and the cause in brackets when present.
    public static String statusToString(Status status) {
        StringBuilder text = new StringBuilder().append(status.getCode());
        if (status.getDescription() != null) {
            text.append('(').append(status.getDescription()).append(')');
        }
        if (status.getCause() != null) {
            text.append('[').append(status.getCause()).append(']');
        }
        return text.toString();
    }
}
