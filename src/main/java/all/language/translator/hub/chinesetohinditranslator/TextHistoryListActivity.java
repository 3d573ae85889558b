/*
 * Fills the shared AdCounter.historyItems list from the history table and gives the adapter that
 * same list, so each reload redraws without handing the adapter a new list. onCreate must create
 * historyDatabase and historyAdapter before reloadList runs, because reloadList uses both.
 * openEntry, confirmDelete and confirmClearAll are the actions on entries. Opening an entry and
 * going home both call handleAdCounter, which moves the static AdCounter.count that the other
 * screens also move, so the ad turn is shared across the app. An interstitial is loaded in
 * onCreate and again through AdDismissCallback 10 after each one closes or fails.
 */
package all.language.translator.hub.chinesetohinditranslator;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.ChatMessageAdapter;
import app.translate.DeleteEntryListener;
import app.translate.DialogClickListener;
import app.translate.HistoryItem;
import app.translate.ListBannerRunnable;
import app.translate.RemoteConfigProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.AdConfig;
import data.HistoryDatabase;
import java.util.ArrayList;
import util.AdCounter;

/**
 * The translation history: every stored translation, newest first. A tap opens the entry in
 * TextHistoryActivity, a long press deletes it after asking, and the menu clears the whole
 * history after asking; the banners are hidden while a question is up.
 */
public final class TextHistoryListActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    /**
     * Each threshold is read from this object at the moment handleAdCounter runs, not cached in a
     * field of this screen.
     */
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();

    public FrameLayout adTopContainer;
    public FrameLayout adBottomContainer;
    public AdView topAdView;
    public AdView bottomAdView;
    public InterstitialAd interstitialAd;
    public HistoryDatabase historyDatabase;
    public ChatMessageAdapter historyAdapter;
    public FirebaseAnalytics analytics;
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 13);

    // Advances the shared ad counter and shows, loads or logs an ad at the remote thresholds, as
    // the other screens do.
    public final void handleAdCounter() {
        // The checks run in this order, so if ads_count and load_ads_count hold the same value,
        // the show branch wins. The int cast truncates each remote double, so 2.9 becomes 2.
        // Example with ads_count 5, count_reset 0, load_ads_count 3, in_app_ads_count 4 and
        // count_increment 1: count 3 starts a load and becomes 4; 4 may log inapp_ads and becomes
        // 5; 5 shows the held ad, or starts a load if none is held, and resets to 0.
        if (AdCounter.count == (int) remoteConfig.getDouble("ads_count")) {
            AdCounter.count = (int) remoteConfig.getDouble("count_reset");
            // Null when no load has delivered yet or the last ad was used; the counter is still
            // reset, so this turn shows nothing and only starts a load.
            if (interstitialAd != null) {
                // Screen number 10 makes AdDismissCallback null this activity's interstitialAd and
                // start a new load once the ad closes or fails to show.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 10));
                interstitialAd.show(this);
            } else {
                loadInterstitialAd();
            }
        } else if (AdCounter.count == (int) remoteConfig.getDouble("load_ads_count")) {
            AdCounter.count += (int) remoteConfig.getDouble("count_increment");
            loadInterstitialAd();
        } else if (AdCounter.count == (int) remoteConfig.getDouble("in_app_ads_count")) {
            AdCounter.count += (int) remoteConfig.getDouble("count_increment");
            if (remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
                analytics.logEvent("inapp_ads", new Bundle());
            }
        } else {
            // Any count that matches no threshold just moves on by count_increment.
            AdCounter.count += (int) remoteConfig.getDouble("count_increment");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_history_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.history_title));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        AdConfig.appOpenFlag = "come";
        analytics = FirebaseAnalytics.getInstance(this);
        adTopContainer = findViewById(R.id.adtopviewcontainer);
        adBottomContainer = findViewById(R.id.adviewcontainer);
        if (remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            adTopContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new ListBannerRunnable(this, 0));
        } else {
            adTopContainer.setVisibility(View.GONE);
        }
        if (remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            adBottomContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new ListBannerRunnable(this, 1));
        } else {
            adBottomContainer.setVisibility(View.GONE);
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        historyDatabase = new HistoryDatabase(this);
        historyAdapter = new ChatMessageAdapter();
        historyAdapter.context = this;
        // The field gets the shared list object itself, so reloadList refills the list the adapter
        // is already showing.
        historyAdapter.messages = AdCounter.historyItems;
        RecyclerView recyclerView = findViewById(R.id.historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
        // Runs after the adapter is attached, so its notifyDataSetChanged redraws the
        // RecyclerView.
        reloadList();
        loadInterstitialAd();
    }

    /** Reads the history table into AdCounter.historyItems, newest first, and shows it. */
    public final void reloadList() {
        // open() comes before every query because the query goes through historyDatabase.database.
        historyDatabase.open();
        ArrayList<HistoryItem> items = AdCounter.historyItems;
        // Cleared in place, not replaced, because the adapter holds this same list object; an
        // empty table leaves an empty list.
        items.clear();
        // try-with-resources closes the cursor even if a column lookup throws; "_id DESC" puts the
        // row with the highest _id first.
        try (Cursor cursor = historyDatabase.database.query(HistoryDatabase.TABLE, null, null, null, null, null,
                "_id DESC")) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                // which ends the reload with the list already cleared.
                items.add(new HistoryItem(cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("input_text")),
                        cursor.getString(cursor.getColumnIndexOrThrow("output_text")),
                        cursor.getString(cursor.getColumnIndexOrThrow("source_language")),
                        cursor.getString(cursor.getColumnIndexOrThrow("target_language")),
                        cursor.getString(cursor.getColumnIndexOrThrow("details"))));
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the entry at {@code position} in TextHistoryActivity, which shows AdCounter's texts and
     * language pair: an entry made in the other direction turns the pair round first.
     */
    public final void openEntry(int position) {
        // position must be a valid index into the shared list; otherwise get throws
        // IndexOutOfBoundsException.
        HistoryItem item = AdCounter.historyItems.get(position);
        AdCounter.sourceTextValue = item.inputText;
        AdCounter.targetTextValue = item.outputText;
        // Example: with the pair Chinese→Hindi and an entry saved as Hindi→Chinese, both tests
        // hold and the pair becomes Hindi→Chinese, with codes and locale tags swapped the same
        // way. An entry in the current direction, or with another pair, leaves AdCounter's
        // languages as they are.
        if (item.sourceLanguage.equals(AdCounter.targetLanguage) && item.targetLanguage.equals(AdCounter.sourceLanguage)) {
            AdCounter.targetLanguage = AdCounter.sourceLanguage;
            // The entry's source equals the old target here, so this assignment completes the
            // swap.
            AdCounter.sourceLanguage = item.sourceLanguage;
            String code = AdCounter.sourceCode;
            AdCounter.sourceCode = AdCounter.targetCode;
            AdCounter.targetCode = code;
            String tag = AdCounter.sourceLocaleTag;
            AdCounter.sourceLocaleTag = AdCounter.targetLocaleTag;
            AdCounter.targetLocaleTag = tag;
        }
        startActivity(new Intent(this, TextHistoryActivity.class));
        handleAdCounter();
    }

    /** Asks whether to delete the entry at {@code position} (DeleteEntryListener does it). */
    public final void confirmDelete(int position) {
        ask(R.string.history_delete_one, new DeleteEntryListener(this, position));
    }

    /** Asks whether to delete the whole history (DialogClickListener 1 does it). */
    public final void confirmClearAll() {
        ask(R.string.history_delete_all, new DialogClickListener(this, 1));
    }

    // The banners are hidden while the question is up; both buttons show them again, so the
    // dialog cannot be dismissed any other way.
    private void ask(int question, DialogInterface.OnClickListener yes) {
        // Both containers are hidden before the dialog is built, so no banner shows while the
        // question is open.
        adTopContainer.setVisibility(View.GONE);
        adBottomContainer.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setMessage(question)
                .setCancelable(false)
                .setPositiveButton(R.string.history_delete, yes)
                .setNegativeButton(R.string.history_cancel, new DialogClickListener(this, 0))
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clearHistory) {
            confirmClearAll();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in
            // the task, this one included, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Each banner field is null-checked because a banner whose container was hidden in
        // onCreate may never have been loaded.
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        if (topAdView != null) {
            topAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
        if (topAdView != null) {
            topAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        if (topAdView != null) {
            topAdView.destroy();
        }
        super.onDestroy();
    }

    public final void loadInterstitialAd() {
        // The load completes later, so a handleAdCounter call right after this can still find
        // interstitialAd null and start another load.
        InterstitialAd.load(this, getString(R.string.interstitialAd), new AdRequest.Builder().build(),
                new AdActivityBinder(this, 10));
    }
}
