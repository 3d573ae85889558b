/*
 * Runs a voice chat screen. A tap on the send button records speech through the system recognizer,
 * chat rows live in the messages list drawn by a ChatMessageAdapter, and translateMessage hands
 * one row's text to a TranslateCoroutine in the lifecycle scope. A quota of five sends per day is
 * kept in SharedPreferences: onCreate resets it when the date number changes, and onClick and
 * updateCounter check it. Banner and interstitial ads follow remote config values, and
 * handleAdCount steps the static AdCounter.count after sends, chat clears and up-navigation.
 */
package all.language.translator.hub.chinesetohinditranslator;

import kotlin.jvm.internal.Intrinsics;
import results.ActivityResultHandler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.ai.client.generativeai.GenerativeModel;

import config.AdConfig;

import util.AdCounter;
import util.NetworkUtils;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.AdRunnable;
import app.translate.AdViewHolder;
import app.translate.ChatHostContext;
import app.translate.ChatMessage;
import app.translate.ChatMessageAdapter;
import app.translate.RemoteConfigProvider;
import app.translate.TranslateCoroutine;
import app.translate.TranslationState;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import coroutines.CoroutineLauncher;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import runnables.ScrollRunnable;

/**
 * Acts as its own send-button listener and as the ChatHostContext given to ChatMessageAdapter.
 * translateMessage is the override taken from that interface, since neither AppCompatActivity nor
 * OnClickListener declares it.
 */
public final class AIVoiceChatTranslateActivity extends AppCompatActivity implements View.OnClickListener, ChatHostContext {
    public static final int DEFAULT_VALUE = 0;
    public FirebaseInAppMessaging mInAppMessaging;
    public FrameLayout adtopviewcontainer;
    public FrameLayout adContainerView;
    public AdView topAdView;
    public AdView bottomAdView;
    public InterstitialAd interstitialAd;
    public FloatingActionButton send;
    public RecyclerView recyclerView;
    public TextView tvMax;
    public TextView counterTextView;
    public ChatMessageAdapter adapter;
    public GenerativeModel translatorClient;
    public String currentText;
    /**
     * Set by startSpeech to the tapped view just before the recognizer is launched.
     */
    public View clickedView;
    public SharedPreferences sharedPreferences;
    public Toolbar toolbar;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Fetched once at construction; every ad threshold and banner tag below is read from this
     * instance.
     */
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Passed to ChatMessageAdapter in onCreate; each add, set or remove made here is followed by a
     * matching notify call on the adapter.
     */
    public final ArrayList messages;
    /**
     * Registered as a field initializer because AndroidX accepts registration only before the
     * activity is started; recognizer results go to the ActivityResultHandler built with 13 and
     * this activity.
     */
    public final ActivityResultLauncher speechLauncher;
    /**
     * Added to the back-press dispatcher in onCreate, tied to this activity's lifecycle.
     */
    public final BackPressCallback backCallback;

    public AIVoiceChatTranslateActivity() {
        this.remoteConfig = RemoteConfigProvider.getRemoteConfig();
        this.messages = new ArrayList();
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(13, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.speechLauncher = launcher;
        this.backCallback = new BackPressCallback(this, 2);
    }

    /**
     * A loading row carries empty text, and removeLoadingMessage finds it by both.
     */
    public static final void addLoadingMessage(AIVoiceChatTranslateActivity activity) {
        ArrayList arrayList = activity.messages;
        arrayList.add(new ChatMessage("", false, true));
        // adapter and recyclerView are assigned in onCreate; calling this helper earlier reaches
        // the uninitialized-property throws below.
        ChatMessageAdapter recyclerAdapter = activity.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The size is read after the add, so it is one past the new row's index. The scroll below
        // uses size minus 1, as does the notice.
        recyclerAdapter.notifyItemRangeInserted(arrayList.size() - 1, 1);
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(arrayList.size() - 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /**
     * Appends a finished row (loading flag false) at the end. With 3 rows already present the new
     * one lands at index 3, so the adapter hears of one insert at 3 and the list scrolls to 3.
     */
    public final void addMessage(String text, boolean isUser) {
        ChatMessage chatMessage = new ChatMessage(text, isUser, false);
        ArrayList arrayList = this.messages;
        arrayList.add(chatMessage);
        ChatMessageAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerAdapter.notifyItemRangeInserted(arrayList.size() - 1, 1);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(arrayList.size() - 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /**
     * Steps the shared AdCounter.count through remote config thresholds. Example with ads_count 4,
     * load_ads_count 3, count_increment 1 and count_reset 0: a call at count 3 loads an
     * interstitial and moves to 4, and the next call at 4 shows the held ad and resets the count
     * to 0.
     */
    public final void handleAdCount() {
        // The checks run in this order, so if two keys share a value the earlier branch wins and
        // the later one is never reached for that count.
        if (AdCounter.count == ((int) this.remoteConfig.d("ads_count"))) {
            AdCounter.count = (int) this.remoteConfig.d("count_reset");
            // The held interstitial gets an AdDismissCallback for this activity before being
            // called with the activity; with none held, the count is still reset and a fresh load
            // is started instead.
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.b(new AdDismissCallback(this, 1));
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
        // Loads one step ahead so an ad can be held by the time the count reaches ads_count.
        if (AdCounter.count == ((int) this.remoteConfig.d("load_ads_count"))) {
            AdCounter.count = ((int) this.remoteConfig.d("count_increment")) + AdCounter.count;
            loadInterstitialAd();
        } else if (AdCounter.count == ((int) this.remoteConfig.d("in_app_ads_count"))) {
            AdCounter.count += (int) this.remoteConfig.d("count_increment");
            if (this.remoteConfig.e("inapp_ads").equalsIgnoreCase("on")) {
                FirebaseAnalytics firebaseAnalytics = this.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("inapp_ads", new Bundle());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
            }
        } else {
            // Every other count just moves forward by count_increment; a zero increment would
            // leave the count fixed.
            AdCounter.count = ((int) this.remoteConfig.d("count_increment")) + AdCounter.count;
        }
    }

    /**
     * The unit id comes from resources, and the AdActivityBinder built with this activity is the
     * load callback that receives the result.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitialAd), requestBuilder.build(), new AdActivityBinder(this, 1));
    }

    /**
     * Only the first waiting row (flagged as loading, with no text) is removed. A second one stays
     * until the next call.
     */
    public static final void removeLoadingMessage(AIVoiceChatTranslateActivity activity) {
        int index;
        int position = 0;
        ArrayList arrayList = activity.messages;
        // Linear scan from the top; position tracks the index of the row being tested.
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                // -1 marks that no waiting row exists, in which case the list and adapter are left
                // untouched.
                index = -1;
                break;
            } else {
                ChatMessage message = (ChatMessage) it.next();
                if (message.loading && message.text.isEmpty()) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (index != -1) {
            RecyclerView recyclerView = activity.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
            // instanceof test fails and handler callbacks are cleared only for a bound
            // AdViewHolder before its row goes away.
            ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
            if (viewHolder instanceof AdViewHolder) {
                ((AdViewHolder) viewHolder).handler.removeCallbacksAndMessages(null);
            }
            // Removing shifts every later row up by one, which the single-item removal notice at
            // the same index reports.
            arrayList.remove(index);
            ChatMessageAdapter recyclerAdapter = activity.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemRangeRemoved(index, 1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    public final void startSpeech(View view) {
        this.clickedView = view;
        // Free-form recognition with the language fixed to en and the speak_now prompt; the result
        // returns through speechLauncher's handler, not to this method.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        String lastText = TranslationState.translatedHindi;
        intent.putExtra("android.speech.extra.LANGUAGE", "en");
        intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak_now));
        // launch throws ActivityNotFoundException when no app handles the intent; onClick wraps
        // this call in a try so such a failure is only printed.
        this.speechLauncher.launch(intent);
    }

    public final void updateCounter() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        int clickCount = sharedPreferences.getInt("ClickCount", 0);
        // Shows 5 minus the stored count, clamped at zero. Count 3 shows "2"; count 6 shows "0"
        // rather than "-1".
        int remaining = 5 - clickCount;
        if (clickCount >= 5) {
            TextView textView = this.counterTextView;
            if (textView != null) {
                textView.setText("0");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("counterTextView");
                throw null;
            }
        }
        TextView textView2 = this.counterTextView;
        if (textView2 != null) {
            textView2.setText(String.valueOf(remaining));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("counterTextView");
            throw null;
        }
    }

    /**
     * Out-of-range positions, negative or at least the list size, are ignored without error.
     */
    public final void replaceMessage(int position, ChatMessage newMessage) {
        if (position < 0) {
            return;
        }
        ArrayList arrayList = this.messages;
        if (position >= arrayList.size()) {
            return;
        }
        // The list slot is replaced on the calling thread; the ScrollRunnable built with the
        // position and 3 is then run on the UI thread.
        arrayList.set(position, newMessage);
        runOnUiThread(new ScrollRunnable(position, 3, this));
    }

    @Override
    public final void onClick(View view) {
        // Only the send button is handled; any other view or a null view falls through with no
        // effect.
        if (view != null && view.getId() == R.id.send) {
            // The network check comes before counting, so an offline tap does not use up any of
            // the daily quota.
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, this.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences sharedPreferences = this.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // The incremented count is stored with apply before the limit test, so a blocked tap
            // is counted too.
            int clickCount = sharedPreferences.getInt("ClickCount", 0) + 1;
            SharedPreferences sharedPreferences2 = this.sharedPreferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            editor.putInt("ClickCount", clickCount);
            editor.apply();
            // Stored counts 1 to 5 allow a recording; the tap that brings the count to 6 disables
            // the button, hides the chat and shows tvMax.
            if (clickCount >= 6) {
                FloatingActionButton floatingActionButton = this.send;
                if (floatingActionButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("send");
                    throw null;
                }
                floatingActionButton.setEnabled(false);
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                recyclerView.setVisibility(View.GONE);
                TextView textView = this.tvMax;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMax");
                    throw null;
                }
                textView.setVisibility(View.VISIBLE);
                Toast.makeText(this, this.getResources().getString(R.string.daily_limit_reached), Toast.LENGTH_SHORT).show();
            } else {
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                recyclerView2.setVisibility(View.VISIBLE);
                TextView textView2 = this.tvMax;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMax");
                    throw null;
                }
                textView2.setVisibility(View.GONE);
                try {
                    // If startSpeech throws, handleAdCount is skipped for that tap, while the
                    // catch keeps the tap from failing.
                    startSpeech(view);
                    handleAdCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs on both branches so the shown remainder matches the count just stored.
            updateCounter();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ai_voice_chat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.setTitle(this.getResources().getString(R.string.ai_voice_chat));
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        setSupportActionBar(toolbar2);
        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setHomeButtonEnabled(true);
        }
        // Built from the static model name and key held in TranslationState.
        this.translatorClient = new GenerativeModel(TranslationState.modelName, TranslationState.apiKey);
        AdConfig.appOpenFlag = "come";
        // Mode 0 is the private mode; this file's click count and last reset date live in this
        // store.
        this.sharedPreferences = this.getSharedPreferences("AI_Voice_Gemini_ClickPrefs", 0);
        this.adtopviewcontainer = (FrameLayout) findViewById(R.id.adtopviewcontainer);
        this.adContainerView = (FrameLayout) findViewById(R.id.adviewcontainer);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        this.mInAppMessaging = inAppMessaging;
        if (inAppMessaging == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        FirebaseInAppMessaging inAppMessaging2 = this.mInAppMessaging;
        if (inAppMessaging2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
            throw null;
        }
        inAppMessaging2.setMessagesSuppressed(false);
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // When the top banner tag is come, the container is shown and AdRunnable with 0 is run on
        // the UI thread.
        if (remoteConfig.e("app_topbanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout = this.adtopviewcontainer;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                throw null;
            }
            frameLayout.setVisibility(View.VISIBLE);
            runOnUiThread(new AdRunnable(this, 0));
        } else {
            // Otherwise an AdView is created with the banner unit id, yet its container is hidden;
            // onPause, onResume and onDestroy act only on AdViews that are non-null.
            this.topAdView = new AdView(this);
            String string = this.getResources().getString(R.string.banner_ad_unit_id);
            this.topAdView.setAdUnitId(string);
            FrameLayout frameLayout2 = this.adtopviewcontainer;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                throw null;
            }
            frameLayout2.setVisibility(View.GONE);
        }
        // Same choice for the bottom banner, using AdRunnable with 1 and the bottom container.
        if (remoteConfig.e("app_bottombanner_tag").equalsIgnoreCase("come")) {
            FrameLayout frameLayout3 = this.adContainerView;
            if (frameLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout3.setVisibility(View.VISIBLE);
            runOnUiThread(new AdRunnable(this, 1));
        } else {
            this.bottomAdView = new AdView(this);
            String string2 = this.getResources().getString(R.string.banner_ad_unit_id);
            this.bottomAdView.setAdUnitId(string2);
            FrameLayout frameLayout4 = this.adContainerView;
            if (frameLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
            frameLayout4.setVisibility(View.GONE);
        }
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        // Views are looked up here, before the date check below calls updateCounter, which reads
        // counterTextView.
        this.send = (FloatingActionButton) findViewById(R.id.send);
        this.tvMax = (TextView) findViewById(R.id.tvMax);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyler);
        this.counterTextView = (TextView) findViewById(R.id.countertextview);
        FloatingActionButton floatingActionButton = this.send;
        if (floatingActionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("send");
            throw null;
        }
        floatingActionButton.setOnClickListener(this);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with this activity both as its context and as its ChatHostContext, and with the
        // messages list.
        ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(this, this.messages, this);
        this.adapter = chatMessageAdapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView2.setAdapter(chatMessageAdapter);
        // Reset the daily click count when the date changes; stays -1 if the date can't be read.
        int today = -1;
        try {
            // The pattern yields eight digits of year, month and day; parsed as an int it changes
            // once per calendar day in the default time zone.
            String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
            Intrinsics.checkNotNull(date);
            today = Integer.parseInt(date);
        } catch (Exception ignored) {
        }
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // With no stored date the default -1 differs from any parsed day, so the first run writes
        // a zero count and today's number.
        if (today != sharedPreferences.getInt("LastResetDate", -1)) {
            SharedPreferences sharedPreferences2 = this.sharedPreferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            editor.putInt("ClickCount", 0);
            editor.putInt("LastResetDate", today);
            editor.apply();
            // Refreshes the counter to 5 straight after a reset.
            updateCounter();
        }
        SharedPreferences sharedPreferences3 = this.sharedPreferences;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        int clickCount = sharedPreferences3.getInt("ClickCount", 0);
        int remaining = 5 - clickCount;
        // A stored count of 6 gives -1 here, which is written first and then replaced by "0" in
        // the limit block below.
        if (remaining == 0) {
            TextView textView = this.counterTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("counterTextView");
                throw null;
            }
            textView.setText("0");
        } else {
            TextView textView2 = this.counterTextView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("counterTextView");
                throw null;
            }
            textView2.setText(String.valueOf(remaining));
        }
        // A count of 5 or more at start disables sending at once, whereas onClick disables only
        // when a tap makes the count 6.
        if (clickCount >= 5) {
            FloatingActionButton floatingActionButton2 = this.send;
            if (floatingActionButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("send");
                throw null;
            }
            floatingActionButton2.setEnabled(false);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            recyclerView3.setVisibility(View.GONE);
            TextView textView3 = this.tvMax;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvMax");
                throw null;
            }
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = this.counterTextView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("counterTextView");
                throw null;
            }
            textView4.setText("0");
        }
        // Preloads an interstitial so handleAdCount can find one held.
        loadInterstitialAd();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Both banners are destroyed before the superclass teardown; a banner never created is
        // skipped by the null checks.
        AdView bannerAdView = this.bottomAdView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        AdView bannerAdView2 = this.topAdView;
        if (bannerAdView2 != null) {
            bannerAdView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Clears the adapter's own messages list and reports the removal of all old rows, using
        // the size read before clear.
        if (itemId == R.id.clear_chat) {
            ChatMessageAdapter chatMessageAdapter = this.adapter;
            if (chatMessageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList arrayList = chatMessageAdapter.messages;
            int size = arrayList.size();
            arrayList.clear();
            chatMessageAdapter.notifyItemRangeRemoved(0, size);
            handleAdCount();
        } else if (itemId == android.R.id.home) {
            Intent intent = new Intent(this, (Class<?>) MainActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, returning to an existing
            // MainActivity clears the screens above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCount();
        }
        // After handling, the item is passed on to onOptionsItemSelected, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Banners pause before the superclass pauses, and in onResume they resume after the
        // superclass has resumed.
        AdView bannerAdView = this.bottomAdView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        AdView bannerAdView2 = this.topAdView;
        if (bannerAdView2 != null) {
            bannerAdView2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView bannerAdView = this.bottomAdView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        AdView bannerAdView2 = this.topAdView;
        if (bannerAdView2 != null) {
            bannerAdView2.resume();
        }
    }

    @Override
    public final void translateMessage(int position, boolean isUser) {
        try {
            String encoded;
            ArrayList arrayList = this.messages;
            // The row is fetched before any check, so a bad position throws
            // IndexOutOfBoundsException, which the catch below rethrows unchanged.
            ChatMessage chatMessage = (ChatMessage) arrayList.get(position);
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, this.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a row not already loading is swapped for a Please wait... copy with the loading
            // flag set; a row already loading keeps its content.
            if (position >= 0 && position < arrayList.size() && !((ChatMessage) arrayList.get(position)).loading) {
                String string = "Please wait...";
                replaceMessage(position, isUser ? ChatMessage.copy((ChatMessage) arrayList.get(position), string, true) : ChatMessage.copy((ChatMessage) arrayList.get(position), string, true));
            }
            // Read from chatMessage, the object fetched before the swap, so the coroutine gets the
            // user's text and not the placeholder.
            String text = chatMessage.text;
            // Clears the shared static result before the new request starts.
            TranslationState.translatedHindi = "";
            kotlin.jvm.internal.Ref.ObjectRef textRef = new kotlin.jvm.internal.Ref.ObjectRef();
            // An empty text makes charAt(0) throw StringIndexOutOfBoundsException, which
            // propagates through the catch.
            char lowerCase = Character.toLowerCase(text.charAt(0));
            String rest = text.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            // Only the first character is lower-cased: "Hello World" becomes "hello World", and
            // URL encoding then gives "hello+World", since URLEncoder turns spaces into plus
            // signs.
            textRef.element = lowerCase + rest;
            // The Charset overload exists from API 33; older devices use the charset-name form,
            // which declares the checked UnsupportedEncodingException.
            if (Build.VERSION.SDK_INT >= 33) {
                encoded = URLEncoder.encode((String) textRef.element, StandardCharsets.UTF_8);
            } else {
                encoded = URLEncoder.encode((String) textRef.element, "UTF-8");
            }
            textRef.element = encoded;
            // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
            // destroyed; it gets the encoded text, the row position, the user flag and the
            // original text.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TranslateCoroutine(this, textRef, position, isUser, text, null), 3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (from URLEncoder) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown as it is; the return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
