package interaction;

// Stand-in for an obfuscated SDK interface (not served): starts work named by a string.
public interface InteractionHandler {
    InteractionResult runInBackground(String interaction);
}
