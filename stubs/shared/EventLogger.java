package shared;

import events.LogRequest;

import java.util.Optional;
import java.util.function.Supplier;

// Stand-in for ML Kit's internal event logger (not served): the app's name and version, an optional version override,
// the source of the component's version, the logging options and the transport that takes a finished request.
// languageTags caches the device's language tags for the whole process.
public class EventLogger {
    public static FixedList languageTags;

    public String appName;
    public String appVersion;
    public Optional override = Optional.empty();
    public Supplier<String> versionSource;
    public Object options;
    public Transport transport;

    // Where finished log requests go.
    public interface Transport {
        void send(LogRequest request);
    }
}
