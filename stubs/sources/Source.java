package sources;

// Stand-in for an obfuscated library element type (origin not known, not served); only array lengths are read.
public class Source {
}
