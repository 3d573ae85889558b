// Stand-in for grpc's ManagedClientTransport.Listener as ClientStreamHolder implements it: a marker
// only, since the holder carries the listener's calls under other names (transportInUse =
// scheduleShutdown, transportShutdown = beginShutdown, transportTerminated = transportTerminated2).
package app.tasks;

public interface TransportListener {
}
