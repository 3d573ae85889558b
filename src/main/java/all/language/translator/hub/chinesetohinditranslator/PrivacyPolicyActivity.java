/*
 * Shows the privacy policy page in a WebView below a toolbar whose up arrow closes the screen.
 * onCreate needs both the toolbar and the WebView in the inflated layout, and a null one ends in
 * an UninitializedPropertyAccessException naming that field. Before loading the page, it marks
 * AdConfig.appOpenFlag the same way the chat and subcategory screens do, registers a back-press
 * callback and attaches the policy WebViewClient.
 */
package all.language.translator.hub.chinesetohinditranslator;

import config.AdConfig;


import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;

import kotlin.jvm.internal.Intrinsics;
import translate.PolicyWebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class PrivacyPolicyActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public WebView webView;
    /**
     * Built with this activity and selector 8, and added to the back-press dispatcher in onCreate
     * with this activity as lifecycle owner, so it is removed when the activity is destroyed.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // The view is stored in the field and then re-read from it, so a missing toolbar falls
        // through to the throw at the end of the method.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.privacy_policy));
            Toolbar toolbar2 = this.toolbar;
            if (toolbar2 != null) {
                setSupportActionBar(toolbar2);
                // Up navigation is only switched on when setSupportActionBar left an action bar to
                // configure.
                if (getSupportActionBar() != null) {
                    ActionBar supportActionBar = getSupportActionBar();
                    Intrinsics.checkNotNull(supportActionBar);
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    ActionBar supportActionBar2 = getSupportActionBar();
                    Intrinsics.checkNotNull(supportActionBar2);
                    supportActionBar2.setHomeButtonEnabled(true);
                }
                // Marks the shared AdConfig.appOpenFlag as "come". SplashActivity sets "not_come", so
                // the value records which kind of screen ran last.
                AdConfig.appOpenFlag = "come";
                this.webView = (WebView) findViewById(R.id.webView);
                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                WebView webView = this.webView;
                if (webView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                // The client is attached before loadUrl, so the first page load already goes
                // through it.
                webView.setWebViewClient(new PolicyWebViewClient());
                WebView webView2 = this.webView;
                if (webView2 != null) {
                    webView2.loadUrl("https://policy-pages.example/privcypolicy.html");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow finishes this activity, returning to the screen below it in the back stack;
        // the item is still passed to the superclass and that result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
