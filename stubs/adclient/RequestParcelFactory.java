// Stand-in for a Google Mobile Ads internal (not served): turns a request into the parcel sent to
// the loader; here the request itself.
package adclient;

import android.content.Context;

public final class RequestParcelFactory {
    private RequestParcelFactory() {
    }

    public static ClientAdRequest create(Context context, ClientAdRequest request) {
        return request;
    }
}
