package entries;

// Stand-in for an obfuscated library builder (origin not known, not served): build() makes the entry's value.
public interface Entry {
    Object build();
}
