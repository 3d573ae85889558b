// Stand-in for Google Mobile Ads' AdRequest and its Builder (not served): holds the network
// extras (for example the collapsible-banner extra) that a request carries, and the internal
// request (parcel) that the SDK's loaders take.
package com.google.android.gms.ads;

import adrequest.RequestParcel;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;
    public final RequestParcel parcel;

    protected AdRequest(Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
        this.parcel = new RequestParcel(networkExtras);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
