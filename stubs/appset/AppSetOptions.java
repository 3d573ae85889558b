package appset;

// Stand-in for play-services-appset's request options (obfuscated, not public); no member is read.
public final class AppSetOptions {
}
