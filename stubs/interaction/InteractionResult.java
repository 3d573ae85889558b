package interaction;

// Stand-in for the result enum of that SDK interface (not served).
public enum InteractionResult {
    SUCCESS
}
