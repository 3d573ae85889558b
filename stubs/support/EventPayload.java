package support;

import shared.EventType;

// Stand-in for ML Kit's internal event payload (not served): the event's type and its header.
public class EventPayload {
    public EventType eventType;
    public Object header;
}
