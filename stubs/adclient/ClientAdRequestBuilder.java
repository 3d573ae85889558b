// Stand-in for a Google Mobile Ads internal (not served): the builder of a request's parcel data.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class ClientAdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
