package audio;

// Stand-in for Google Mobile Ads' internal audio track configuration (obfuscated, not served); no member is read
// here.
public class AudioEvent {
}
