package text;

// Stand-in for an obfuscated SDK text type (not served): a char sequence that carries markup.
public interface MarkedText extends CharSequence {
}
