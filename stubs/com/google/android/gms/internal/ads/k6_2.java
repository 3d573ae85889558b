package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Google Mobile Ads' internal cache key parcel (obfuscated, not served): the url of the cached entry.
public class k6_2 implements Parcelable {
    public final String url;

    public k6_2(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
