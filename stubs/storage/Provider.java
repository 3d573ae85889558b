package storage;

// Stand-in for an obfuscated library factory interface (origin not known, not served): create() builds the value.
public interface Provider {
    Object create();
}
