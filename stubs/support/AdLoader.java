package support;

import adrequest.RequestParcel;

import android.content.Context;

// Stand-in for Google Mobile Ads' internal full-screen ad loader (not served): the context, ad unit, request, ad
// format and load callback. Ads never fill here, so load() reports nothing.
public final class AdLoader {
    public final Context context;
    public final String adUnitId;
    public final RequestParcel request;
    public final int format;
    public final Object callback;

    public AdLoader(Context context, String adUnitId, RequestParcel request, int format, Object callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.format = format;
        this.callback = callback;
    }

    public void load() {
    }
}
