package shared;

// Stand-in for ML Kit's internal event-type enum (not served): which kind of event a request logs.
public final class EventType {
    public final String name;

    public EventType(String name) {
        this.name = name;
    }
}
