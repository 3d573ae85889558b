package adrequest;

import android.os.Bundle;

import java.util.Map;

// Stand-in for Google Mobile Ads' internal ad request (not served): what an AdRequest hands to the SDK's loaders,
// here its network extras.
public final class RequestParcel {
    public final Map<Class<?>, Bundle> networkExtras;

    public RequestParcel(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }
}
