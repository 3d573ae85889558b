/*
 * Runs a voice chat. The mic starts the system recogniser through speechLauncher, and
 * onSpeechResult adds the best match as a bubble and, when the device is online, passes it to
 * TranslateRunnable on a new thread. The language pair sits in AdCounter's static fields, which
 * the other screens share, so a swap here changes it for them too. Swapping, the mic, clearing the
 * chat and going home each advance the shared ad counter in handleAdCounter. An interstitial is
 * loaded in onCreate and reloaded through AdDismissCallback 12 after each one closes or fails.
 */
package all.language.translator.hub.chinesetohinditranslator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import util.BannerUtils;
import app.translate.CategoryAdapter;
import app.translate.ListItem;
import app.translate.MainHandler;
import app.translate.RemoteConfigProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.List;
import translation.TranslateRunnable;
import util.AdCounter;
import util.NetworkUtils;

/**
 * Chat-style voice translation, the voice counterpart of the text chat: speech in the source
 * language, recognised by the system recogniser, becomes a bubble and is translated on a
 * background thread; the translation (MainHandler kind 4) is the answering bubble.
 */
public final class VoiceChatTranslateActivity extends AppCompatActivity implements View.OnClickListener {
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();
    public final MainHandler handler = new MainHandler(this, Looper.getMainLooper(), 4);
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 15);
    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires; registering later, for example in onClick, throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher<Intent> speechLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSpeechResult);

    public TextView sourceLanguage;
    public TextView targetLanguage;
    public ImageView swapButton;
    public FloatingActionButton micButton;
    public RecyclerView recyclerView;
    public CategoryAdapter chatAdapter;
    public FrameLayout topAdContainer;
    public FrameLayout bottomAdContainer;
    public AdView topBannerAd;
    public AdView bottomBannerAd;
    public InterstitialAd interstitialAd;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.voice_chat));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        config.AdConfig.appOpenFlag = "come";
        analytics = FirebaseAnalytics.getInstance(this);
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        inAppMessaging.setMessagesSuppressed(false);
        topAdContainer = findViewById(R.id.adtopviewcontainer);
        bottomAdContainer = findViewById(R.id.adviewcontainer);
        if (remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            topAdContainer.setVisibility(View.VISIBLE);
            // Called on the main thread, runOnUiThread runs the lambda at once, so topBannerAd is
            // set before onCreate returns.
            runOnUiThread(() -> topBannerAd = BannerUtils.loadBanner(this, topAdContainer, "top"));
        } else {
            topAdContainer.setVisibility(View.GONE);
        }
        if (remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            bottomAdContainer.setVisibility(View.VISIBLE);
            runOnUiThread(() -> bottomBannerAd = BannerUtils.loadBanner(this, bottomAdContainer, "bottom"));
        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        sourceLanguage = findViewById(R.id.sourcelanguage);
        targetLanguage = findViewById(R.id.targetlanguage);
        swapButton = findViewById(R.id.swap);
        micButton = findViewById(R.id.mic);
        recyclerView = findViewById(R.id.recyclerView);
        // The labels take the pair already held in AdCounter, which other screens may have
        // changed.
        sourceLanguage.setText(AdCounter.sourceLanguage);
        targetLanguage.setText(AdCounter.targetLanguage);
        swapButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Bubbles are held only in this adapter and start empty on every creation of the activity.
        chatAdapter = new CategoryAdapter(this, new ArrayList());
        recyclerView.setAdapter(chatAdapter);
        loadInterstitialAd();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.swap) {
            swapButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
            // Name, code and locale tag are three parallel pairs and must be swapped together; the
            // recogniser reads sourceLocaleTag, so a partial swap would listen in the wrong
            // language. Bubbles already shown stay as they are.
            String language = AdCounter.sourceLanguage;
            AdCounter.sourceLanguage = AdCounter.targetLanguage;
            AdCounter.targetLanguage = language;
            String code = AdCounter.sourceCode;
            AdCounter.sourceCode = AdCounter.targetCode;
            AdCounter.targetCode = code;
            String localeTag = AdCounter.sourceLocaleTag;
            AdCounter.sourceLocaleTag = AdCounter.targetLocaleTag;
            AdCounter.targetLocaleTag = localeTag;
            sourceLanguage.setText(AdCounter.sourceLanguage);
            targetLanguage.setText(AdCounter.targetLanguage);
            handleAdCounter();
        } else if (v.getId() == R.id.mic) {
            startSpeech();
            // The counter advances on every mic press, even when startSpeech found no recogniser.
            handleAdCounter();
        }
    }

    /** Asks the system recogniser for speech in the source language. */
    public void startSpeech() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recogniser listens in the current source locale tag, so a swap changes the spoken
        // language expected.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, AdCounter.sourceLocaleTag);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));
        // launch throws ActivityNotFoundException when no installed app handles speech
        // recognition; the toast reports this instead of letting the screen crash.
        try {
            speechLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.speech_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /** The recognised text becomes the user's bubble and, when online, is translated. */
    public void onSpeechResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled recognition, or one with no data, adds nothing to the chat.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // The recogniser lists results in descending confidence, so item 0 is the best match; a
        // null list, an empty list or a blank first result is dropped.
        if (texts == null || texts.isEmpty() || texts.get(0).trim().isEmpty()) {
            return;
        }
        String text = texts.get(0).trim();
        chatAdapter.addItem(new ListItem(text, true));
        // Scrolls to the new last index, item count minus one.
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        if (NetworkUtils.isConnected(this)) {
            // Each utterance gets its own new thread, so several translations can be running at
            // once, and nothing here puts them in order.
            new Thread(new TranslateRunnable(text, 15, this)).start();
        } else {
            // Offline, the bubble stays without an answer; the text is not kept for a later try.
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    // Advances the shared ad counter and shows, loads or logs an ad depending on the remote thresholds
    public void handleAdCounter() {
        // The thresholds are checked in the same order as on the other screens. Example with
        // ads_count 5 and count_reset 0: a count of 5 shows the held ad, or starts a load, and
        // becomes 0 with no increment.
        if (AdCounter.count == (int) remoteConfig.getDouble("ads_count")) {
            AdCounter.count = (int) remoteConfig.getDouble("count_reset");
            // Null when no load has delivered yet or the last ad was used; this turn then only
            // starts a load.
            if (interstitialAd != null) {
                // 12 is this screen's number in AdDismissCallback, which nulls interstitialAd and
                // starts the next load.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 12));
                interstitialAd.show(this);
            } else {
                loadInterstitialAd();
            }
            return;
        }
        if (AdCounter.count == (int) remoteConfig.getDouble("load_ads_count")) {
            AdCounter.count += (int) remoteConfig.getDouble("count_increment");
            loadInterstitialAd();
            return;
        }
        // The in-app test is taken before the increment. With in_app_ads_count 4 and
        // count_increment 1, a count of 4 becomes 5 and then logs inapp_ads only if inapp_ads is
        // "on".
        boolean inAppAds = AdCounter.count == (int) remoteConfig.getDouble("in_app_ads_count");
        AdCounter.count += (int) remoteConfig.getDouble("count_increment");
        if (inAppAds && remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
            analytics.logEvent("inapp_ads", new Bundle());
        }
    }

    public void loadInterstitialAd() {
        // The load completes later, so handleAdCounter called soon after can still find
        // interstitialAd null.
        InterstitialAd.load(this, getString(R.string.interstitialAd), new AdRequest.Builder().build(), new AdActivityBinder(this, 12));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear_chat) {
            // The size is taken before clear, because afterwards it is 0 and the removed range
            // would be empty.
            int size = chatAdapter.items.size();
            chatAdapter.items.clear();
            chatAdapter.notifyItemRangeRemoved(0, size);
            handleAdCounter();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in
            // the task, this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Each banner field is null-checked because a hidden container means that banner was never
        // loaded.
        if (bottomBannerAd != null) {
            bottomBannerAd.pause();
        }
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bottomBannerAd != null) {
            bottomBannerAd.resume();
        }
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bottomBannerAd != null) {
            bottomBannerAd.destroy();
        }
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        super.onDestroy();
    }
}
