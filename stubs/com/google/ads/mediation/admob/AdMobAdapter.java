// Stand-in for Google Mobile Ads' AdMob mediation adapter class (not served): only its class object
// is used, as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
