package suppliers;

// Stand-in for the measurement SDK's custom-flag source interface (not served).
public interface ValueSource {
    String getCustomFlagValue(String flag, String defaultValue);
}
