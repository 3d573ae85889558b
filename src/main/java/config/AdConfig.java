package config;

/**
 * Whether the app-open ad may show: "come" once a screen of the app is in front, "not_come" on the
 * splash and while the camera or gallery is open.
 */
public final class AdConfig {
    /**
     * Starts as "not_come" until a screen sets "come".
     */
    public static String appOpenFlag = "not_come";

    private AdConfig() {
    }
}
