package platform;

// Stand-in for a Firebase platform-info component type (not served); it declares no method.
public interface PlatformInfo {
}
