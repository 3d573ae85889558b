package versions;

import java.util.Set;

// Stand-in for Firebase platform-info's user-agent publisher (not served): keeps the registered library versions.
public final class VersionPublisher {
    public final Set versions;

    public VersionPublisher(Set versions) {
        this.versions = versions;
    }
}
