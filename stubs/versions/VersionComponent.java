package versions;

// Stand-in for Firebase platform-info's LibraryVersion component (not served): one library's name and version.
public final class VersionComponent {
    public final String name;
    public final String version;

    public VersionComponent(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
