package analytics;

import java.util.List;

// Stand-in for the measurement SDK's service interface (IMeasurementService, not served), with the calls made here.
public interface RemoteService {
    void getUploadBatches(AppInfo appInfo, UploadRequest request, BatchCallback callback);

    byte[] bundle(EventParcel event, String appId);

    List getConditionalUserProperties(String prefix, String name, AppInfo appInfo);
}
