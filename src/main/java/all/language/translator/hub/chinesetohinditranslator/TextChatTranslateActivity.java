/*
 * Runs a chat-style translation screen. Text from the input box is added to the list as a
 * ListItem, then trimmed and passed to a TranslateRunnable on a new thread when the device is
 * connected. The source and target language names, codes and locale tags are static fields of
 * AdCounter, and the swap button exchanges each pair there before refreshing the two labels.
 * Banners, an interstitial load and handleAdCounter follow the same remote config rules as the
 * subcategory screen. The counter advances on swaps, sends, clearing the chat and up presses, and
 * up presses return to MainActivity.
 */
package all.language.translator.hub.chinesetohinditranslator;

import com.google.android.material.snackbar.Snackbar;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;
import util.BannerUtils;
import util.NetworkUtils;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.translate.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import translation.TranslateRunnable;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.CategoryAdapter;
import app.translate.ListItem;
import app.translate.MainHandler;
import app.translate.RemoteConfigProvider;
import translate.TextChatBannerTask;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class TextChatTranslateActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int INITIAL_COUNT = 0;

    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();

    /**
     * View references set in onCreate; each is checked where it is used and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public TextView sourceLanguage;
    public TextView targetLanguage;
    public EditText inputText;
    public FloatingActionButton sendButton;
    public RecyclerView recyclerView;

    /**
     * Built in onCreate with this activity and an empty list; sends add to it and clear_chat
     * empties its items.
     */
    public CategoryAdapter chatAdapter;
    public ImageView swapButton;
    public Toolbar toolbar;
    public AdView bottomBannerAd;
    public AdView topBannerAd;
    public FrameLayout bottomAdContainer;
    public FrameLayout topAdContainer;
    public InterstitialAd interstitialAd;
    public final MainHandler handler;
    public FirebaseAnalytics analytics;
    public FirebaseInAppMessaging inAppMessaging;

    public final BackPressCallback backPressedCallback;

    public TextChatTranslateActivity() {
        // Looper.myLooper() is null on a thread without a looper, so checkNotNull makes
        // construction fail there; MainHandler selector 2 is bound to the constructing thread's
        // looper.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        this.handler = new MainHandler(this, looper, 2);
        // Selector 10 gives this screen's back-press callback, which is registered in onCreate.
        this.backPressedCallback = new BackPressCallback(this, 10);
    }

    // Advances the shared ad counter and shows, loads or logs an ad depending on the remote thresholds
    public final void handleAdCounter() {
        // Same rules as the subcategory screen's version, but with selector 7 for the dismiss
        // callback and loads; because AdCounter.count is static, actions on either screen advance
        // the same count. Example with ads_count 2, load_ads_count 1, in_app_ads_count 3,
        // count_increment 1 and count_reset 0: a swap at 0 steps to 1, a send at 1 starts a load
        // and steps to 2, and the next action resets to 0.
        int current = AdCounter.count;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        if (current == (int) remoteConfig.d("ads_count")) {
            // The reset comes before the ad check, so when no ad is held only a fresh load starts
            // and the cycle begins again.
            AdCounter.count = (int) remoteConfig.d("count_reset");
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.b(new AdDismissCallback(this, 7));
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
        if (AdCounter.count != (int) remoteConfig.d("in_app_ads_count")) {
            AdCounter.count += (int) remoteConfig.d("count_increment");
            return;
        }
        AdCounter.count += (int) remoteConfig.d("count_increment");
        // This throws if analytics is still null, so it must not run before onCreate assigns it.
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
    public void onClick(View v) {
        Intrinsics.checkNotNull(v);
        // v must be non-null; only the swap and send ids reach a branch, and any other view does
        // nothing.
        if (v.getId() == R.id.swap) {
            // The rotation only animates the swap icon; the swap below runs at once and does not
            // wait for it.
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            View view = this.swapButton;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swap");
                throw null;
            }
            view.startAnimation(loadAnimation);
            // Each left/right pair is swapped by concatenating and splitting again
            String joined = AdCounter.sourceLanguage.concat(AdCounter.targetLanguage);
            Intrinsics.checkNotNullParameter(joined, "<set-?>");
            AdCounter.sourceLanguage = joined;
            // Example: source Chinese and target Hindi join to ChineseHindi, 12 chars; the first
            // 12 − 5 = 7 chars become the new target Chinese and the rest becomes the new source
            // Hindi. The split uses the old target's length, so it works for any pair of strings,
            // empty ones included.
            String substring = joined.substring(0, joined.length() - AdCounter.targetLanguage.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            AdCounter.targetLanguage = substring;
            String substring2 = AdCounter.sourceLanguage.substring(substring.length());
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            AdCounter.sourceLanguage = substring2;
            TextView textView = this.sourceLanguage;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sourcelanguage");
                throw null;
            }
            // The labels are refreshed from the swapped names before the codes and locale tags are
            // swapped.
            textView.setText(substring2);
            TextView textView2 = this.targetLanguage;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetlanguage");
                throw null;
            }
            textView2.setText(AdCounter.targetLanguage);
            // The language codes and then the locale tags are exchanged by the same join-and-split
            // steps, so all three pairs stay matched.
            String joined2 = AdCounter.sourceCode.concat(AdCounter.targetCode);
            Intrinsics.checkNotNullParameter(joined2, "<set-?>");
            AdCounter.sourceCode = joined2;
            String substring3 = joined2.substring(0, joined2.length() - AdCounter.targetCode.length());
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            AdCounter.targetCode = substring3;
            String substring4 = AdCounter.sourceCode.substring(substring3.length());
            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
            AdCounter.sourceCode = substring4;
            String joined3 = AdCounter.sourceLocaleTag.concat(AdCounter.targetLocaleTag);
            Intrinsics.checkNotNullParameter(joined3, "<set-?>");
            AdCounter.sourceLocaleTag = joined3;
            String substring5 = joined3.substring(0, joined3.length() - AdCounter.targetLocaleTag.length());
            Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
            AdCounter.targetLocaleTag = substring5;
            String substring6 = AdCounter.sourceLocaleTag.substring(substring5.length());
            Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
            AdCounter.sourceLocaleTag = substring6;
            // A swap counts as one action toward the ad thresholds.
            handleAdCounter();
            return;
        }
        if (v.getId() == R.id.send) {
            EditText editText = this.inputText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("typehere");
                throw null;
            }
            // The text is read twice from the same EditText: input is used only for the blank
            // check, while text is what is shown and translated.
            String text = editText.getText().toString();
            EditText editText3 = this.inputText;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("typehere");
                throw null;
            }
            String input = editText3.getText().toString();
            // Skips characters up to a space from both ends
            int start = 0;
            boolean startFound = false;
            int end = input.length() - 1;
            while (start <= end) {
                // A char counts as blank when its code is 32 or less, which covers space, tab and
                // newline. Example: for " hi " (length 4), start stops at 1, end moves from 3 to
                // 2, and subSequence(1, 3) is "hi". An empty or all-blank input ends with start
                // past end, giving an empty result.
                boolean blank = Intrinsics.compare(input.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (blank) {
                        start++;
                    } else {
                        startFound = true;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    end--;
                }
            }
            // The untrimmed text is added to the chat before the connection check, so the entry
            // appears even when nothing gets translated.
            if (input.subSequence(start, end + 1).toString().length() > 0) {
                ListItem listItem = new ListItem(text, true);
                CategoryAdapter textChatAdapter = this.chatAdapter;
                // checkNotNull throws if onCreate has not built the adapter yet.
                Intrinsics.checkNotNull(textChatAdapter);
                textChatAdapter.addItem(listItem);
                if (text.length() > 0) {
                    // With no connection, a short toast says so and no thread starts, but the
                    // input is still cleared below.
                    if (NetworkUtils.isConnected(this)) {
                        int end2 = text.length() - 1;
                        int start2 = 0;
                        boolean startFound2 = false;
                        // Trims text the same way as the loop above; the resulting bounds go to
                        // BannerUtils.subSequenceString together with the text.
                        while (start2 <= end2) {
                            boolean blank2 = Intrinsics.compare(text.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                            if (!startFound2) {
                                if (blank2) {
                                    start2++;
                                } else {
                                    startFound2 = true;
                                }
                            } else {
                                if (!blank2) {
                                    break;
                                }
                                end2--;
                            }
                        }
                        String text2 = BannerUtils.subSequenceString(end2, 1, start2, text);
                        // Each send starts its own plain thread with TranslateRunnable selector
                        // 13, keeping the UI thread free while the translation runs.
                        Thread thread = new Thread(new TranslateRunnable(text2, 13, this));
                        thread.start();
                    } else {
                        String string = getString(R.string.no_internet);
                        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String string2 = getString(R.string.enter_source_language);
                    Toast.makeText(this, string2, Toast.LENGTH_SHORT).show();
                }
                EditText editText2 = this.inputText;
                if (editText2 != null) {
                    // After every non-blank send, connected or not, the input is cleared and the
                    // counter advanced.
                    editText2.setText("");
                    handleAdCounter();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("typehere");
                    throw null;
                }
            }
            // Blank or whitespace-only input adds nothing to the chat; a Snackbar anchored to the
            // clicked view asks for text, and the press still counts toward ads.
            String text3 = getString(R.string.enter_source_language);
            Snackbar.make(v, text3, Snackbar.LENGTH_SHORT).show();
            handleAdCounter();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_chat);
        // Same toolbar pattern as the other screens: a null toolbar, in-app messaging instance or
        // RecyclerView ends in UninitializedPropertyAccessException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.text_chat));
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
                this.topAdContainer = (FrameLayout) findViewById(R.id.adtopviewcontainer);
                this.bottomAdContainer = (FrameLayout) findViewById(R.id.adviewcontainer);
                this.analytics = FirebaseAnalytics.getInstance(this);
                FirebaseInAppMessaging instance = FirebaseInAppMessaging.getInstance();
                this.inAppMessaging = instance;
                if (instance != null) {
                    instance.setAutomaticDataCollectionEnabled(true);
                    FirebaseInAppMessaging inAppMessaging = this.inAppMessaging;
                    if (inAppMessaging != null) {
                        inAppMessaging.setMessagesSuppressed(false);
                        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
                        // Banner slots follow the remote tags as on the subcategory screen, using
                        // TextChatBannerTask selector 0 for the top and 1 for the bottom when the
                        // tag is come.
                        if (remoteConfig.e("app_topbanner_tag").equalsIgnoreCase("come")) {
                            FrameLayout frameLayout = this.topAdContainer;
                            if (frameLayout != null) {
                                frameLayout.setVisibility(View.VISIBLE);
                                runOnUiThread(new TextChatBannerTask(this, 0));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                                throw null;
                            }
                        } else {
                            this.topBannerAd = new AdView(this);
                            AdView banner = this.topBannerAd;
                            String id = getResources().getString(R.string.banner_ad_unit_id);
                            banner.setAdUnitId(id);
                            FrameLayout frameLayout2 = this.topAdContainer;
                            if (frameLayout2 != null) {
                                frameLayout2.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                                throw null;
                            }
                        }
                        if (remoteConfig.e("app_bottombanner_tag").equalsIgnoreCase("come")) {
                            FrameLayout frameLayout3 = this.bottomAdContainer;
                            if (frameLayout3 != null) {
                                frameLayout3.setVisibility(View.VISIBLE);
                                runOnUiThread(new TextChatBannerTask(this, 1));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                                throw null;
                            }
                        } else {
                            this.bottomBannerAd = new AdView(this);
                            AdView banner2 = this.bottomBannerAd;
                            String id2 = getResources().getString(R.string.banner_ad_unit_id);
                            banner2.setAdUnitId(id2);
                            FrameLayout frameLayout4 = this.bottomAdContainer;
                            if (frameLayout4 != null) {
                                frameLayout4.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                                throw null;
                            }
                        }
                        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                        // The language labels are filled from the static AdCounter names, so a
                        // swap made earlier in the process still shows when the screen reopens.
                        this.sourceLanguage = (TextView) findViewById(R.id.sourcelanguage);
                        this.targetLanguage = (TextView) findViewById(R.id.targetlanguage);
                        this.inputText = (EditText) findViewById(R.id.typehere);
                        this.sendButton = (FloatingActionButton) findViewById(R.id.send);
                        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                        this.swapButton = (ImageView) findViewById(R.id.swap);
                        TextView textView = this.sourceLanguage;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sourcelanguage");
                            throw null;
                        }
                        textView.setText(AdCounter.sourceLanguage);
                        TextView textView2 = this.targetLanguage;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("targetlanguage");
                            throw null;
                        }
                        textView2.setText(AdCounter.targetLanguage);
                        ImageView imageView = this.swapButton;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("swap");
                            throw null;
                        }
                        // The swap icon and the send button both go to onClick, which tells them
                        // apart by view id.
                        imageView.setOnClickListener(this);
                        FloatingActionButton floatingActionButton = this.sendButton;
                        if (floatingActionButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("send");
                            throw null;
                        }
                        floatingActionButton.setOnClickListener(this);
                        RecyclerView recyclerView = this.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            // The adapter is created after the layout manager is set and then
                            // attached; starting the interstitial load is the last step.
                            this.chatAdapter = new CategoryAdapter(this, new ArrayList());
                            RecyclerView recyclerView2 = this.recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setAdapter(chatAdapter);
                                loadInterstitialAd();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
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
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated chat_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Destroys whichever banners onCreate built; a slot whose tag was come never got an AdView
        // and stays null.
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
        int itemId = menuItem.getItemId();
        // The size is taken before clearing, so notifyItemRangeRemoved(0, size) covers exactly the
        // old rows; five messages, for example, remove positions 0 to 4. Clearing also counts
        // toward ads.
        if (itemId == R.id.clear_chat) {
            CategoryAdapter textChatAdapter = this.chatAdapter;
            Intrinsics.checkNotNull(textChatAdapter);
            ArrayList list = textChatAdapter.items;
            Intrinsics.checkNotNull(list);
            int size = list.size();
            list.clear();
            textChatAdapter.notifyItemRangeRemoved(0, size);
            handleAdCounter();
        } else if (itemId == android.R.id.home) {
            // Up starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops the screens above
            // an existing MainActivity, and counts toward ads.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
        }
        // Returns the result of super.onOptionsItemSelected.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause and resumed after super.onResume, matching the
        // activity's own pause state.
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
     * Builds a default AdRequest for the interstitial unit id with AdActivityBinder selector 7 as
     * callback; it is called from onCreate and from handleAdCounter.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        String id = getResources().getString(R.string.interstitialAd);
        InterstitialAd.load(this, id, adRequest, new AdActivityBinder(this, 7));
    }
}
