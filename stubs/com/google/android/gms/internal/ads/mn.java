// Stand-in for Google Mobile Ads' internal ad-load failure (not served): a code and the ad error.
package com.google.android.gms.internal.ads;

import adsapi.ErrorInfo;

public final class mn extends Exception {
    public final int code;
    public final ErrorInfo errorInfo;

    public mn(int code, ErrorInfo errorInfo) {
        super(errorInfo.message);
        this.code = code;
        this.errorInfo = errorInfo;
    }
}
