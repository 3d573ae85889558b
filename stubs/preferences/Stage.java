package preferences;

// Stand-in for an obfuscated library element type (origin not known, not served); only arrays of it are made.
public class Stage {
}
