package callbacks;

// Stand-in for Google Mobile Ads' app-open ad load callback (not served); no member is called here.
public class AppOpenCallback {
}
