// Stand-in for a Google Mobile Ads internal (not served): a built ad request.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class ClientAdRequest {
    public final List<String> testDevices;

    public ClientAdRequest(ClientAdRequestBuilder builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }
}
