package platform;

// Stand-in for the Firebase component built from the platform-info provider (not served); it keeps that provider.
public final class PlatformInfoCollector {
    public final Object provider;

    public PlatformInfoCollector(Object provider) {
        this.provider = provider;
    }
}
