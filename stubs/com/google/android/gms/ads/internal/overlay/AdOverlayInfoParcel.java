package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Vi;

import launchinfo.LaunchInfo;

import shared.ClickListener;

// Stand-in for Google Mobile Ads' AdOverlayInfoParcel (not served), with the fields that the overlay launcher reads:
// H overlay type, z overlay listener, y click listener, R click reporter, A the ad's host, x launch info,
// F the launch listener, N the request id, J the version info.
public final class AdOverlayInfoParcel implements Parcelable {
    public int H;
    public Object z;
    public ClickListener y;
    public Vi R;
    public Host A;
    public LaunchInfo x;
    public Object F;
    public String N;
    public VersionInfo J = new VersionInfo();

    // The ad's host view: e() gives the context it runs in.
    public interface Host {
        Context e();
    }

    // The SDK's version info: A tells whether the client jar is in use.
    public static final class VersionInfo {
        public boolean A;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only H and N; the SDK writes its fields through SafeParcelWriter.
        dest.writeInt(H);
        dest.writeString(N);
    }
}
