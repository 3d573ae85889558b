/*
 * Shows one saved translation, the source and target text held in AdCounter's shared fields, with
 * actions to speak, copy and share it. onCreate titles the toolbar from the shared language names,
 * uses remote config to decide whether each banner container is shown and filled by
 * BannerAdRunnable or hidden, starts one TextToSpeech engine per side, and preloads an
 * interstitial. Copy, share and Up navigation each call handleAdCounter, which steps the shared
 * count and shows, loads or logs ads when the count equals a configured threshold. Lifecycle
 * methods pause, resume or destroy whichever AdViews exist, and stop and shut down both speech
 * engines.
 */
package all.language.translator.hub.chinesetohinditranslator

import com.google.android.material.snackbar.Snackbar
import config.AdConfig
import util.AdCounter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.translate.AdActivityBinder
import app.translate.AdDismissCallback
import app.translate.BannerAdRunnable
import app.translate.LanguageAvailabilityListener
import app.translate.RemoteConfigProvider
import app.translate.TtsInitListener
import app.translate.BackPressCallback
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class TextHistoryActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * onCreate assigns these only when the matching banner tag is not "come", so every lifecycle
     * method null-checks them before use.
     */
    @JvmField var topAdView: AdView? = null
    @JvmField var bottomAdView: AdView? = null
    lateinit var adtopviewcontainer: FrameLayout
    lateinit var adviewcontainer: FrameLayout
    /**
     * Read once at construction; every threshold and step in handleAdCounter comes from this
     * instance.
     */
    @JvmField val remoteConfig: FirebaseRemoteConfig = RemoteConfigProvider.getRemoteConfig()
    /**
     * While this is null, the show branch of handleAdCounter loads an ad instead of showing one.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var sourcetext: TextView
    lateinit var targettext: TextView
    lateinit var cardsourcespeak: CardView
    lateinit var cardheadercopy: CardView
    lateinit var cardtargetspeak: CardView
    lateinit var cardcopy: CardView
    lateinit var cardshare: CardView
    /**
     * onCreate binds tts to the source locale and tts1 to the target locale; onClick replaces
     * either one on each speak tap.
     */
    lateinit var tts: TextToSpeech
    lateinit var tts1: TextToSpeech
    lateinit var toolbar: Toolbar
    lateinit var mInAppMessaging: FirebaseInAppMessaging
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Advances the shared ad counter and shows, preloads or logs ads when it reaches a configured value.
    fun handleAdCounter() {
        // Branches are tested top to bottom, so if two configured values are equal, the first one
        // wins. Example with ads_count 5, load_ads_count 3 and count_increment 1: count 3 loads an
        // ad and becomes 4, count 4 falls to else and becomes 5, and count 5 shows the ad and
        // resets.
        when (AdCounter.count) {
            remoteConfig.getNumber("ads_count").toInt() -> {
                // The reset happens before the show attempt, so the cycle restarts from
                // count_reset even when no ad was ready.
                AdCounter.count = remoteConfig.getNumber("count_reset").toInt()
                interstitialAd?.let {
                    it.setFullScreenContentCallback(AdDismissCallback(this, 9))
                    interstitialAd?.show(this)
                } ?: loadInterstitialAd()
            }

            remoteConfig.getNumber("load_ads_count").toInt() -> {
                AdCounter.count += remoteConfig.getNumber("count_increment").toInt()
                loadInterstitialAd()
            }

            remoteConfig.getNumber("in_app_ads_count").toInt() -> {
                AdCounter.count += remoteConfig.getNumber("count_increment").toInt()
                // The event is logged only when inapp_ads is "on" in any letter case; the count
                // advances either way.
                if (remoteConfig.getString("inapp_ads").equals("on", ignoreCase = true)) {
                    mFirebaseAnalytics.logEvent("inapp_ads", Bundle())
                }
            }

            else -> AdCounter.count += remoteConfig.getNumber("count_increment").toInt()
        }
    }

    override fun onClick(view: View?) {
        // Each branch matches one of the five cards registered in onCreate; ids outside these
        // branches do nothing.
        if (view!!.id == R.id.copySource) {
            // The engine being replaced is shut down first, so onDestroy is left with only the
            // latest instance.
            tts.shutdown()
            // The flag is 1 for the source card and 0 for the target card, the reverse of the
            // flags passed to LanguageAvailabilityListener in onCreate.
            tts = TextToSpeech(this, TtsInitListener(this, view, 1))
        } else if (view.id == R.id.copyTarget) {
            tts1.shutdown()
            tts1 = TextToSpeech(this, TtsInitListener(this, view, 0))
        } else if (view.id == R.id.copyHeading) {
            // Empty text shows the text_empty message and leaves the clipboard untouched; the ad
            // counter still advances in both cases.
            if (sourcetext.text.toString().length > 0) {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The new plain-text clip, labelled "key", replaces whatever was on the clipboard.
                val clip = ClipData.newPlainText("key", sourcetext.text.toString())
                clipboard.setPrimaryClip(clip)
                val snackbar: Snackbar = Snackbar.make(view, getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                snackbar.show()
            } else {
                val snackbar: Snackbar =
                    Snackbar.make(view, getResources().getString(R.string.text_empty), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
            handleAdCounter()
        } else if (view.id == R.id.copyTargetHeading) {
            // Same flow as copyHeading, applied to the target text.
            if (targettext.text.toString().length > 0) {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("key", targettext.text.toString())
                clipboard.setPrimaryClip(clip)
                val snackbar: Snackbar = Snackbar.make(view, getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                snackbar.show()
            } else {
                val snackbar: Snackbar =
                    Snackbar.make(view, getResources().getString(R.string.text_empty), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
            handleAdCounter()
        } else if (view.id == R.id.shareHistory) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.all_text_translator)
            )
            // Only the target text is shared; the source text is left out.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, targettext.text.toString())
            startActivity(
                Intent.createChooser(
                    sharingIntent, getResources().getString(R.string.app_share)
                )
            )
            // The counter advances as soon as the chooser opens, whether or not the user finishes
            // sharing.
            handleAdCounter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_history)
        toolbar = findViewById<Toolbar>(R.id.toolbarTranslate)
        // For example, with source "Chinese" and target "Hindi", the title is "Chinese ---> Hindi
        // " followed by the text_translator string.
        toolbar.setTitle(AdCounter.sourceLanguage + " ---> " + AdCounter.targetLanguage + " " + getString(R.string.text_translator))
        setSupportActionBar(toolbar)

        // This enables the Up arrow, which onOptionsItemSelected handles as android.R.id.home.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        AdConfig.appOpenFlag = "come"
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        this.mInAppMessaging = FirebaseInAppMessaging.getInstance()
        this.mInAppMessaging.setAutomaticDataCollectionEnabled(true)
        this.mInAppMessaging.setMessagesSuppressed(false)
        adtopviewcontainer = findViewById(R.id.bannerContainer)
        adviewcontainer = findViewById(R.id.bannerContainerBottom)
        // The tag is compared with "come" ignoring case. The visible path hands banner loading to
        // BannerAdRunnable, with 0 for top and 1 for bottom. The hidden path builds an AdView with
        // an ad unit but never adds it to the container or loads it.
        if (remoteConfig.getString("app_topbanner_tag").equals("come", ignoreCase = true)) {
            adtopviewcontainer.setVisibility(View.VISIBLE)
            runOnUiThread(BannerAdRunnable(this, 0))
        } else {
            topAdView = AdView(this)
            topAdView!!.setAdUnitId(resources.getString(R.string.banner_home_footer))
            adtopviewcontainer.setVisibility(View.GONE)
        }
        if (remoteConfig.getString("app_bottombanner_tag").equals("come", ignoreCase = true)) {
            adviewcontainer.setVisibility(View.VISIBLE)
            runOnUiThread(BannerAdRunnable(this, 1))
        } else {
            bottomAdView = AdView(this)
            bottomAdView!!.setAdUnitId(resources.getString(R.string.banner_home_footer))
            adviewcontainer.setVisibility(View.GONE)
        }
        // backPressedCallback already exists here, because property initializers run at
        // construction, before onCreate.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        sourcetext = findViewById(R.id.source_text)
        targettext = findViewById(R.id.target_text)
        cardsourcespeak = findViewById(R.id.copySource)
        cardtargetspeak = findViewById(R.id.copyTarget)
        cardcopy = findViewById(R.id.copyTargetHeading)
        cardshare = findViewById(R.id.shareHistory)
        cardheadercopy = findViewById(R.id.copyHeading)

        // Shows whatever values AdCounter's shared fields hold when this screen is created.
        sourcetext.setText(AdCounter.sourceTextValue)
        targettext.setText(AdCounter.targetTextValue)
        // Lets text longer than its view scroll inside it.
        sourcetext.setMovementMethod(ScrollingMovementMethod())
        targettext.setMovementMethod(ScrollingMovementMethod())
        cardsourcespeak.setOnClickListener(this)
        cardtargetspeak.setOnClickListener(this)
        cardheadercopy.setOnClickListener(this)
        cardcopy.setOnClickListener(this)
        cardshare.setOnClickListener(this)

        // The one-argument Locale constructor treats the whole tag as the language code; it does
        // not split out a region.
        val sourceLocale: Locale = Locale(AdCounter.sourceLocaleTag)
        val targetLocale: Locale = Locale(AdCounter.targetLocaleTag)

        // The engines initialise asynchronously and report to their listeners, with 0 for the
        // source side and 1 for the target side.
        tts = TextToSpeech(this, LanguageAvailabilityListener(this, sourceLocale, 0))
        tts1 = TextToSpeech(this, LanguageAvailabilityListener(this, targetLocale, 1))

        // Preloading lets a later handleAdCounter show an ad without waiting for a load.
        loadInterstitialAd()
    }

    /**
     * Built during construction with this activity and 12; onCreate registers it with the back
     * dispatcher.
     */
    val backPressedCallback: BackPressCallback = BackPressCallback(this, 12)

    override fun onDestroy() {
        if (bottomAdView != null) {
            bottomAdView!!.destroy()
        }
        if (topAdView != null) {
            topAdView!!.destroy()
        }
        // Speech is stopped only if it is in progress; shutdown then releases the engine
        // regardless.
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()

        if (tts1.isSpeaking) {
            tts1.stop()
        }
        tts1.shutdown()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val upIntent = Intent(this, TextHistoryListActivity::class.java)
            // If TextHistoryListActivity is already in the task, the activities above it, this one
            // included, are finished and it comes to the front.
            upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(upIntent)
            handleAdCounter()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Banners pause before super.onPause, and onResume resumes them after super.onResume, so they
     * run only while the activity is in the foreground.
     */
    override fun onPause() {
        if (bottomAdView != null) {
            bottomAdView!!.pause()
        }
        if (topAdView != null) {
            topAdView!!.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (bottomAdView != null) {
            bottomAdView!!.resume()
        }
        if (topAdView != null) {
            topAdView!!.resume()
        }
    }

    /**
     * Both engines are shut down each time the activity stops; afterwards speech works again only
     * because onClick builds a fresh engine on each speak tap.
     */
    override fun onStop() {
        super.onStop()
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
        if (tts1.isSpeaking) {
            tts1.stop()
        }
        tts1.shutdown()
    }

    fun loadInterstitialAd() {
        val adRequest: AdRequest = AdRequest.Builder().build()

        // Loading is asynchronous; the result goes to AdActivityBinder with 9, and this method
        // never sets interstitialAd itself.
        InterstitialAd.load(this,
            resources.getString(R.string.iterstitial_id_news),
            adRequest,
            AdActivityBinder(this, 9))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
