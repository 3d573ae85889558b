package interaction;

// Stand-in for an obfuscated SDK configuration type (not served); its contents are never read.
public final class InteractionConfig {
}
