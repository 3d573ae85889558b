package analytics;

// Stand-in for the measurement SDK's flag list (not served): the flags read here, each answering its default.
public final class Flags {
    public static final Flag clearParamsWhenEmpty = new Flag(Boolean.FALSE);
    public static final Flag backfillUsesTimestamp = new Flag(Boolean.FALSE);
    public static final Flag uploadBatchesEnabled = new Flag(Boolean.FALSE);
    public static final Flag maxQueuedBatches = new Flag(10);

    private Flags() {
    }

    // One flag: get(appId) answers its value.
    public static final class Flag {
        public Object value;

        public Flag(Object defaultValue) {
            this.value = defaultValue;
        }

        public Object get(String appId) {
            return value;
        }
    }

    // The flag config: isEnabled(appId, flag) answers a boolean flag.
    public static class Config {
        public boolean isEnabled(String appId, Flag flag) {
            return (Boolean) flag.get(appId);
        }
    }
}
