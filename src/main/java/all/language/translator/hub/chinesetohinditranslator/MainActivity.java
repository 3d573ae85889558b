/*
 * Runs the translator's home screen: it links a grid of cards to feature screens, shows banner,
 * interstitial and native ads, asks for ad consent, and starts rating prompts and in-app update
 * checks. onCreate does its setup in a fixed order and throws as soon as the toolbar, the
 * messaging instance or a card is missing, so later steps assume the fields it set are non-null.
 * Each card tap opens its screen and then calls handleAdCounter. That method advances the static
 * AdCounter.count and, at thresholds read from remote config, preloads an interstitial, shows one
 * or logs an event. Banner views are paused, resumed and destroyed with the activity, and onResume
 * and onDestroy both need the update helper created at the end of onCreate.
 */
package all.language.translator.hub.chinesetohinditranslator;


import adclient.AdLoaderBuilderCall;
import adclient.AdLoaderBuilderService;
import adclient.ClientAdRequest;
import adclient.ClientAdRequestBuilder;
import adclient.ClientApiBroker;
import adclient.ClientRegistry;
import adclient.EmptyAdLoader;
import adclient.EmptyAdLoaderStub;
import adclient.FlagRegistry;
import adclient.RequestParcelFactory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import adsdk.NativeAdLoader;

import adutil.AdExecutors;
import adutil.AdLog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import app.translate.BackPressCallback;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.BannerLoader;
import app.translate.ExitDialogClickListener;
import app.translate.GoogleMobileAdsConsentManager;
import app.translate.MainActivityCallback;
import app.translate.MobileAdsInitTask;
import app.translate.RemoteConfigProvider;
import app.translate.TranslationState;
import app.translate.UpdateInfoHandler;

import androidx.appcompat.app.AppCompatActivity;
import appcompat.DialogParams;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.android.gms.internal.ads.Ea;
import com.google.android.gms.internal.ads.a8_2;
import app.translate.InAppUpdateHelper;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AdConfig;

import com.google.android.ump.ConsentInformation;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;

import dialogs.DialogBuilder;

import kotlinx.coroutines.Dispatchers;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinsupport.ReviewResultHandler;

import listeners.NativeAdLoadedListener;
import listeners.TaskSuccessListener;

import menubuilder.PopupHelper;

import menuinflate.CompatMenuInflater;

import rating.AppRatingBuilder;

import ratingoptions.StoreRatingOption;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import runnables.AdLoadRunnable;

import singleton.ConsentManagerCompanion;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import widgets.PopupMenuCompat;
import widgets.ReviewFlowLauncher;

/**
 * The activity itself is the click listener for every card, so onClick picks the action by view id
 * instead of each card having its own listener.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public AdView adTopView;
    public FrameLayout adtopviewcontainer;
    public FrameLayout adviewcontainer;
    public AdView adView;
    public CardView translateaitextchat;
    public CardView voicetranslateaichat;
    public final AtomicBoolean adsInitDone = new AtomicBoolean(false);
    public CardView cameratranslate;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    public CardView imagetranslate;
    public FirebaseInAppMessaging mInAppMessaging;
    public InAppUpdateHelper inAppUpdate;
    public CardView learnalphabet;
    public CardView learnsentence;
    public CardView privacypolicy;
    public CardView rateus;
    public CardView translatetextchat;
    public CardView texttranslate;
    public Toolbar toolbar;
    public CardView voicetranslatechat;
    public CardView voicetranslate;
    /**
     * Fetched once when the activity object is constructed; every remote config lookup in this
     * class reads this instance, including ad thresholds, banner tags, the exit-dialog ad switch
     * and the AI settings.
     */
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 7);
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read by handleAdCounter at the ads_count threshold; while it is null, a new load starts
     * there instead of a show.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Builds and shows the exit dialog for the given activity. Both banner containers are hidden
     * first, so they must already be bound by onCreate or the call throws. The two buttons use
     * ExitDialogClickListener instances that differ only in their integer argument.
     */
    public static final void showExitDialog(MainActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity, R.style.ExitDialogTheme);
        String title = activity.getResources().getString(R.string.exit_title);
        DialogParams params = builder.params;
        params.title = title;
        View dialogView = params.view = activity.getLayoutInflater().inflate(R.layout.exit_dialog_layout, null);
        // With cancelable false, the back key and outside taps do not close the dialog, so the
        // user has to pick one of the two buttons.
        params.cancelable = false;
        View topContainer = activity.adtopviewcontainer;
        if (topContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
            throw null;
        }
        // Both banner areas are hidden while the dialog is up, and nothing in this method makes
        // them visible again.
        topContainer.setVisibility(View.GONE);
        View bottomContainer = activity.adviewcontainer;
        if (bottomContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
            throw null;
        }
        bottomContainer.setVisibility(View.GONE);
        // Native ad inside the exit dialog, when enabled in remote config
        loadNativeAd: {
            // Uses equals, so the value must be exactly "come" in that case, unlike the banner
            // tags in onCreate, which are compared with equalsIgnoreCase.
            if (activity.remoteConfig.getString("dialog_native").equals("come")) {
                String adUnitId = activity.getResources().getString(R.string.native_ad_unit_id);
                ClientApiBroker apiBroker = ClientRegistry.instance.apiBroker;
                Ea ea = new Ea();
                AdLoaderBuilderService builderService =
                        (AdLoaderBuilderService) new AdLoaderBuilderCall(apiBroker, activity, adUnitId, ea).run(activity, false);
                // The listener is given the dialog's inflated view together with the activity, not
                // the activity's own layout.
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(dialogView, 18, activity);
                // If registering the listener fails, the error is only logged; the loader is still
                // built and a request still sent, just without this listener attached.
                try {
                    builderService.addNativeAdListener(new m9(1, loadedListener));
                } catch (RemoteException e1) {
                    AdLog.warn("Failed to add google native ad listener", e1);
                }
                NativeAdLoader adLoader;
                // If build() fails, a NativeAdLoader over an EmptyAdLoader is used instead, so the
                // code after this point always has a non-null adLoader to call.
                try {
                    adLoader = new NativeAdLoader(activity, builderService.build());
                } catch (RemoteException e1) {
                    AdLog.error("Failed to build AdLoader.", e1);
                    EmptyAdLoaderStub loaderStub = new EmptyAdLoaderStub();
                    adLoader = new NativeAdLoader(activity, new EmptyAdLoader(loaderStub));
                }
                ClientAdRequestBuilder requestBuilder = new ClientAdRequestBuilder();
                // One test device id is added to the builder before it is turned into the
                // ClientAdRequest.
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                ClientAdRequest clientRequest = new ClientAdRequest(requestBuilder);
                Context loaderContext = adLoader.context;
                // z7_2.a is called with the loader's context before either flag below is read.
                z7_2.a(loaderContext);
                // When a8_2.c.s() and the FlagRegistry flag z7_2.La are both true, the load is
                // queued on AdExecutors.background and break loadNativeAd skips the direct load
                // below; if either is false, the load runs on the calling thread.
                if ((Boolean) a8_2.c.s()) {
                    v7_2 flag = z7_2.La;
                    if ((Boolean) FlagRegistry.instance.flags.a(flag)) {
                        AdExecutors.background.execute(new AdLoadRunnable(adLoader, 29, clientRequest));
                        break loadNativeAd;
                    }
                }
                try {
                    // A RemoteException here is logged, and the dialog is still shown even though
                    // no ad request went out.
                    adLoader.loaderService.loadAd(RequestParcelFactory.create(loaderContext, clientRequest));
                } catch (RemoteException e1) {
                    AdLog.error("Failed to load ad.", e1);
                }
            }
        }
        // The buttons are set after all ad work, so the dialog still opens when any ad step above
        // hit a RemoteException.
        String negativeText = activity.getResources().getString(R.string.exit_no);
        ExitDialogClickListener negativeListener = new ExitDialogClickListener(activity, 0);
        params.negativeButtonText = negativeText;
        params.negativeButtonListener = negativeListener;
        String positiveText = activity.getResources().getString(R.string.exit_yes);
        ExitDialogClickListener positiveListener = new ExitDialogClickListener(activity, 1);
        params.positiveButtonText = positiveText;
        params.positiveButtonListener = positiveListener;
        // create() turns the collected params into the dialog. Because show() runs on the caller's
        // thread, this method must be called from the UI thread.
        builder.create().show();
    }

    /**
     * Counts one navigation tap in the shared AdCounter.count and decides what to do with the
     * interstitial. Thresholds are read as doubles and cast to int, so 2.9 counts as 2. The
     * ads_count test runs first, so when two thresholds are equal, that branch wins. Example with
     * ads_count 3, load_ads_count 2, in_app_ads_count 5, count_increment 1 and count_reset 0: at
     * counts 0 and 1 the count just steps up, at 2 it preloads and becomes 3, and at 3 it shows
     * the ad and resets to 0.
     */
    public final void handleAdCounter() {
        FirebaseRemoteConfig config = this.remoteConfig;
        if (AdCounter.count == ((int) config.getDouble("ads_count"))) {
            // The count is reset whether or not an ad is ready, so a missing ad starts the cycle
            // over rather than retrying on the next tap.
            AdCounter.count = (int) config.getDouble("count_reset");
            InterstitialAd interstitialAd = this.mInterstitialAd;
            if (interstitialAd != null) {
                // The full-screen callback is set before show(), so the events of this showing
                // reach AdDismissCallback.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 4));
                InterstitialAd interstitialAd2 = this.mInterstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(this);
                    return;
                }
                return;
            }
            // With no loaded ad, the threshold is still used up and only a new load is started.
            loadInterstitial();
        } else if (AdCounter.count == ((int) config.getDouble("load_ads_count"))) {
            // The count is stepped before loading, so the next tap moves on toward ads_count
            // rather than matching this threshold again.
            AdCounter.count += (int) config.getDouble("count_increment");
            loadInterstitial();
        } else if (AdCounter.count == ((int) config.getDouble("in_app_ads_count"))) {
            AdCounter.count += (int) config.getDouble("count_increment");
            // Compared with equalsIgnoreCase, so "ON" also logs the event; any other value only
            // advances the count. Logging requires mFirebaseAnalytics from onCreate, or this
            // throws.
            if (config.getString("inapp_ads").equalsIgnoreCase("on")) {
                FirebaseAnalytics firebaseAnalytics = this.mFirebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("inapp_ads", new Bundle());
            }
        } else {
            // The thresholds match only on equality. If count_increment is 2 and the count starts
            // at 1, it runs 1, 3, 5, steps over an ads_count of 4, and never shows at that
            // threshold.
            AdCounter.count += (int) config.getDouble("count_increment");
        }
    }

    /**
     * Starts mobile ads initialization at most once per activity instance. getAndSet checks and
     * sets the flag in one atomic step, so concurrent callers cannot both launch
     * MobileAdsInitTask, which runs on the IO dispatcher.
     */
    public final void initializeAds() {
        if (!this.adsInitStarted.getAndSet(true)) {
            CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.getIO()), null, null, new MobileAdsInitTask(this, null), 3);
        }
    }

    /**
     * Requests a new interstitial with the unit id from resources. The load is asynchronous and
     * its result goes to AdActivityBinder, so this call does not change mInterstitialAd itself.
     */
    public final void loadInterstitial() {
        InterstitialAd.load(this, getResources().getString(R.string.interstitialAd), new AdRequest.Builder().build(), new AdActivityBinder(this, 4));
    }

    /**
     * Throws on a null view. Each feature card opens its screen with FLAG_ACTIVITY_CLEAR_TOP,
     * which brings an existing instance in the task back to the top by closing the screens above
     * it, and then counts the tap with handleAdCounter after startActivity. Ids not listed here do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(view);
        int id = view.getId();
        if (id == R.id.cameratranslate) {
            Intent intent = new Intent(this, CameraTranslateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
        } else if (id == R.id.imagetranslate) {
            Intent intent2 = new Intent(this, ImageTranslateActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);
            handleAdCounter();
        } else if (id == R.id.learnalphabet) {
            Intent intent3 = new Intent(this, LearnAlphabetActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
            handleAdCounter();
        } else if (id == R.id.learnsentence) {
            Intent intent4 = new Intent(this, LearnSentenceActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent4);
            handleAdCounter();
        } else if (id == R.id.privacypolicy) {
            Intent intent5 = new Intent(this, PrivacyPolicyActivity.class);
            intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent5);
            handleAdCounter();
        } else if (id == R.id.rateus) {
            // Same store rating setup as the second builder in onCreate, but it calls showNow
            // instead of showIfMeetsConditions, and this tap does not count toward ads.
            AppRatingBuilder ratingBuilder = new AppRatingBuilder(this);
            ratingBuilder.applyStoreRatingDefaults();
            String string = getResources().getString(R.string.rate_feedback_mail);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            StoreRatingOption ratingOption = new StoreRatingOption(string);
            ratingBuilder.options.storeRatingOption = ratingOption;
            ratingBuilder.showNow();
        } else if (id == R.id.texttranslate) {
            Intent intent6 = new Intent(this, TextTranslateActivity.class);
            intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent6);
            handleAdCounter();
        } else if (id == R.id.translateaitextchat) {
            Intent intent7 = new Intent(this, AITextChatTranslateActivity.class);
            intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent7);
            handleAdCounter();
        } else if (id == R.id.translatetextchat) {
            Intent intent8 = new Intent(this, TextChatTranslateActivity.class);
            intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent8);
            handleAdCounter();
        } else if (id == R.id.voicetranslate) {
            Intent intent9 = new Intent(this, VoiceTranslateActivity.class);
            intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent9);
            handleAdCounter();
        } else if (id == R.id.voicetranslateaichat) {
            Intent intent10 = new Intent(this, AIVoiceChatTranslateActivity.class);
            intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent10);
            handleAdCounter();
        } else if (id == R.id.voicetranslatechat) {
            Intent intent11 = new Intent(this, VoiceChatTranslateActivity.class);
            intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent11);
            handleAdCounter();
        }
    }

    /**
     * Sets up the screen in a fixed order. Each required view or service is null-checked, and a
     * missing one throws UninitializedPropertyAccessException naming the field, which ends setup
     * at that point.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Context context;
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        View findViewById = findViewById(R.id.toolbar);
        Toolbar toolbar2 = (Toolbar) findViewById;
        this.toolbar = toolbar2;
        if (toolbar2 != null) {
            toolbar2.setTitle(getResources().getString(R.string.app_name));
            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {
                // The toolbar becomes the support action bar, which is where onCreateOptionsMenu
                // places the action menu.
                setSupportActionBar(toolbar3);
                // MyApplication.onStart shows app-open ads only while AdConfig.appOpenFlag is
                // "come", so app-open ads are enabled once this screen has been created.
                AdConfig.appOpenFlag = "come";
                ConsentManagerCompanion companion = GoogleMobileAdsConsentManager.companion;
                Context appContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                // Double-checked creation of the shared consent manager. The read without the lock
                // skips locking once an instance exists, and the second read under the companion
                // lock stops two threads from each building one. The application context is
                // passed, so the singleton does not keep this activity.
                GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.instance;
                if (consentManager == null) {
                    synchronized (companion) {
                        consentManager = GoogleMobileAdsConsentManager.instance;
                        if (consentManager == null) {
                            consentManager = new GoogleMobileAdsConsentManager(appContext);
                            GoogleMobileAdsConsentManager.instance = consentManager;
                        }
                    }
                }
                this.googleMobileAdsConsentManager = consentManager;
                // Consent gathering starts before any ad view is bound, and MainActivityCallback
                // receives the outcome.
                consentManager.gatherConsent(this, new MainActivityCallback(this));
                // Set here, before any tap can reach handleAdCounter, because the in_app_ads_count
                // branch throws when this field is null.
                this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
                this.mInAppMessaging = inAppMessaging;
                if (inAppMessaging != null) {
                    // With data collection on and messages no longer suppressed, Firebase in-app
                    // messages may be displayed on this screen.
                    inAppMessaging.setAutomaticDataCollectionEnabled(true);
                    FirebaseInAppMessaging inAppMessaging2 = this.mInAppMessaging;
                    if (inAppMessaging2 != null) {
                        inAppMessaging2.setMessagesSuppressed(false);
                        // Views are bound only after the messaging instance passed its checks; if
                        // it failed, the banner containers and cards stay null.
                        View findViewById2 = findViewById(R.id.adtopviewcontainer);
                        this.adtopviewcontainer = (FrameLayout) findViewById2;
                        View findViewById3 = findViewById(R.id.adviewcontainer);
                        this.adviewcontainer = (FrameLayout) findViewById3;
                        View findViewById4 = findViewById(R.id.texttranslate);
                        this.texttranslate = (CardView) findViewById4;
                        View findViewById5 = findViewById(R.id.voicetranslate);
                        this.voicetranslate = (CardView) findViewById5;
                        View findViewById6 = findViewById(R.id.imagetranslate);
                        this.imagetranslate = (CardView) findViewById6;
                        View findViewById7 = findViewById(R.id.cameratranslate);
                        this.cameratranslate = (CardView) findViewById7;
                        View findViewById8 = findViewById(R.id.translatetextchat);
                        this.translatetextchat = (CardView) findViewById8;
                        View findViewById9 = findViewById(R.id.voicetranslatechat);
                        this.voicetranslatechat = (CardView) findViewById9;
                        View findViewById10 = findViewById(R.id.translateaitextchat);
                        this.translateaitextchat = (CardView) findViewById10;
                        View findViewById11 = findViewById(R.id.voicetranslateaichat);
                        this.voicetranslateaichat = (CardView) findViewById11;
                        View findViewById12 = findViewById(R.id.learnsentence);
                        this.learnsentence = (CardView) findViewById12;
                        View findViewById13 = findViewById(R.id.learnalphabet);
                        this.learnalphabet = (CardView) findViewById13;
                        View findViewById14 = findViewById(R.id.rateus);
                        this.rateus = (CardView) findViewById14;
                        View findViewById15 = findViewById(R.id.privacypolicy);
                        this.privacypolicy = (CardView) findViewById15;
                        // Listeners are attached one card at a time; the first missing card
                        // throws, and the cards after it in this chain get no listener.
                        CardView cardView = this.texttranslate;
                        if (cardView != null) {
                            cardView.setOnClickListener(this);
                            CardView cardView2 = this.voicetranslate;
                            if (cardView2 != null) {
                                cardView2.setOnClickListener(this);
                                CardView cardView3 = this.imagetranslate;
                                if (cardView3 != null) {
                                    cardView3.setOnClickListener(this);
                                    CardView cardView4 = this.cameratranslate;
                                    if (cardView4 != null) {
                                        cardView4.setOnClickListener(this);
                                        CardView cardView5 = this.rateus;
                                        if (cardView5 != null) {
                                            cardView5.setOnClickListener(this);
                                            CardView cardView6 = this.privacypolicy;
                                            if (cardView6 != null) {
                                                cardView6.setOnClickListener(this);
                                                CardView cardView7 = this.translatetextchat;
                                                if (cardView7 != null) {
                                                    cardView7.setOnClickListener(this);
                                                    CardView cardView8 = this.voicetranslatechat;
                                                    if (cardView8 != null) {
                                                        cardView8.setOnClickListener(this);
                                                        CardView cardView9 = this.translateaitextchat;
                                                        if (cardView9 != null) {
                                                            cardView9.setOnClickListener(this);
                                                            CardView cardView10 = this.voicetranslateaichat;
                                                            if (cardView10 != null) {
                                                                cardView10.setOnClickListener(this);
                                                                CardView cardView11 = this.learnalphabet;
                                                                if (cardView11 != null) {
                                                                    cardView11.setOnClickListener(this);
                                                                    CardView cardView12 = this.learnsentence;
                                                                    if (cardView12 != null) {
                                                                        cardView12.setOnClickListener(this);
                                                                        // The model name and key from remote config are
                                                                        // copied into static TranslationState fields at this
                                                                        // moment, and this method does not refresh them
                                                                        // later.
                                                                        TranslationState.modelName = this.remoteConfig.getString("gemini_model");
                                                                        TranslationState.apiKey = this.remoteConfig.getString("ai_key");
                                                                        // Passing this activity as the lifecycle owner ties
                                                                        // the back-press callback's registration to this
                                                                        // activity's lifecycle.
                                                                        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                                                        // Top banner: when app_topbanner_tag is "come" in
                                                                        // any letter case, the container is shown and a
                                                                        // BannerLoader runs; otherwise an AdView is created
                                                                        // with the banner unit id, the container stays
                                                                        // hidden, and no ad request is made here.
                                                                        if (this.remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
                                                                            FrameLayout frameLayout = this.adtopviewcontainer;
                                                                            if (frameLayout != null) {
                                                                                frameLayout.setVisibility(View.VISIBLE);
                                                                                // onCreate runs on the UI thread, so runOnUiThread
                                                                                // runs the BannerLoader at once instead of queuing
                                                                                // it.
                                                                                runOnUiThread(new BannerLoader(this, 0));
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            // This AdView is not added to any container here,
                                                                            // but because the field is non-null, onPause,
                                                                            // onResume and onDestroy still pause, resume and
                                                                            // destroy it.
                                                                            this.adTopView = new AdView(this);
                                                                            String string2 = getResources().getString(R.string.banner_ad_unit_id);
                                                                            AdView bannerAdView = this.adTopView;
                                                                            bannerAdView.setAdUnitId(string2);
                                                                            FrameLayout frameLayout2 = this.adtopviewcontainer;
                                                                            if (frameLayout2 != null) {
                                                                                frameLayout2.setVisibility(View.GONE);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                        // The bottom banner follows the same rule, using
                                                                        // app_bottombanner_tag, adviewcontainer and adView.
                                                                        if (this.remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
                                                                            FrameLayout frameLayout3 = this.adviewcontainer;
                                                                            if (frameLayout3 != null) {
                                                                                frameLayout3.setVisibility(View.VISIBLE);
                                                                                runOnUiThread(new BannerLoader(this, 1));
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            this.adView = new AdView(this);
                                                                            String string3 = getResources().getString(R.string.banner_ad_unit_id);
                                                                            AdView bannerAdView2 = this.adView;
                                                                            bannerAdView2.setAdUnitId(string3);
                                                                            FrameLayout frameLayout4 = this.adviewcontainer;
                                                                            if (frameLayout4 != null) {
                                                                                frameLayout4.setVisibility(View.GONE);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                        // First prompt: the Google in-app review, run
                                                                        // through a ReviewFlowLauncher over a ReviewManager
                                                                        // and shown only when the builder's conditions are
                                                                        // met.
                                                                        AppRatingBuilder reviewRatingBuilder = new AppRatingBuilder(this);
                                                                        reviewRatingBuilder.setLaunchMode(2);
                                                                        Context applicationContext = getApplicationContext();
                                                                        // Uses the activity as the context when no
                                                                        // application context is available.
                                                                        if (applicationContext == null) {
                                                                            context = this;
                                                                        } else {
                                                                            context = applicationContext;
                                                                        }
                                                                        ReviewManager reviewManager = ReviewManagerFactory.create(context);
                                                                        reviewRatingBuilder.reviewLauncher = new ReviewFlowLauncher(reviewManager);
                                                                        reviewRatingBuilder.options.useGoogleInAppReview = true;
                                                                        Log.i("awesome_app_rating", "Use in-app review from Google instead of the library dialog.");
                                                                        ReviewResultHandler resultHandler = new ReviewResultHandler(1);
                                                                        reviewRatingBuilder.options.reviewResultHandler = resultHandler;
                                                                        reviewRatingBuilder.showIfMeetsConditions();
                                                                        AppRatingBuilder storeRatingBuilder = new AppRatingBuilder(this);
                                                                        Log.v("awesome_app_rating", "Set minimum launch times to 5.");
                                                                        // The second builder's thresholds are written
                                                                        // straight into the awesome_app_rate preferences
                                                                        // before showIfMeetsConditions: 5 launches before
                                                                        // the first prompt, and 5 more launches and 4 days
                                                                        // before it shows again. apply() writes to disk in
                                                                        // the background but updates the in-memory
                                                                        // preferences at once, so the check below already
                                                                        // sees these values.
                                                                        SharedPreferences.Editor edit = getSharedPreferences("awesome_app_rate", 0).edit();
                                                                        Intrinsics.checkNotNullExpressionValue(edit, "editor");
                                                                        edit.putInt("minimum_launch_times", 5);
                                                                        edit.apply();
                                                                        storeRatingBuilder.setLaunchMode(3);
                                                                        Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 5.");
                                                                        SharedPreferences.Editor edit2 = getSharedPreferences("awesome_app_rate", 0).edit();
                                                                        Intrinsics.checkNotNullExpressionValue(edit2, "editor");
                                                                        edit2.putInt("minimum_launch_times_to_show_again", 5);
                                                                        edit2.apply();
                                                                        Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 4.");
                                                                        SharedPreferences.Editor edit3 = getSharedPreferences("awesome_app_rate", 0).edit();
                                                                        Intrinsics.checkNotNullExpressionValue(edit3, "editor");
                                                                        edit3.putInt("minimum_days_to_show_again", 4);
                                                                        edit3.apply();
                                                                        storeRatingBuilder.applyStoreRatingDefaults();
                                                                        String string4 = getResources().getString(R.string.rate_feedback_mail);
                                                                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                                                        StoreRatingOption storeRatingOption = new StoreRatingOption(string4);
                                                                        storeRatingBuilder.options.storeRatingOption = storeRatingOption;
                                                                        storeRatingBuilder.showIfMeetsConditions();
                                                                        // The helper is stored in inAppUpdate before
                                                                        // start(); onResume and onDestroy throw if setup
                                                                        // never reached this line.
                                                                        InAppUpdateHelper updateHelper = new InAppUpdateHelper(this);
                                                                        this.inAppUpdate = updateHelper;
                                                                        updateHelper.start();
                                                                        // An interstitial is loaded at startup, so
                                                                        // handleAdCounter may already find one ready when
                                                                        // the count reaches ads_count.
                                                                        loadInterstitial();
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("learnsentence");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("learnalphabet");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("voicetranslateaichat");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("translateaitextchat");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("voicetranslatechat");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("translatetextchat");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("privacypolicy");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("rateus");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("cameratranslate");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("imagetranslate");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("voicetranslate");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("texttranslate");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mInAppMessaging");
                    throw null;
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

    /**
     * Inflates the action menu and sets the visibility of action_more from the consent manager, so
     * googleMobileAdsConsentManager must be set by onCreate before the menu is built, or this
     * throws.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        MenuItem menuItem = null;
        if (menu != null) {
            menuItem = menu.findItem(R.id.action_more);
        }
        if (menuItem != null) {
            GoogleMobileAdsConsentManager consentManager = this.googleMobileAdsConsentManager;
            if (consentManager != null) {
                // Privacy options are shown only when the consent status requires them. Any other value
                // hides the menu item.
                menuItem.setVisible(consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters the install-state listener while holding the update manager's lock, then
     * destroys any banner views that were created, then calls super.onDestroy. It needs
     * inAppUpdate from onCreate; with it null, the method throws at once.
     */
    @Override
    public final void onDestroy() {
        InAppUpdateHelper updateHelper = this.inAppUpdate;
        if (updateHelper != null) {
            AppUpdateManager updateManager = updateHelper.appUpdateManager;
            if (updateManager != null) {
                synchronized (updateManager) {
                    updateManager.unregisterListener(updateHelper.installStateListener);
                }
            }
            AdView bannerAdView2 = this.adView;
            if (bannerAdView2 != null) {
                bannerAdView2.destroy();
            }
            AdView bannerAdView3 = this.adTopView;
            if (bannerAdView3 != null) {
                bannerAdView3.destroy();
            }
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAppUpdate");
        throw null;
    }

    /**
     * For any selected item, looks up a view whose id equals the item's id and uses it as the
     * anchor of a popup built from popup_menu. findViewById returns null when no such view exists,
     * and the popup then throws IllegalStateException. The item click listener is attached after
     * the popup is shown, and the history item also opens the history list and counts toward ads.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        View findViewById = findViewById(menuItem.getItemId());
        PopupMenuCompat popupMenu = new PopupMenuCompat(this, findViewById);
        new CompatMenuInflater(this).inflate(R.menu.popup_menu, popupMenu.menu);
        PopupHelper popupHelper = popupMenu.popupHelper;
        if (!popupHelper.isShowing()) {
            if (popupHelper.anchorView != null) {
                popupHelper.showPopup(0, 0, false, false);
            } else {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
        popupMenu.itemClickListener = new MainActivityCallback(this);
        if (menuItem.getItemId() == R.id.history) {
            Intent intent = new Intent(this, TextHistoryListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            handleAdCounter();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Banners pause before super.onPause and resume after super.onResume, so they run only while
     * the activity is in the foreground.
     */
    @Override
    public final void onPause() {
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        AdView bannerAdView2 = this.adTopView;
        if (bannerAdView2 != null) {
            bannerAdView2.pause();
        }
        super.onPause();
    }

    /**
     * Each resume asks the update manager for fresh update info. The success handler, an
     * UpdateInfoHandler over the helper, runs on the main thread via TaskExecutors.MAIN_THREAD. It
     * needs inAppUpdate from onCreate, or it throws after super.onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        InAppUpdateHelper updateHelper = this.inAppUpdate;
        if (updateHelper != null) {
            AppUpdateManager updateManager = updateHelper.appUpdateManager;
            if (updateManager != null) {
                Task updateInfoTask = updateManager.getAppUpdateInfo();
                if (updateInfoTask != null) {
                    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskSuccessListener(15, new UpdateInfoHandler(updateHelper, 0)));
                }
            }
            AdView bannerAdView = this.adView;
            if (bannerAdView != null) {
                bannerAdView.resume();
            }
            AdView bannerAdView2 = this.adTopView;
            if (bannerAdView2 != null) {
                bannerAdView2.resume();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAppUpdate");
        throw null;
    }

}
