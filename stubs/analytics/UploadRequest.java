package analytics;

// Stand-in for the measurement SDK's upload request parcel (not served); no member is read here.
public class UploadRequest {
}
