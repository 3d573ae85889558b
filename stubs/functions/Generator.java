package functions;

// Stand-in for an obfuscated SDK marker interface (not served) that the merged library classes implement; it
// declares no method.
public interface Generator {
}
