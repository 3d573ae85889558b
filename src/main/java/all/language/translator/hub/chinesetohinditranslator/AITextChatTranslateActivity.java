/*
 * Runs a chat screen where the user sends text to a generative model and can have rows translated.
 * The limit is five sends a day, counted in shared preferences. Banner and interstitial ads are
 * controlled by Firebase Remote Config. onCreate must run first because it sets up every view, the
 * model, the preferences and the adapter. onClick counts a send, appends the user's row and
 * launches SendMessageTask. translateMessage, reached through ChatHostContext, marks a row as
 * waiting and launches TranslateTask, which gets an encoded copy of the text. The messages list is
 * passed to the adapter, and rows are addressed by index. Most user actions also advance the
 * shared AdCounter through handleAdCounter.
 */
package all.language.translator.hub.chinesetohinditranslator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import runnables.ScrollRunnable;

import com.google.android.material.snackbar.Snackbar;

import com.google.ai.client.generativeai.GenerativeModel;

import config.AdConfig;

import util.AdCounter;
import util.NetworkUtils;

import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.AdView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.AdActivityBinder;
import app.translate.AdBannerRunnable;
import app.translate.AdDismissCallback;
import app.translate.AdViewHolder;
import app.translate.ChatHostContext;
import app.translate.ChatMessage;
import app.translate.ChatMessageAdapter;
import app.translate.RemoteConfigProvider;
import app.translate.SendMessageTask;
import app.translate.TranslateTask;
import app.translate.TranslationState;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import coroutines.CoroutineLauncher;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import com.google.android.gms.ads.AdRequest;


public final class AITextChatTranslateActivity
        extends AppCompatActivity
        implements View.OnClickListener,
        ChatHostContext {

    /**
     * The banner tags in onCreate and every threshold in handleAdCounter are read from this one
     * config.
     */
    public final FirebaseRemoteConfig remoteConfig
            = RemoteConfigProvider.getRemoteConfig();

    /**
     * Registered with the back dispatcher in onCreate, so it is only active after that point.
     */
    public final BackPressCallback backCallback = new BackPressCallback(this, 1);
    /**
     * Rows of ChatMessage shown by the adapter; translateMessage, replaceMessage and the loading
     * helpers all address rows by their index in this list.
     */
    public final ArrayList messages = new ArrayList();
    public FrameLayout bottomAdContainer, topAdContainer;
    public FloatingActionButton sendButton;
    public EditText inputField;
    public InterstitialAd interstitialAd;
    public AdView topAdView, bottomAdView;
    public SharedPreferences sharedPreferences;
    public FirebaseAnalytics analytics;
    public TextView counterText,
            maxLimitText;
    public Toolbar toolbar;
    public ChatMessageAdapter chatAdapter;
    public GenerativeModel translator;
    public RecyclerView recyclerView;
    public FirebaseInAppMessaging inAppMessaging;
    public final static int NONE = 0;

    // Removes the first waiting row: marked as loading and with no text, unlike a row whose
    // translation is under way.
    public static final void removeLoadingMessage(AITextChatTranslateActivity activity) {
        ArrayList list = activity.messages;
        Iterator iterator = list.iterator();
        int index = 0;
        // Linear search for the first matching row; index becomes -1 when the list has no match,
        // so nothing is removed.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            ChatMessage message = (ChatMessage) iterator.next();
            if (message.loading && message.text.isEmpty()) {
                break;
            }
            index++;
        }
        if (index != -1) {
            // The holder is null when the row is not currently laid out, so the handler cleanup
            // only runs for visible rows.
            ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(index);
            if (holder instanceof AdViewHolder) {
                ((AdViewHolder) holder).handler.removeCallbacksAndMessages(null);
            }
            list.remove(index);
            activity.chatAdapter.notifyItemRangeRemoved(index, 1);
        }
    }

    // Appends an empty placeholder message marked as loading.
    public static final void addLoadingMessage(AITextChatTranslateActivity activity) {
        ArrayList list = activity.messages;
        // Text empty, not sent by the user, loading true, which is the shape removeLoadingMessage
        // searches for.
        list.add(new ChatMessage("", false, true));
        int size = list.size();
        // Notifies the new last position, for example index 3 when the list grows to 4 rows.
        activity.chatAdapter.notifyItemRangeInserted(size - 1, 1);
        activity.recyclerView.scrollToPosition(list.size() - 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ai_text_chat);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.ai_text_chat));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionbar = getSupportActionBar();
            Objects.requireNonNull(actionbar);
            actionbar.setDisplayHomeAsUpEnabled(true);

            ActionBar actionbar2 = getSupportActionBar();
            Objects.requireNonNull(actionbar2);
            actionbar2.setHomeButtonEnabled(true);
        }

        // The model name and key come from static fields on TranslationState, so they must be set
        // before this screen opens.
        translator = new GenerativeModel(
                TranslationState.modelName,
                TranslationState.apiKey);
        AdConfig.appOpenFlag = "come";
        sharedPreferences = getSharedPreferences(
                "AI_Text_Gemini_ClickPrefs",
                MODE_PRIVATE);

        topAdContainer = findViewById(R.id.banner_ad_view_container);
        bottomAdContainer = findViewById(R.id.adContainerView);
        analytics = FirebaseAnalytics.getInstance(this);

        inAppMessaging = FirebaseInAppMessaging.getInstance();
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        inAppMessaging.setMessagesSuppressed(false);

        // The banner is shown only when the config string equals "come", ignoring case. Otherwise
        // an AdView is built but its container is hidden, so the lifecycle methods below still
        // find a non-null view.
        if (remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            topAdContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new AdBannerRunnable(this, 0));
        } else {
            topAdView = new AdView(this);
            topAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            topAdContainer.setVisibility(View.GONE);
        }

        if (remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {

            bottomAdContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new AdBannerRunnable(this, 1));
        } else {
            bottomAdView = new AdView(this);
            bottomAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bottomAdContainer.setVisibility(View.GONE);
        }
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        inputField = findViewById(R.id.typehere);
        sendButton = findViewById(R.id.send);
        maxLimitText = findViewById(R.id.countsuccesstext);
        recyclerView = findViewById(R.id.recyler);
        counterText = findViewById(R.id.countertextview);

        sendButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this)); // = vertical orientation

        chatAdapter = new ChatMessageAdapter(
                this,
                messages,
                this);
        recyclerView.setAdapter(chatAdapter);

        // Today becomes an eight-digit yyyyMMdd number. If formatting or parsing fails it stays
        // -1, and that matches the stored default on a first run, so no reset happens then.
        int todayDate = -1;
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat todayDay = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String str = todayDay.format(new Date());
            todayDate = Integer.parseInt(Objects.requireNonNull(str));
        } catch (Exception e) {
        }

        // On a new day the stored send count goes back to zero and the date is saved, so the limit
        // applies per calendar day.
        if (todayDate != sharedPreferences.getInt("LastResetDate", -1)) {
            @SuppressLint("CommitPrefEdits")
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("ClickCount", 0);
            editor.putInt("LastResetDate", todayDate);
            editor.apply();
            updateCounter();
        }
        int clickCount = sharedPreferences.getInt("ClickCount", 0);
        // For example, a stored count of 3 shows "2" remaining.
        int remaining = 5 - clickCount;

        if (remaining == 0) {
            counterText.setText("0");
        } else {
            counterText.setText(String.valueOf(remaining));
        }
        // At five or more sends, sending is disabled and the chat list is swapped for the limit
        // message before the user can type.
        if (clickCount >= 5) {
            sendButton.setEnabled(false);
            recyclerView.setVisibility(View.GONE);
            maxLimitText.setVisibility(View.VISIBLE);
            counterText.setText("0");
        }
        // Preloads an interstitial so handleAdCounter has one ready to show.
        loadInterstitial();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        if (topAdView != null) {
            topAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.clear_chat) {
            // The size is read before clearing so the removal notice covers every old row.
            ArrayList items = chatAdapter.messages;
            int size = items.size();
            items.clear();
            chatAdapter.notifyItemRangeRemoved(0, size);
            handleAdCounter();
        } else if (id == android.R.id.home) {
            // CLEAR_TOP returns to an existing MainActivity instance instead of stacking a new
            // one.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Either banner may be null, depending on the branch taken in onCreate, hence the checks.
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        if (topAdView != null) {
            topAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
        if (topAdView != null) {
            topAdView.resume();
        }
    }

    /**
     * Appends a finished row (not loading), notifies its position and scrolls to it.
     */
    public final void addMessage(String msg, boolean isSent) {
        messages.add(new ChatMessage(
                msg,
                isSent,
                false));
        int size = messages.size();
        chatAdapter.notifyItemRangeInserted(size - 1, 1);
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onClick(View inputView) {
        if (inputView != null && inputView.getId() == R.id.send) {
            if (NetworkUtils.isConnected(this)) {
                // The count grows before the limit and blank-text checks, so every tap while
                // online uses one send. A stored 4 becomes 5 and is still sent; a stored 5 becomes
                // 6 and hits the limit.
                int clickCount = sharedPreferences.getInt("ClickCount", 0) + 1;

                @SuppressLint("CommitPrefEdits")
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("ClickCount", clickCount);
                editor.apply();

                if (clickCount >= 6) {
                    sendButton.setEnabled(false);
                    recyclerView.setVisibility(View.GONE);
                    maxLimitText.setVisibility(View.VISIBLE);

                    Toast.makeText(
                            this,
                            getResources().getString(R.string.daily_limit_reached),
                            Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    maxLimitText.setVisibility(View.GONE);
                    String messageStr = inputField.getText().toString();
                    if (!StringsKt.isBlank(messageStr)) {
                        addMessage(
                                messageStr,
                                true);

                        // The task receives this activity and the captured text; the remaining
                        // arguments are handed unchanged to CoroutineLauncher on the lifecycle
                        // scope.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this),
                                null,
                                null,
                                new SendMessageTask(this, messageStr, null),
                                3);
                        // Safe to clear here because the text was already captured in messageStr.
                        inputField.getText().clear();
                        handleAdCounter();
                    } else {
                        Snackbar.make(inputView, getString(R.string.enter_source_language), Snackbar.LENGTH_SHORT).show();
                        handleAdCounter();
                    }
                }
                // Refreshes the remaining-sends label whichever branch ran above.
                updateCounter();
            } else {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void translateMessage(int index, boolean lastMsg) {
        try {
            ArrayList arrayList = messages;
            final ChatMessage chatMessage = (ChatMessage) arrayList.get(index);

            String messageStr = chatMessage.text;
            if (NetworkUtils.isConnected(this)) {
                if (index >= 0 && index < arrayList.size()) {
                    ChatMessage replacedMessage = (ChatMessage) arrayList.get(index);
                    if (!replacedMessage.loading) {
                        String replacement = "Please wait...";

                        // Both branches build the same copy: the text "Please wait..." with the
                        // loading flag set.
                        ChatMessage copyMessage = lastMsg
                                ? ChatMessage.copy(replacedMessage, replacement, true)
                                : ChatMessage.copy(replacedMessage, replacement, true);

                        replaceMessage(index, copyMessage);
                    }
                }
                // Clears the shared static result field before a new translation starts.
                TranslationState.translatedHindi = "";

                Ref.ObjectRef str = new Ref.ObjectRef();
                // Lowercases only the first character, for example "Hello World" becomes "hello
                // World". Empty text makes charAt throw, and the catch below rethrows that.
                char str2 = Character.toLowerCase(messageStr.charAt(0));

                String str3 = messageStr.substring(1);
                String lowered = str2 + str3;
                str.element = lowered;

                // URLEncoder.encode(String, Charset) needs API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    str.element = URLEncoder.encode(lowered, StandardCharsets.UTF_8);
                } else {
                    str.element = URLEncoder.encode(lowered, "UTF-8");
                }

                // The encoded text travels in a Ref.ObjectRef holder, with the row index, the
                // lastMsg flag and the original text, so the task can write its result back to
                // that row.
                CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(this),
                        null,
                        null,
                        new TranslateTask(this,
                                str, index, lastMsg,
                                messageStr, null),
                        3);
            } else {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Indexes outside the list are ignored. The row is swapped in place and the refresh is posted
     * to the UI thread through ScrollRunnable.
     */
    public final void replaceMessage(int p, ChatMessage translatedMessage) {
        if (p >= 0) {
            ArrayList arrayList = messages;
            if (p < arrayList.size()) {
                arrayList.set(p, translatedMessage);
                runOnUiThread(new ScrollRunnable(p, 2, this));
            }
        }
    }

    public final void updateCounter() {
        int clickCount = sharedPreferences.getInt("ClickCount", 0);
        int remaining = 5 - clickCount;
        // Clamps the label at zero, so a count of 6 shows "0" and not "-1".
        if (clickCount >= 5) {
            counterText.setText("0");
        } else {
            counterText.setText(String.valueOf(remaining));
        }
    }

    public final void handleAdCounter() {
        // The shared count is checked against config numbers in order. At ads_count it resets to
        // count_reset and shows the interstitial, or loads one if none is held. At load_ads_count
        // it preloads; at in_app_ads_count it may log an event. Otherwise it adds count_increment.
        // For example, with ads_count 3, count_reset 0 and increment 1, counts 0 to 2 step up and
        // 3 shows an ad.
        if (AdCounter.count == (int) remoteConfig.getNumber("ads_count")) {

            AdCounter.count = (int) remoteConfig.getNumber("count_reset");
            if (this.interstitialAd != null) {

                // The dismiss callback is attached before show so it is in place when the ad
                // closes.
                this.interstitialAd.setDismissCallback(new AdDismissCallback(this, 0));

                InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else {
                loadInterstitial();
            }
        } else {
            if (AdCounter.count == (int) remoteConfig.getNumber("load_ads_count")) {
                AdCounter.count += (int) remoteConfig.getNumber("count_increment");
                loadInterstitial();
            } else {
                if (AdCounter.count == (int) remoteConfig.getNumber("in_app_ads_count")) {
                    AdCounter.count += (int) remoteConfig.getNumber("count_increment");

                    // The event is logged only when the inapp_ads string is "on", ignoring case.
                    if (remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
                        FirebaseAnalytics firebaseAnalytics = this.analytics;
                        firebaseAnalytics.logEvent("inapp_ads", new Bundle());
                    }
                } else {
                    AdCounter.count += (int) remoteConfig.getNumber("count_increment");
                }
            }
        }
    }

    /**
     * The load result goes to the AdActivityBinder callback; handleAdCounter reads interstitialAd
     * to decide whether to show or load.
     */
    public final void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitialAd),
                adRequest,
                new AdActivityBinder(this, 0));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable escapes as itself; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
