/*
 * Lists the distinct subcategories stored for the category in GrammarSelection.title, reading them
 * once from the grammer table into a RecyclerView, and surrounds the list with banner and
 * interstitial ads. onCreate sets up the toolbar, runs the query and pushes the rows into the
 * adapter through DiffUtil. It then sets up Firebase analytics and in-app messaging, shows or
 * hides each banner slot by remote config tag, and finally starts an interstitial load. Every up
 * press returns to LearnSentenceActivity and runs handleAdCounter, which advances the static
 * AdCounter.count that the chat screen also uses. The two banner AdViews are paused, resumed and
 * destroyed along with the activity.
 */
package all.language.translator.hub.chinesetohinditranslator;

import androidx.recyclerview.widget.DiffUtil;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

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

import callback.ItemClickCallback;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.CategoryAdapter;
import app.translate.DiffCallback;
import app.translate.GrammarDatabaseHelper;
import translate.GrammarSelection;
import app.translate.RemoteConfigProvider;
import translate.SubcategoryBannerTask;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class SubcategoryActivity extends AppCompatActivity {

    public static final int INITIAL_COUNT = 0;

    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();

    public Toolbar toolbar;
    public GrammarDatabaseHelper dbHelper;
    /**
     * Created in onCreate with an empty list, ItemClickCallback selector 3 and a third argument of
     * 2; its items list is replaced once the query has run.
     */
    public CategoryAdapter subcategoryAdapter;

    /**
     * Each banner is only created when its remote tag is not come, and stays null otherwise, which
     * is why every lifecycle method checks for null first.
     */
    public AdView bottomBannerAd;
    public AdView topBannerAd;

    /**
     * Banner slots: when the tag is come, a slot stays visible and gets a SubcategoryBannerTask;
     * otherwise it is set to GONE.
     */
    public FrameLayout bottomAdContainer;
    public FrameLayout topAdContainer;

    /**
     * Read by handleAdCounter but not assigned in this class; loads go through loadInterstitialAd,
     * which passes this activity to AdActivityBinder with selector 6.
     */
    public InterstitialAd interstitialAd;

    public FirebaseAnalytics analytics;

    public FirebaseInAppMessaging inAppMessaging;

    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 9);

    // Advances the shared ad counter and shows, loads or logs an ad depending on the remote thresholds
    public final void handleAdCounter() {
        // The checks run in order and only one branch acts per call: a match with ads_count wins
        // over load_ads_count, which wins over in_app_ads_count, and any other count just adds
        // count_increment. Example with ads_count 5, load_ads_count 3, in_app_ads_count 4,
        // count_increment 1 and count_reset 0: counts 0, 1 and 2 each step up by one, 3 starts a
        // load and becomes 4, 4 becomes 5 and may log, and 5 resets to 0.
        int current = AdCounter.count;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        if (current == (int) remoteConfig.d("ads_count")) {
            // The counter is reset before the ad check, so the cycle restarts even when no ad is
            // held and only a fresh load is started.
            AdCounter.count = (int) remoteConfig.d("count_reset");
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                // An AdDismissCallback with selector 6 is passed to b before c is called with this
                // activity.
                interstitialAd.b(new AdDismissCallback(this, 6));
                InterstitialAd interstitialAd2 = this.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.c(this);
                    return;
                }
                return;
            }
            loadInterstitialAd();
            return;
        }
        if (AdCounter.count == (int) remoteConfig.d("load_ads_count")) {
            AdCounter.count += (int) remoteConfig.d("count_increment");
            loadInterstitialAd();
            return;
        }
        // A count that matches none of the three thresholds only steps forward.
        if (AdCounter.count != (int) remoteConfig.d("in_app_ads_count")) {
            AdCounter.count += (int) remoteConfig.d("count_increment");
            return;
        }
        AdCounter.count += (int) remoteConfig.d("count_increment");
        // The event is sent with an empty Bundle; analytics must already be set by onCreate, or
        // this branch throws.
        if (remoteConfig.e("inapp_ads").equalsIgnoreCase("on")) {
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
            Bundle extras = new Bundle();
            firebaseAnalytics.logEvent("inapp_ads", extras);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);
        // Every view lookup is stored in a field and re-read from it; a null toolbar or a null
        // in-app messaging instance ends in UninitializedPropertyAccessException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setTitle(GrammarSelection.title);
            Toolbar toolbar2 = this.toolbar;
            if (toolbar2 != null) {
                setSupportActionBar(toolbar2);
                if (getSupportActionBar() != null) {
                    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                    Intrinsics.checkNotNull(supportActionBar);
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
                    Intrinsics.checkNotNull(supportActionBar2);
                    supportActionBar2.setHomeButtonEnabled(true);
                }
                AdConfig.appOpenFlag = "come";
                this.dbHelper = new GrammarDatabaseHelper(this);
                // GrammarSelection.title serves as both the toolbar title and the category
                // argument of the query.
                String category = GrammarSelection.title;

                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.subcategory_list);
                // The adapter starts with an empty list so the RecyclerView can be wired before
                // the query runs; orientation 1 with no reversal gives a vertical list.
                this.subcategoryAdapter = new CategoryAdapter(new ArrayList(), new ItemClickCallback(3, this), 2);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                CategoryAdapter categoryAdapter = this.subcategoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subcategoryAdapter");
                    throw null;
                }
                recyclerView.setAdapter(categoryAdapter);
                GrammarDatabaseHelper database = this.dbHelper;
                if (database == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(category, "category");
                ArrayList<String> items = new ArrayList<>();
                // DISTINCT collapses repeated subcat values within the same cat, and the category
                // is bound to the ? parameter instead of being written into the SQL. When there
                // are no rows, moveToFirst returns false and the list stays empty.
                Cursor cursor = database.getReadableDatabase().rawQuery("SELECT DISTINCT subcat FROM grammer WHERE cat=?", new String[]{category});
                Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
                if (cursor.moveToFirst()) {
                    do {
                        // getColumnIndexOrThrow throws if subcat is missing from the result, and
                        // checkNotNull throws on a null value rather than adding it.
                        String subcategory = cursor.getString(cursor.getColumnIndexOrThrow("subcat"));
                        Intrinsics.checkNotNull(subcategory);
                        items.add(subcategory);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // The database is not read again, so the helper is closed with the cursor.
                database.close();
                CategoryAdapter categoryAdapter2 = this.subcategoryAdapter;
                if (categoryAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subcategoryAdapter");
                    throw null;
                }
                // The diff is computed while the adapter still holds its old, empty list, then the
                // list is replaced and the diff dispatched. Example: an empty old list and three
                // subcategories dispatch one insertion of three rows.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(categoryAdapter2, items, 1));
                ArrayList<String> items1 = categoryAdapter2.items;
                items1.clear();
                items1.addAll(items);
                diffResult.dispatchUpdatesTo(categoryAdapter2);
                // Registered with this activity as lifecycle owner, so it is removed together with
                // the activity.
                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                this.topAdContainer = (FrameLayout) findViewById(R.id.adtopviewcontainer);
                this.bottomAdContainer = (FrameLayout) findViewById(R.id.adviewcontainer);
                this.analytics = FirebaseAnalytics.getInstance(this);
                FirebaseInAppMessaging instance = FirebaseInAppMessaging.getInstance();
                this.inAppMessaging = instance;
                if (instance != null) {
                    // Automatic data collection is switched on and in-app messages are
                    // unsuppressed before any banner or ad work begins.
                    instance.setAutomaticDataCollectionEnabled(true);
                    FirebaseInAppMessaging inAppMessaging = this.inAppMessaging;
                    if (inAppMessaging != null) {
                        inAppMessaging.setMessagesSuppressed(false);
                        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
                        // A top tag of come (any case) makes the top slot visible and runs
                        // SubcategoryBannerTask selector 0 through runOnUiThread, which runs it at
                        // once because onCreate is already on the UI thread. Any other value
                        // creates an AdView with the banner unit id and hides the slot.
                        if (remoteConfig.e("app_topbanner_tag").equalsIgnoreCase("come")) {
                            FrameLayout frameLayout = this.topAdContainer;
                            if (frameLayout != null) {
                                frameLayout.setVisibility(View.VISIBLE);
                                runOnUiThread(new SubcategoryBannerTask(this, 0));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                                throw null;
                            }
                        } else {
                            this.topBannerAd = new AdView(this);
                            String id = getResources().getString(R.string.banner_ad_unit_id);
                            AdView banner = this.topBannerAd;
                            banner.setAdUnitId(id);
                            FrameLayout frameLayout2 = this.topAdContainer;
                            if (frameLayout2 != null) {
                                frameLayout2.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                                throw null;
                            }
                        }
                        // The bottom slot follows the same choice, using selector 1.
                        if (remoteConfig.e("app_bottombanner_tag").equalsIgnoreCase("come")) {
                            FrameLayout frameLayout3 = this.bottomAdContainer;
                            if (frameLayout3 != null) {
                                frameLayout3.setVisibility(View.VISIBLE);
                                runOnUiThread(new SubcategoryBannerTask(this, 1));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                                throw null;
                            }
                        } else {
                            this.bottomBannerAd = new AdView(this);
                            String id2 = getResources().getString(R.string.banner_ad_unit_id);
                            AdView banner2 = this.bottomBannerAd;
                            banner2.setAdUnitId(id2);
                            FrameLayout frameLayout4 = this.bottomAdContainer;
                            if (frameLayout4 != null) {
                                frameLayout4.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                                throw null;
                            }
                        }
                        // The interstitial load is started only after both banner slots are
                        // settled.
                        loadInterstitialAd();
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Only banners that onCreate built are non-null, and each one is destroyed before the
        // superclass call.
        BaseAdView bannerAd = this.bottomBannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        BaseAdView bannerAd2 = this.topBannerAd;
        if (bannerAd2 != null) {
            bannerAd2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing LearnSentenceActivity
            // and drops the screens above it, and every up press also counts toward ads.
            Intent intent = new Intent(this, LearnSentenceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
        }
        // Returns the result of super.onOptionsItemSelected.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause and resumed after super.onResume, so they are
        // never active while the activity is paused.
        BaseAdView bannerAd = this.bottomBannerAd;
        if (bannerAd != null) {
            bannerAd.pause();
        }
        BaseAdView bannerAd2 = this.topBannerAd;
        if (bannerAd2 != null) {
            bannerAd2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAdView bannerAd = this.bottomBannerAd;
        if (bannerAd != null) {
            bannerAd.resume();
        }
        BaseAdView bannerAd2 = this.topBannerAd;
        if (bannerAd2 != null) {
            bannerAd2.resume();
        }
    }

    /**
     * Builds a default AdRequest for the interstitial unit id with AdActivityBinder selector 6 as
     * callback; it is called from onCreate and from handleAdCounter.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        String id = getResources().getString(R.string.interstitialAd);
        InterstitialAd.load(this, id, adRequest, new AdActivityBinder(this, 6));
    }
}
