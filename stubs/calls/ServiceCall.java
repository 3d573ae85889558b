package calls;

// Stand-in for play-services' RemoteCall (an internal interface of the Tasks API bridge, not public): runs one call
// on a connected client and completes the task source.
public interface ServiceCall {
    void requestAppSetId(Object client, Object taskSource);
}
