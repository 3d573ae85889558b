package shared;

// Stand-in for ML Kit's internal log header (not served): the SDK version it names.
public class HeaderInfo {
    public String version;
}
