package common;

import shared.FixedList;

// Stand-in for ML Kit's internal log-event header builder (not served): the nine header fields of a log event.
public class LogEventBuilder {
    public String appName;
    public String appVersion;
    public FixedList languageTags;
    public Boolean enabled;
    public String sdkVersion;
    public String component;
    public String version;
    public Integer mode;
    public Object options;
}
