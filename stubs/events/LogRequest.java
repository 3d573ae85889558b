package events;

import common.LogEventBuilder;

// Stand-in for ML Kit's internal log request (not served): the event payload and, once filled, the header info.
public class LogRequest {
    public Object payload;
    public LogEventBuilder info;
}
