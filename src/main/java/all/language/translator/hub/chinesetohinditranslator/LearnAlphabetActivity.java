/*
 * Shows one entry at a time from the shared TranslationState.alphabetWords list. For the entry at
 * currentIndex it inflates a fresh page and launches an AlphabetTranslationTask, which receives
 * the page's output views. onCreate sets up the toolbar, the prev and next NavClickListener
 * instances and the back-press callback, and draws the first page when the list has entries. It
 * then sets up the two banner slots from remote-config tags and starts an interstitial load.
 * Banner AdView fields created here are paused, resumed and destroyed with the activity. The
 * toolbar home button returns to MainActivity and advances the static AdCounter.count, whose
 * remote-config thresholds decide whether an ad is shown, loaded or logged.
 */
package all.language.translator.hub.chinesetohinditranslator;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;
import util.NetworkUtils;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import translate.AlphabetBannerTask;
import app.translate.AlphabetEntry;
import translate.AlphabetTranslationTask;
import translate.NavClickListener;
import app.translate.RemoteConfigProvider;
import app.translate.TranslationState;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;



public final class LearnAlphabetActivity extends AppCompatActivity {
    /**
     * This is a reference to the static list in TranslationState, not a copy, so entries added or
     * removed there are seen here; showCurrentPage bounds-checks currentIndex against the list's
     * size at the time of each call.
     */
    public final ArrayList items = TranslationState.alphabetWords;
    /**
     * Position in items of the page being shown; it starts at 0 as an int field default, and
     * showCurrentPage draws nothing while it is negative or not below the list size.
     */
    public int currentIndex;
    public ViewFlipper viewFlipper;
    public Button prevButton;
    public Button nextButton;
    public FrameLayout bottomAdContainer;
    public FrameLayout topAdContainer;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Read by updateAdCounter; no code in this class assigns it, so it stays null unless another
     * object given this activity sets it.
     */
    public InterstitialAd interstitialAd;
    /**
     * In this class it is set only in the onCreate branch taken when the top banner tag is not
     * come; the lifecycle hooks skip it while it is null.
     */
    public AdView topAdView;
    public AdView bottomAdView;
    public FirebaseInAppMessaging inAppMessaging;
    public Toolbar toolbar;

    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();
    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher removes it
     * when the activity is destroyed.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 5);

    public static final int START_INDEX = 0;

    /**
     * Acts on the first remote-config threshold that the process-wide AdCounter.count equals,
     * checked in the order ads_count, load_ads_count, in_app_ads_count; each config double is
     * truncated to int. Example with ads_count 5, count_reset 0, load_ads_count 3,
     * in_app_ads_count 4, count_increment 1: count 2 becomes 3; at 3 it becomes 4 and a load
     * starts; at 4 it becomes 5 and the inapp_ads event may be logged; at 5 it resets to 0 and a
     * held ad is shown.
     */
    public final void updateAdCounter() {
        if (AdCounter.count == (int) this.remoteConfig.getNumber("ads_count")) {
            AdCounter.count = (int) this.remoteConfig.getNumber("count_reset");
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                // The dismiss callback is attached before show so that it is in place when the ad
                // closes.
                ad.setCallback(new AdDismissCallback(this, 2));
                InterstitialAd ad2 = this.interstitialAd;
                if (ad2 != null) {
                    ad2.show(this);
                    return;
                }
                return;
            }
            // No ad is held, so a load starts instead; the counter is already reset, so the next
            // show attempt waits until count climbs back to ads_count.
            loadNativeAd();
            return;
        }
        // Checked only when count is not ads_count, so if both keys hold the same number this
        // branch can never fire.
        if (AdCounter.count == (int) this.remoteConfig.getNumber("load_ads_count")) {
            AdCounter.count = AdCounter.count + ((int) this.remoteConfig.getNumber("count_increment"));
            loadNativeAd();
            return;
        }
        // A count that matches none of the three thresholds just moves forward by count_increment.
        if (AdCounter.count != (int) this.remoteConfig.getNumber("in_app_ads_count")) {
            AdCounter.count = AdCounter.count + ((int) this.remoteConfig.getNumber("count_increment"));
            return;
        }
        AdCounter.count = AdCounter.count + ((int) this.remoteConfig.getNumber("count_increment"));
        // The in-app branch advances the counter like the others, then logs a parameterless
        // inapp_ads event only when the inapp_ads string equals on, ignoring case.
        if (this.remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
            FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("inapp_ads", new Bundle());
            } else {
                // firebaseAnalytics is assigned in onCreate; the Kotlin helper always throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached and only ends the path for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alphabet_learning);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.setTitle(getResources().getString(R.string.alphabet_learn));
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        setSupportActionBar(toolbar2);
        // The up arrow enabled here is what delivers android.R.id.home to onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setHomeButtonEnabled(true);
        }

        AdConfig.appOpenFlag = "come";

        this.viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        this.prevButton = (Button) findViewById(R.id.prevButton);
        this.nextButton = (Button) findViewById(R.id.nextButton);
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        // With an empty list no page is drawn and the flipper keeps no child; showCurrentPage
        // would also return early, so this check only skips the call.
        if (!this.items.isEmpty()) {
            showCurrentPage();
        }
        Button button = this.prevButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prevButton");
            throw null;
        }
        // The two buttons get NavClickListener instances built with 0 for prev and 1 for next,
        // both holding this activity.
        button.setOnClickListener(new NavClickListener(this, 0));
        Button button2 = this.nextButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextButton");
            throw null;
        }
        button2.setOnClickListener(new NavClickListener(this, 1));
        this.topAdContainer = (FrameLayout) findViewById(R.id.adtopviewcontainer);
        this.bottomAdContainer = (FrameLayout) findViewById(R.id.adviewcontainer);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        this.inAppMessaging = inAppMessaging;
        if (inAppMessaging == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        FirebaseInAppMessaging inAppMessaging2 = this.inAppMessaging;
        if (inAppMessaging2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        // Firebase In-App Messaging is initialized, and its messages are allowed to show.
        inAppMessaging2.setMessagesSuppressed(false);

        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // Each banner slot follows its own tag. When the tag equals come, ignoring case, the
        // container is shown and AlphabetBannerTask runs with 0 for the top slot or 1 for the
        // bottom. Because onCreate is on the UI thread, runOnUiThread runs that task at once
        // rather than queuing it. Any other value hides the container and creates an AdView
        // carrying the banner unit id, which the pause, resume and destroy hooks then act on.
        if (remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout = this.topAdContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
                runOnUiThread(new AlphabetBannerTask(this, 0));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                throw null;
            }
        } else {
            AdView ad = new AdView(this);
            this.topAdView = ad;
            ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            FrameLayout frameLayout2 = this.topAdContainer;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                throw null;
            }
        }

        // The bottom slot repeats the top slot's logic with its own tag and the task built with 1.
        if (remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout3 = this.bottomAdContainer;
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.VISIBLE);
                runOnUiThread(new AlphabetBannerTask(this, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                throw null;
            }
        } else {
            AdView ad2 = new AdView(this);
            this.bottomAdView = ad2;
            ad2.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            FrameLayout frameLayout4 = this.bottomAdContainer;
            if (frameLayout4 != null) {
                frameLayout4.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                throw null;
            }
        }

        // A load starts on every creation so that an interstitial may be ready by the time
        // updateAdCounter reaches ads_count.
        loadNativeAd();
    }

    @Override
    public final void onDestroy() {
        // Banners are released before the superclass tears the activity down; a null field means
        // that slot took the come branch here and no AdView was created in this class.
        BaseAdView ad = this.bottomAdView;
        if (ad != null) {
            ad.destroy();
        }
        BaseAdView ad2 = this.topAdView;
        if (ad2 != null) {
            ad2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity
            // and closes the activities above it rather than stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Only the home item advances the ad counter, after MainActivity has been started;
            // other items go straight to the superclass.
            updateAdCounter();
        }
        // This delegates to the superclass options handler.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Banners pause before the superclass call here and resume after it in onResume, so they
        // are active only while the activity is in the foreground.
        BaseAdView ad = this.bottomAdView;
        if (ad != null) {
            ad.pause();
        }
        BaseAdView ad2 = this.topAdView;
        if (ad2 != null) {
            ad2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAdView ad = this.bottomAdView;
        if (ad != null) {
            ad.resume();
        }
        BaseAdView ad2 = this.topAdView;
        if (ad2 != null) {
            ad2.resume();
        }
    }

    /**
     * Rebuilds the single visible page for items at currentIndex. It inflates a new
     * alphabet_content view, fills the fixed headers, clears the four outputs and shows the
     * progress bar. It starts the translation task when online, then swaps the page into the
     * flipper. An out-of-range index, such as 0 on an empty list, returns before anything is
     * inflated and leaves the previous page on screen.
     */
    public final void showCurrentPage() {
        int size = this.items.size();
        int i = this.currentIndex;
        if (i < 0 || i >= size) {
            return;
        }
        AlphabetEntry entry = (AlphabetEntry) this.items.get(i);
        LayoutInflater inflaterFrom = LayoutInflater.from(this);
        ViewFlipper viewFlipper = this.viewFlipper;
        if (viewFlipper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
            throw null;
        }
        // Passing the flipper as parent with attach false gives the page the flipper's layout
        // params without adding it; it is added only after the old page is removed.
        View viewInflate = inflaterFrom.inflate(R.layout.alphabet_content, viewFlipper, false);
        View viewFindViewById = viewInflate.findViewById(R.id.lang2_header);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById;
        View viewFindViewById2 = viewInflate.findViewById(R.id.lang1_header);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        TextView textView2 = (TextView) viewFindViewById2;
        String selectedLanguage = TranslationState.translatedHindi;
        textView2.setText("Chinese");
        textView.setText("Hindi");
        View viewFindViewById3 = viewInflate.findViewById(R.id.label1);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        TextView textView3 = (TextView) viewFindViewById3;
        View viewFindViewById4 = viewInflate.findViewById(R.id.translatedText);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        TextView textView4 = (TextView) viewFindViewById4;
        View viewFindViewById5 = viewInflate.findViewById(R.id.output1);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        TextView textView5 = (TextView) viewFindViewById5;
        View viewFindViewById6 = viewInflate.findViewById(R.id.output2);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        TextView textView6 = (TextView) viewFindViewById6;
        View viewFindViewById7 = viewInflate.findViewById(R.id.output3);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        TextView textView7 = (TextView) viewFindViewById7;
        View viewFindViewById8 = viewInflate.findViewById(R.id.output4);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
        TextView textView8 = (TextView) viewFindViewById8;
        View viewFindViewById9 = viewInflate.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
        ProgressBar progressBar = (ProgressBar) viewFindViewById9;
        // Each output box scrolls its own text, so a long translation does not stretch the page.
        textView5.setMovementMethod(new ScrollingMovementMethod());
        textView6.setMovementMethod(new ScrollingMovementMethod());
        textView7.setMovementMethod(new ScrollingMovementMethod());
        textView8.setMovementMethod(new ScrollingMovementMethod());
        textView3.setText(entry.character);
        // For an entry with character A and word Apple, label1 shows A and translatedText shows A
        // for Apple.
        textView4.setText(entry.character + " for " + entry.word);
        textView5.setText("");
        textView6.setText("");
        textView7.setText("");
        textView8.setText("");
        // The outputs start empty and the progress bar visible; the translation task receives the
        // entry and all of these views and is the code here that writes results into them.
        progressBar.setVisibility(View.VISIBLE);
        // The task is launched with the activity's lifecycle scope; when offline only a toast
        // appears, the outputs stay empty and the progress bar stays shown.
        if (NetworkUtils.isConnected(this)) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AlphabetTranslationTask(this, entry, textView5, textView4, textView6, textView7, textView8, progressBar, null), 3);
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        ViewFlipper viewFlipper2 = this.viewFlipper;
        if (viewFlipper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
            throw null;
        }
        // Clearing all children before adding keeps the flipper holding exactly one page, so
        // moving between entries never stacks old pages.
        viewFlipper2.removeAllViews();
        ViewFlipper viewFlipper3 = this.viewFlipper;
        if (viewFlipper3 != null) {
            viewFlipper3.addView(viewInflate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
            throw null;
        }
    }

    /**
     * Requests an interstitial for the ad_unit_id string; the load is asynchronous and its result
     * goes to the AdActivityBinder made with this activity and 2, so nothing here waits for it.
     */
    public final void loadNativeAd() {
        // The request is rebuilt for every load.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id), request, new AdActivityBinder(this, 2));
    }
}
