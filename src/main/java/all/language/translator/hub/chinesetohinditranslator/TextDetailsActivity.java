/*
 * Loads every stored text for the current subcategory from a local SQLite table and shows one at a
 * time in a ViewFlipper, starting a translation coroutine for it when the device is online.
 * onCreate runs the query and stores the list in the shared static GrammarData.texts, where
 * showCurrentText reads it. It then wires the previous and next buttons, chooses the top and
 * bottom banner setup from remote config, and starts loading an interstitial. handleAdCounter
 * steps the static AdCounter.count on each up navigation and shows the loaded interstitial when a
 * configured threshold is reached. The banner views held in mAdView and adtopView are paused,
 * resumed and destroyed along with the activity lifecycle.
 */
package all.language.translator.hub.chinesetohinditranslator;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;
import util.NetworkUtils;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.translate.NavClickListener;
import app.translate.AdLoadRunnable;
import app.translate.LoadTextCoroutine;
import app.translate.GrammarDatabaseHelper;
import app.translate.GrammarData;
import app.translate.RemoteConfigProvider;
import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class TextDetailsActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;
    /**
     * Position in GrammarData.texts of the text on screen; it starts at 0 by default, and
     * showCurrentText ignores any value outside 0 to size minus 1.
     */
    public int currentIndex;

    /**
     * Holds at most one page, because showCurrentText removes all views before adding the new one.
     */
    public ViewFlipper viewFlipper;

    public Button prevButton, nextButton;

    /**
     * Obtained once when the activity is constructed; each threshold and tag is read from it at
     * the moment it is needed.
     */
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();

    public final BackPressCallback backPressCallback = new BackPressCallback(this, 11);

    public Toolbar toolbar;
    /**
     * Stays null until a load succeeds; handleAdCounter treats null as not loaded and requests a
     * load instead of showing.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adviewcontainer;
    public FrameLayout adtopviewcontainer;
    public AdView mAdView;
    public AdView adtopView;
    public FirebaseAnalytics mFirebaseAnalytics;
    public FirebaseInAppMessaging mInAppMessaging;

    // Advances the shared ad counter and shows or reloads an interstitial at the configured thresholds.
    public final void handleAdCounter() {
        // Thresholds are tested in a fixed order: show, then load, then in-app, and otherwise a
        // plain step. Example with ads_count 4, load_ads_count 2, in_app_ads_count 5,
        // count_increment 1 and count_reset 0: count 2 requests a load and becomes 3, count 3
        // becomes 4, and count 4 resets to 0 and shows the ad. Each remote long is truncated to
        // int.
        if (AdCounter.count == ((int) this.remoteConfig.getLong("ads_count"))) {
            // The reset happens before the null check, so the cycle restarts even when no
            // interstitial is available to show.
            AdCounter.count = (int) this.remoteConfig.getLong("count_reset");
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                // The callback is attached before show so it is already in place when the
                // full-screen ad opens and closes.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 8));
                InterstitialAd interstitialAd2 = this.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(this);
                    return;
                }
                return;
            }
            // The show threshold was reached without a loaded ad, so a load is requested for the
            // next time the threshold comes round.
            this.loadInterstitialAd();
            return;
        }
        if (AdCounter.count == ((int) this.remoteConfig.getLong("load_ads_count"))) {
            // At the load threshold the count still advances, and a fresh interstitial is
            // requested ahead of the show threshold.
            AdCounter.count = ((int) this.remoteConfig.getLong("count_increment")) + AdCounter.count;
            this.loadInterstitialAd();
            return;
        }
        if (AdCounter.count != ((int) this.remoteConfig.getLong("in_app_ads_count"))) {
            AdCounter.count = ((int) this.remoteConfig.getLong("count_increment")) + AdCounter.count;
            return;
        }
        // At the in-app threshold the count advances whether or not the flag is on; the event is
        // logged with an empty bundle only when "inapp_ads" equals "on", ignoring case.
        AdCounter.count = ((int) this.remoteConfig.getLong("count_increment")) + AdCounter.count;
        if (this.remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
            FirebaseAnalytics firebaseAnalytics = this.mFirebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("inapp_ads", new Bundle());
                return;
            } else {
                // mFirebaseAnalytics is assigned in onCreate, so this throws only if the method
                // runs before onCreate.
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_details);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle(GrammarData.subcategory);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setHomeButtonEnabled(true);
        }
        SQLiteOpenHelper databaseHelper = new GrammarDatabaseHelper(this);
        AdConfig.appOpenFlag = "come";
        String str = GrammarData.subcategory;
        // A null subcategory fails here, before the database is opened.
        Intrinsics.checkNotNullParameter(str, "subcategory");
        SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
        String[] strArr = {str};
        // The subcategory is bound as a query argument, so quotes in it cannot change the SQL.
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT text FROM grammer WHERE subcat=?", strArr);
        Intrinsics.checkNotNullExpressionValue(cursorRawQuery, "rawQuery(...)");
        ArrayList arrayList = new ArrayList();
        // With no matching rows, moveToFirst returns false and the list stays empty.
        if (cursorRawQuery.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                // "text" column. A NULL value in that column fails the not-null check two lines
                // below.
                String string = cursorRawQuery.getString(cursorRawQuery.getColumnIndexOrThrow("text"));
                Log.d("text", string);
                Intrinsics.checkNotNull(string);
                arrayList.add(string);
            } while (cursorRawQuery.moveToNext());
        }
        cursorRawQuery.close();
        // The database is not read again, so the helper is closed with the cursor.
        databaseHelper.close();
        // Replaces the shared list that showCurrentText and the navigation listeners read.
        GrammarData.texts = arrayList;
        this.viewFlipper = findViewById(R.id.viewFlipper);
        this.prevButton = findViewById(R.id.PreviousButton);
        this.nextButton = findViewById(R.id.NextButton);
        // With an empty list no page is inflated and the flipper stays empty, but the buttons are
        // still wired below.
        if (!GrammarData.texts.isEmpty()) {
            showCurrentText();
        }
        Button button = this.prevButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prevButton");
            throw null;
        }
        button.setOnClickListener(new NavClickListener(this, 0));
        Button button2 = this.nextButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextButton");
            throw null;
        }
        button2.setOnClickListener(new NavClickListener(this, 1));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        this.adtopviewcontainer = (FrameLayout) findViewById(R.id.adtopviewcontainer);
        this.adviewcontainer = (FrameLayout) findViewById(R.id.adviewcontainer);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.mInAppMessaging = FirebaseInAppMessaging.getInstance();
        FirebaseInAppMessaging inAppMessaging = this.mInAppMessaging;
        if (inAppMessaging == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        // Turns on data collection, then allows messages.
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        FirebaseInAppMessaging inAppMessaging2 = this.mInAppMessaging;
        if (inAppMessaging2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        inAppMessaging2.setMessagesSuppressed(false);
        // A tag of "come", ignoring case, shows the top container and runs AdLoadRunnable 0. Any
        // other value creates an AdView with the banner unit id, keeps it in adtopView where the
        // lifecycle methods reach it, and hides the container.
        if (this.remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout = this.adtopviewcontainer;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                throw null;
            }
            frameLayout.setVisibility(View.VISIBLE);
            // onCreate runs on the UI thread, so runOnUiThread executes the runnable immediately
            // instead of posting it.
            runOnUiThread(new AdLoadRunnable(this, 0));
        } else {
            AdView bannerAdView = new AdView(this);
            this.adtopView = bannerAdView;
            bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            FrameLayout frameLayout2 = this.adtopviewcontainer;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                throw null;
            }
            frameLayout2.setVisibility(View.GONE);
        }
        // Bottom banner, chosen by "app_bottombanner_tag" with the same rule as the top one, using
        // AdLoadRunnable 1 and mAdView.
        if (this.remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout3 = this.adviewcontainer;
            if (frameLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                throw null;
            }
            frameLayout3.setVisibility(View.VISIBLE);
            runOnUiThread(new AdLoadRunnable(this, 1));
        } else {
            AdView bannerAdView2 = new AdView(this);
            this.mAdView = bannerAdView2;
            bannerAdView2.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            FrameLayout frameLayout4 = this.adviewcontainer;
            if (frameLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                throw null;
            }
            frameLayout4.setVisibility(View.GONE);
        }
        // Starts an interstitial load on every create, so an ad may already be loaded by the time
        // handleAdCounter reaches the show threshold.
        loadInterstitialAd();
    }

    @Override
    public final void onDestroy() {
        // Banners are destroyed before super.onDestroy; a null view means that banner was never
        // created.
        AdView bannerAdView = this.mAdView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        AdView bannerAdView2 = this.adtopView;
        if (bannerAdView2 != null) {
            bannerAdView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar's up arrow.
        if (menuItem.getItemId() == android.R.id.home) {
            // Goes back to the subcategory list. Each up press counts as one step of the ad
            // counter.
            Intent intent = new Intent(this, (Class<?>) SubcategoryActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP an existing SubcategoryActivity is brought
            // forward and the screens above it are finished instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
        }
        // Falls through to the superclass options handler for every item, including home.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause and resumed after super.onResume, which keeps
        // their lifecycle nested inside the activity's.
        AdView bannerAdView = this.mAdView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        AdView bannerAdView2 = this.adtopView;
        if (bannerAdView2 != null) {
            bannerAdView2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView bannerAdView = this.mAdView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        AdView bannerAdView2 = this.adtopView;
        if (bannerAdView2 != null) {
            bannerAdView2.resume();
        }
    }

    // Inflates a page for the text at currentIndex and starts translating it when online.
    public final void showCurrentText() {
        int size = GrammarData.texts.size();
        int i4 = this.currentIndex;
        // An out-of-range index returns without changes, and the previous page stays visible.
        if (i4 >= 0 && i4 < size) {
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(this);
            ViewFlipper viewFlipper = this.viewFlipper;
            if (viewFlipper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
                throw null;
            }
            // The flipper is passed so the layout params resolve, but attachToRoot is false; the
            // view is added further down, after the old page is removed.
            View viewInflate = layoutInflaterFrom.inflate(R.layout.main_page, (ViewGroup) viewFlipper, false);
            View viewFindViewById = viewInflate.findViewById(R.id.input_text);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            TextView textView = (TextView) viewFindViewById;
            View viewFindViewById2 = viewInflate.findViewById(R.id.inputLanguageDetails);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            TextView textView2 = (TextView) viewFindViewById2;
            View viewFindViewById3 = viewInflate.findViewById(R.id.outputLanguageDetails);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            TextView textView3 = (TextView) viewFindViewById3;
            View viewFindViewById4 = viewInflate.findViewById(R.id.inputLanguage);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            TextView textView4 = (TextView) viewFindViewById4;
            View viewFindViewById5 = viewInflate.findViewById(R.id.outputLanguage);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
            TextView textView5 = (TextView) viewFindViewById5;
            textView4.setText("Chinese");
            textView5.setText("Hindi");
            // Scrolling movement lets the two detail fields scroll their text inside their bounds.
            textView2.setMovementMethod(new ScrollingMovementMethod());
            textView3.setMovementMethod(new ScrollingMovementMethod());
            View viewFindViewById6 = viewInflate.findViewById(R.id.loadingIndicator);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
            ProgressBar progressBar = (ProgressBar) viewFindViewById6;
            textView.setText((CharSequence) GrammarData.texts.get(this.currentIndex));
            // Both detail fields are cleared and the spinner is shown before the coroutine starts,
            // so nothing from the previous page remains.
            textView2.setText("");
            textView3.setText("");
            progressBar.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected(this)) {
                // Launched in the activity's lifecycle scope, so the coroutine is cancelled when
                // the activity is destroyed. It receives the page's views to fill in.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadTextCoroutine(this, textView, textView2, textView3, progressBar, null), 3);
            } else {
                // When offline, the page is still added, showing the source text and empty detail
                // fields.
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
            ViewFlipper viewFlipper2 = this.viewFlipper;
            if (viewFlipper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
                throw null;
            }
            // Dropping the old page first keeps a single child in the flipper.
            viewFlipper2.removeAllViews();
            ViewFlipper viewFlipper3 = this.viewFlipper;
            if (viewFlipper3 != null) {
                viewFlipper3.addView(viewInflate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
                throw null;
            }
        }
    }

    /**
     * Builds a default request on each call. The outcome arrives asynchronously at
     * AdActivityBinder 8, and handleAdCounter reads interstitialAd afterwards.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new AdActivityBinder(this, 8));
    }
}
