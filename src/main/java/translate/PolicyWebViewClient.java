package translate;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the policy page's links inside the WebView. */
public final class PolicyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every link loads in this WebView. Returning true stops the system from handing it to
        // another app.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
