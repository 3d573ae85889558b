// Stand-in for Google Mobile Ads' internal activity-tracker listener (not served); no member is called.
package com.google.android.gms.internal.ads;

public interface M5_2 {
}
