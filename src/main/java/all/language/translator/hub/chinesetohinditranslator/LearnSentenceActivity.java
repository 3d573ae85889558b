/*
 * Lists the distinct grammar categories from a bundled SQLite database in a vertical RecyclerView.
 * On first start it copies data.db from the app assets into the database directory when that file
 * is missing. onCreate runs in a fixed order: toolbar setup, the database copy, one DISTINCT query
 * whose results reach the CategoryAdapter through a DiffUtil diff, back-press registration, then
 * the same remote-config banner and interstitial setup as the alphabet screen. The home button
 * returns to MainActivity and advances the static AdCounter.count that both screens share.
 */
package all.language.translator.hub.chinesetohinditranslator;

import androidx.recyclerview.widget.DiffUtil.DiffResult;
import androidx.recyclerview.widget.DiffUtil;

import config.AdConfig;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;


import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.CategoryAdapter;
import app.translate.DiffCallback;
import app.translate.GrammarDatabaseHelper;
import app.translate.RemoteConfigProvider;
import translate.SentenceBannerTask;

import callback.ItemClickCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;


public final class LearnSentenceActivity extends AppCompatActivity {
    public FrameLayout bottomAdContainer;
    public FrameLayout topAdContainer;
    public InterstitialAd interstitialAd;
    public AdView topAdView;
    public AdView bottomAdView;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseInAppMessaging inAppMessaging;
    public Toolbar toolbar;

    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();
    /**
     * Distinct from the alphabet screen's BackPressCallback variant.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 6);

    public static final int START_INDEX = 0;

    /**
     * Created in onCreate with an empty list and filled once from the category query.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Used only for the category query in onCreate and closed right after; any later read must
     * obtain a database again through getReadableDatabase.
     */
    public GrammarDatabaseHelper dbHelper;

    /**
     * Uses the same thresholds and the same static AdCounter.count as the alphabet screen, so up
     * presses on either screen move one shared counter; only the dismiss callback is built with 3
     * instead of 2.
     */
    public final void updateAdCounter() {
        if (AdCounter.count == (int) this.remoteConfig.getNumber("ads_count")) {
            AdCounter.count = (int) this.remoteConfig.getNumber("count_reset");
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.setCallback(new AdDismissCallback(this, 3));
                InterstitialAd ad2 = this.interstitialAd;
                if (ad2 != null) {
                    ad2.show(this);
                    return;
                }
                return;
            }
            // With no interstitial held, a load starts and the next show waits until count climbs
            // from count_reset back to ads_count.
            loadNativeAd();
            return;
        }
        // Checked only when count is not ads_count, so if both keys hold the same number this
        // branch never fires.
        if (AdCounter.count == (int) this.remoteConfig.getNumber("load_ads_count")) {
            AdCounter.count = AdCounter.count + ((int) this.remoteConfig.getNumber("count_increment"));
            loadNativeAd();
            return;
        }
        if (AdCounter.count != (int) this.remoteConfig.getNumber("in_app_ads_count")) {
            AdCounter.count = AdCounter.count + ((int) this.remoteConfig.getNumber("count_increment"));
            return;
        }
        AdCounter.count = AdCounter.count + ((int) this.remoteConfig.getNumber("count_increment"));
        // The event carries no parameters and is logged only when inapp_ads equals on, ignoring
        // case.
        if (this.remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
            FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("inapp_ads", new Bundle());
            } else {
                // firebaseAnalytics is assigned in onCreate; the helper always throws, so the
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sentence_learning);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.setTitle(getResources().getString(R.string.sentence_learn));
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        setSupportActionBar(toolbar2);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setHomeButtonEnabled(true);
        }

        AdConfig.appOpenFlag = "come";

        // getDatabasePath resolves data.db inside the app's private database directory.
        String absolutePath = getDatabasePath("data.db").getAbsolutePath();
        File databaseFile = new File(absolutePath);
        try {
            // Copy the bundled database out of the assets on first start
            if (!databaseFile.exists()) {
                // mkdirs creates the database directory when absent, because FileOutputStream
                // cannot create missing parent directories.
                File parentFile = databaseFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                InputStream inputStreamOpen = getAssets().open("data.db");
                try {
                    FileOutputStream outputStream = new FileOutputStream(absolutePath);
                    try {
                        Intrinsics.checkNotNull(inputStreamOpen);
                        // copyTo streams in 8192-byte chunks until the end of input, so the asset
                        // is never held in memory all at once.
                        ByteStreamsKt.copyTo(inputStreamOpen, outputStream, 8192);
                    } catch (Throwable copyError) {
                        // closeFinally closes the stream and, if closing also throws, attaches
                        // that error as suppressed to the one being rethrown; the output stream is
                        // closed before the input stream.
                        CloseableKt.closeFinally(outputStream, copyError);
                        throw copyError;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                } catch (Throwable openError) {
                    CloseableKt.closeFinally(inputStreamOpen, openError);
                    throw openError;
                }
                CloseableKt.closeFinally(inputStreamOpen, null);
            }
        } catch (IOException e) {
            // An IOException from opening or copying is rethrown unchanged through sneakyThrow, so
            // onCreate fails instead of going on to query the database.
            throw sneakyThrow(e);
        }
        Intrinsics.checkNotNull(absolutePath);

        GrammarDatabaseHelper grammarDatabaseHelper = new GrammarDatabaseHelper(this);
        this.dbHelper = grammarDatabaseHelper;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter starts with an empty list so the RecyclerView can be attached before the
        // query runs.
        this.categoryAdapter = new CategoryAdapter(new ArrayList(), new ItemClickCallback(2, this), 0);
        // Orientation 1 is vertical, and false keeps rows in normal rather than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        CategoryAdapter categoryAdapter = this.categoryAdapter;
        if (categoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        recyclerView.setAdapter(categoryAdapter);

        GrammarDatabaseHelper grammarDatabaseHelper2 = this.dbHelper;
        if (grammarDatabaseHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        ArrayList<String> categories = new ArrayList<>();
        // DISTINCT returns each cat value once; on an empty table moveToFirst is false and
        // categories stays empty.
        Cursor rawQuery = grammarDatabaseHelper2.getReadableDatabase().rawQuery("SELECT DISTINCT cat FROM grammer", null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            do {
                // getColumnIndexOrThrow fails fast if the cat column is absent, and checkNotNull
                // throws on a NULL cat rather than adding null to the list.
                String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("cat"));
                Intrinsics.checkNotNull(string);
                categories.add(string);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        // The database is not read again, so the helper is closed with the cursor.
        grammarDatabaseHelper2.close();
        CategoryAdapter categoryAdapter2 = this.categoryAdapter;
        if (categoryAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        // The diff is calculated before the adapter's list is cleared and refilled, then
        // dispatched, so the adapter gets item-level notifications; going from zero rows to three
        // categories yields three insertions.
        DiffResult diffResultCalculateDiff = DiffUtil.calculateDiff(new DiffCallback(categoryAdapter2, categories, 0));
        categoryAdapter2.items.clear();
        categoryAdapter2.items.addAll(categories);
        diffResultCalculateDiff.dispatchUpdatesTo(categoryAdapter2);

        // Added only after the list is built; with the activity as lifecycle owner the dispatcher
        // removes the callback on destroy.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        this.bottomAdContainer = (FrameLayout) findViewById(R.id.adviewcontainer);
        this.topAdContainer = (FrameLayout) findViewById(R.id.adtopviewcontainer);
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
        inAppMessaging2.setMessagesSuppressed(false);

        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // Banner setup mirrors the alphabet screen. A tag equal to come, ignoring case, shows the
        // slot and runs SentenceBannerTask at once, with 0 for the top slot and 1 for the bottom.
        // Any other value hides the slot and creates an AdView with the banner unit id for the
        // lifecycle hooks to manage.
        if (remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout = this.topAdContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
                runOnUiThread(new SentenceBannerTask(this, 0));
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

        if (remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout3 = this.bottomAdContainer;
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.VISIBLE);
                runOnUiThread(new SentenceBannerTask(this, 1));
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

        // Starts the first interstitial load so one may be ready when updateAdCounter reaches
        // ads_count.
        loadNativeAd();
    }

    @Override
    public final void onDestroy() {
        // A null field means that slot took the come branch in onCreate and no AdView was created
        // in this class.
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
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Only the home item advances the shared counter, after MainActivity is started with
            // CLEAR_TOP.
            updateAdCounter();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Banners pause before the superclass here and resume after it in onResume, so they run
        // only while the activity is in the foreground.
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
     * Builds a fresh request and starts an asynchronous interstitial load; the result goes to
     * AdActivityBinder built with this activity and 3, where the alphabet screen uses 2.
     */
    public final void loadNativeAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id), request, new AdActivityBinder(this, 3));
    }

    // Rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs; at the call site T
        // is inferred as RuntimeException, and the declared return type lets the caller write
        // throw so the compiler sees that path end.
        throw (T) thrown;
    }
}
