package store;

// Stand-in for a datastore-internal builder (not public, exact origin uncertain): the settings a preferences store is
// made from; no member is read here.
public class DataStoreBuilder {
}
