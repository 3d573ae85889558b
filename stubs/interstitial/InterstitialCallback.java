package interstitial;

// Stand-in for Google Mobile Ads' interstitial ad load callback (not served); no member is called here.
public class InterstitialCallback {
}
