package persistence;

import store.DataStoreBuilder;

// Stand-in for datastore-preferences' store wrapper (internal, exact origin uncertain): a store made from its builder.
public final class PreferencesStore {
    public final DataStoreBuilder builder;

    public PreferencesStore(DataStoreBuilder builder) {
        this.builder = builder;
    }
}
