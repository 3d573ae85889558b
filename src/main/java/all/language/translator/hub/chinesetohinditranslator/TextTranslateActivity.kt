/*
 * Runs a screen where text is typed or pasted, sent off for translation on a background thread,
 * and the result can be spoken, copied, shared or cleared. onCreate finds the views, wires them
 * all to one click handler, builds one text-to-speech engine per side and starts loading an
 * interstitial ad. onClick picks its action by view id, and most actions end by calling
 * handleAdCounter. handleAdCounter moves a shared counter toward thresholds read from remote
 * config. Language names, codes and locale tags live on AdCounter and are read at start-up; the
 * swap action rewrites them. The lifecycle overrides pause, resume and release the banners and
 * stop the speech engines.
 */
package all.language.translator.hub.chinesetohinditranslator

import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.HistoryDatabase
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import app.translate.BackPressCallback
import app.translate.AdActivityBinder
import app.translate.AdDismissCallback
import app.translate.MainHandler
import app.translate.RemoteConfigProvider
import app.translate.ShowBannerRunnable
import app.translate.TextSpeakInitListener
import app.translate.TtsLanguageInitListener
import com.google.firebase.analytics.FirebaseAnalytics
import config.AdConfig
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import translation.TranslateRunnable
import util.AdCounter
import util.NetworkUtils

/**
 * The activity is the click listener for all eight action views, so onClick tells them apart only
 * by view id.
 */
class TextTranslateActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Read once at construction; every ad threshold and banner tag below comes from this instance.
     */
    val remoteConfig: FirebaseRemoteConfig = RemoteConfigProvider.getRemoteConfig()
    lateinit var topAdContainer: FrameLayout
    lateinit var bottomAdContainer: FrameLayout
    /**
     * These stay null unless assigned, and each lifecycle call reaches them through ?., so a null
     * banner is simply skipped.
     */
    var topBannerAd: AdView? = null
    var bottomBannerAd: AdView? = null
    lateinit var progressBar: ProgressBar
    lateinit var sourceText: EditText
    lateinit var sourceSpeakCard: CardView
    lateinit var pasteCard: CardView
    lateinit var clearCard: CardView
    lateinit var targetSpeakCard: CardView
    lateinit var copyCard: CardView
    lateinit var shareCard: CardView
    lateinit var targetText: TextView
    lateinit var sourceLanguage: TextView
    lateinit var targetLanguage: TextView
    lateinit var swapView: ImageView
    lateinit var translateButton: Button
    /**
     * Assigned in onCreate before any listener is set, and replaced, not reused, by the speak and
     * swap actions.
     */
    lateinit var sourceTts: TextToSpeech
    lateinit var targetTts: TextToSpeech
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var historyDatabase: HistoryDatabase
    val backPressedCallback = BackPressCallback(this, 14)
    /**
     * Looper.myLooper()!! throws if the activity is built on a thread with no Looper, so
     * construction must happen on one.
     */
    val handler: MainHandler = MainHandler(this, Looper.myLooper()!!, 3)
    lateinit var toolbar: Toolbar
    lateinit var analytics: FirebaseAnalytics
    lateinit var inAppMessaging: FirebaseInAppMessaging
    /**
     * Compares the shared AdCounter.count with remote thresholds, tested in this order, so when
     * two thresholds are equal the earlier branch wins. Suppose ads_count were 5, load_ads_count 4
     * and count_increment 1: at 4 the count rises to 5 and a load starts, and the next call finds
     * 5, resets the count and uses the loaded ad.
     */
    fun handleAdCounter() {
        // This branch resets the count instead of adding to it; every other branch adds
        // count_increment.
        if (AdCounter.count == remoteConfig.d("ads_count").toInt()) {
            AdCounter.count = remoteConfig.d("count_reset").toInt()
            // With no ad held, this call only starts a load; the count is already reset, so no ad
            // appears at this threshold.
            if (interstitialAd != null) {
                interstitialAd?.b(AdDismissCallback(this, 11))
                interstitialAd?.c(this)
            } else {
                loadInterstitialAd()
            }
        } else if (AdCounter.count == remoteConfig.d("load_ads_count").toInt()) {
            // The count moves past this threshold before the load starts, so the load runs once
            // per cycle.
            AdCounter.count += remoteConfig.d("count_increment").toInt()
            loadInterstitialAd()
        } else if (AdCounter.count == remoteConfig.d("in_app_ads_count").toInt()) {
            AdCounter.count += remoteConfig.d("count_increment").toInt()
            // The analytics event is logged only when the inapp_ads value equals "on", ignoring
            // case; the count advances either way.
            if (remoteConfig.e("inapp_ads").equals("on", ignoreCase = true)) {
                analytics.logEvent("inapp_ads", Bundle())
            }
        } else {
            AdCounter.count += remoteConfig.d("count_increment")
                .toInt()
        }
    }

    /**
     * The speak cards only rebuild an engine here; the listener passed with index 1 or 0 handles
     * what happens once it is ready.
     */
    override fun onClick(view: View) {
        var animation: Animation?
        var host: String
        // A new engine is created on each tap. The earlier sourceTts instance is shut down before
        // it is replaced.
        if (view.id == R.id.sourceSpeakCard) {
            this.sourceTts.shutdown()
            this.sourceTts = TextToSpeech(
                this,
                TextSpeakInitListener(this, 1)
            )
        } else if (view.id == R.id.pasteCard) {
            try {
                // An empty clipboard makes primaryClip null, and !! then throws into the outer
                // catch, which shows errorCopyingText.
                val clipboardManager = getSystemService("clipboard") as ClipboardManager
                val primaryClip = clipboardManager.primaryClip!!
                val itemAt = primaryClip.getItemAt(0)
                // The pasted text replaces the source field before any check, so even a
                // whitespace-only paste clears what was typed.
                sourceText.setText(itemAt.text.toString())
                if (sourceText.text.toString().trim { it <= ' ' }.length > 0) {
                    if (NetworkUtils.isConnected(this)) {
                        try {
                            val obj = sourceText.text.toString()
                            // trim leading and trailing whitespace
                            var length2: Int = obj.length - 1
                            var z3 = false
                            var length3 = 0
                            // The loop advances the start index past characters at or below a
                            // space, then switches to moving the end index back. For "  hi " it
                            // stops with start 2 and end 3, giving subSequence(2, 4) = "hi".
                            while (length3 <= length2) {
                                val z4: Boolean =
                                    if (!z3) (obj[length3] <= ' ') else (obj[length2] <= ' ')
                                if (!z3) {
                                    if (!z4) {
                                        z3 = true
                                    } else {
                                        length3++
                                    }
                                } else if (!z4) {
                                    break
                                } else {
                                    length2--
                                }
                            }
                            // The length check above ran on the trimmed text, so this is never
                            // empty.
                            host = obj.subSequence(length3, length2 + 1).toString()
                            translateText(host)
                        } catch (e: Exception) {
                            // A failure while starting the translation is only printed; the user
                            // sees no message.
                            e.printStackTrace()
                        }
                    } else {
                        Snackbar.make(
                            view,
                            getString(R.string.noInternet)
                        , Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    Snackbar.make(
                        view,
                        getString(R.string.noTextToTranslate)
                    , Snackbar.LENGTH_SHORT).show()
                }
            } catch (e2: Exception) {
                Snackbar.make(
                    view,
                    getString(R.string.errorCopyingText)
                , Snackbar.LENGTH_SHORT).show()
            }
            // Runs after the try block, so a failed paste still advances the ad counter.
            handleAdCounter()
        } else if (view.id == R.id.clearCard) {
            // Clearing needs no network and no speech engine; only the ad counter is touched.
            sourceText.setText("")
            targetText.setText("")
            handleAdCounter()
        } else if (view.id == R.id.targetSpeakCard) {
            this.targetTts.shutdown()
            this.targetTts = TextToSpeech(
                this,
                TextSpeakInitListener(this, 0)
            )
        } else if (view.id == R.id.copyCard) {
            // The length test runs on untrimmed text, so a whitespace-only result is still copied.
            if (targetText.text.toString().length > 0) {
                (getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "key",
                        targetText.text.toString()
                    )
                )
                Snackbar.make(
                    view,
                    getString(R.string.copyMessage)
                , Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(
                    view,
                    resources.getString(R.string.noTextToCopy)
                , Snackbar.LENGTH_SHORT).show()
            }
            handleAdCounter()
        } else if (view.id == R.id.shareCard) {
            // The share has no emptiness check, so an empty result is sent as an empty string.
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra(
                "android.intent.extra.SUBJECT",
                resources.getString(R.string.text)
            )
            intent.putExtra("android.intent.extra.TEXT", targetText.text.toString())
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.choose)
                )
            )
            handleAdCounter()
        } else if (view.id == R.id.translateButton) {
            val obj2 = sourceText.text.toString()
            // trim leading and trailing whitespace
            var length4: Int = obj2.length - 1
            var z5 = false
            var length5 = 0
            // Same trim loop as in the paste branch. For all-space input such as "  ", the start
            // index passes the end index and the loop exits with start 2 and end 1, so
            // subSequence(2, 2) is empty and noTextToTranslate is shown.
            while (length5 <= length4) {
                val z6: Boolean =
                    if (!z5) (obj2[length5] <= ' ') else (obj2[length4] <= ' ')
                if (!z5) {
                    if (!z6) {
                        z5 = true
                    } else {
                        length5++
                    }
                } else if (!z6) {
                    break
                } else {
                    length4--
                }
            }
            if (obj2.subSequence(length5, length4 + 1).toString().length > 0) {
                if (NetworkUtils.isConnected(applicationContext)) {
                    // The text is trimmed again from the field, which gives the same string as the
                    // check above.
                    val obj3 = sourceText.text.toString()
                    var length6: Int = obj3.length - 1
                    var z7 = false
                    var length7 = 0
                    while (length7 <= length6) {
                        val z8: Boolean =
                            if (!z7) (obj3[length7] <= ' ') else (obj3[length6] <= ' ')
                        if (!z7) {
                            if (!z8) {
                                z7 = true
                            } else {
                                length7++
                            }
                        } else if (!z8) {
                            break
                        } else {
                            length6--
                        }
                    }
                    translateText(obj3.subSequence(length7, length6 + 1).toString())
                } else {
                    Snackbar.make(
                        view,
                        getString(R.string.noInternet)
                    , Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(
                    view,
                    getString(R.string.noTextToTranslate)
                , Snackbar.LENGTH_SHORT).show()
            }
            // Runs whichever message was shown, so an empty or offline attempt still counts.
            handleAdCounter()
        } else if (view.id == R.id.swap) {
            animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.translate)
            // The animation only plays on the swap icon; the values below change at once.
            swapView.startAnimation(animation)
            // swap source and target values by concatenating and splitting them
            val sb = StringBuilder()
            val str = AdCounter.sourceLanguage
            sb.append(str)
            sb.append(AdCounter.targetLanguage)
            AdCounter.sourceLanguage = sb.toString()
            // With sourceLanguage "ab" and targetLanguage "xyz", the join is "abxyz"; the first 5
            // - 3 = 2 characters, "ab", become the target, and the rest, "xyz", becomes the
            // source.
            AdCounter.targetLanguage = AdCounter.sourceLanguage.substring(
                0,
                AdCounter.sourceLanguage.length - AdCounter.targetLanguage.length
            )
            AdCounter.sourceLanguage = AdCounter.sourceLanguage.substring(
                AdCounter.targetLanguage.length
            )
            // The labels are refreshed only after both fields hold their final swapped values.
            sourceLanguage.setText(AdCounter.sourceLanguage)
            targetLanguage.setText(AdCounter.targetLanguage)
            val sb2 = StringBuilder()
            val str2 = AdCounter.sourceCode
            sb2.append(str2)
            sb2.append(AdCounter.targetCode)
            AdCounter.sourceCode = sb2.toString()
            // Codes are swapped with the same join-and-split steps, cutting at the old target
            // code's length.
            AdCounter.targetCode = AdCounter.sourceCode.substring(
                0,
                AdCounter.sourceCode.length - AdCounter.targetCode.length
            )
            AdCounter.sourceCode = AdCounter.sourceCode.substring(
                AdCounter.targetCode.length
            )
            val sb3 = StringBuilder()
            val str3 = AdCounter.sourceLocaleTag
            sb3.append(str3)
            sb3.append(AdCounter.targetLocaleTag)
            val obj4 = sb3.toString()
            AdCounter.sourceLocaleTag = obj4
            // The cut point uses the old targetLocaleTag length, read before that field is
            // overwritten on this line.
            AdCounter.targetLocaleTag = obj4.substring(
                0,
                obj4.length - AdCounter.targetLocaleTag.length
            )
            AdCounter.sourceLocaleTag =
                AdCounter.sourceLocaleTag.substring(AdCounter.targetLocaleTag.length)
            // The locales are built from the swapped tags, so the source engine now gets what was
            // the target language.
            val sourceLocale = Locale(AdCounter.sourceLocaleTag)
            val targetLocale = Locale(AdCounter.targetLocaleTag)
            // The engines are rebuilt with the swapped locales, and the ones they replace are shut
            // down first.
            sourceTts.shutdown()
            targetTts.shutdown()
            // Index 0 goes with the source engine and 1 with the target, the same pairing as in
            // onCreate.
            sourceTts =
                TextToSpeech(this, TtsLanguageInitListener(this, sourceLocale, 0))
            targetTts =
                TextToSpeech(this, TtsLanguageInitListener(this, targetLocale, 1))
            // Here the emptiness test runs on the trimmed text, so whitespace-only input is
            // reported as noTextToTranslate.
            if (sourceText.text.toString().trim { it <= ' ' }.length > 0) {
                if (NetworkUtils.isConnected(this)) {
                    val obj5 = sourceText.text.toString()
                    // trim leading and trailing whitespace
                    var length8: Int = obj5.length - 1
                    var z9 = false
                    var length9 = 0
                    while (length9 <= length8) {
                        val z10: Boolean =
                            if (!z9) (obj5[length9] <= ' ') else (obj5[length8] <= ' ')
                        if (!z9) {
                            if (!z10) {
                                z9 = true
                            } else {
                                length9++
                            }
                        } else if (!z10) {
                            break
                        } else {
                            length8--
                        }
                    }
                    // After a swap with text present, the input is translated again into the new
                    // target language.
                    translateText(obj5.subSequence(length9, length8 + 1).toString())
                } else {
                    Snackbar.make(
                        view,
                        getString(R.string.noInternet)
                    , Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(
                    view,
                    getString(R.string.noTextToTranslate)
                , Snackbar.LENGTH_SHORT).show()
            }
            // Runs after every swap, whether or not a translation was started.
            handleAdCounter()
        }
    }

    /**
     * Views must be found before setOnClickListener and the setText calls, and the speech engines
     * must exist before any click can reach onClick.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_text_translate)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(resources.getString(R.string.take_text))
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
        }
        // AdConfig.appOpenFlag is set before any ad loading in this method.
        AdConfig.appOpenFlag = "come"
        analytics = FirebaseAnalytics.getInstance(this)
        inAppMessaging = FirebaseInAppMessaging.getInstance()
        // In-app messages are allowed to show, and automatic data collection is turned on for that
        // service.
        inAppMessaging.setAutomaticDataCollectionEnabled(true)
        inAppMessaging.setMessagesSuppressed(false)
        topAdContainer =
            findViewById(R.id.topAdContainer)
        bottomAdContainer =
            findViewById(R.id.bottomAdContainer)
        // A tag of "come", ignoring case, shows the container and posts a runnable to put up the
        // banner; any other value hides it.
        if (remoteConfig.e("app_topbanner_tag")
                .equals("come", ignoreCase = true)
        ) {
            this.topAdContainer.setVisibility(View.VISIBLE)
            runOnUiThread(
                ShowBannerRunnable(this, 0)
            )
        } else {
            // On this path the AdView gets its unit id but is not added to any container, so it is
            // never displayed.
            topBannerAd = AdView(this)
            topBannerAd!!.setAdUnitId(resources.getString(R.string.banner_id))
            topAdContainer.setVisibility(View.GONE)
        }
        if (remoteConfig.e("app_bottombanner_tag")
                .equals("come", ignoreCase = true)
        ) {
            bottomAdContainer.setVisibility(View.VISIBLE)
            runOnUiThread(
                ShowBannerRunnable(this, 1)
            )
        } else {
            bottomBannerAd = AdView(this)
            bottomBannerAd!!.setAdUnitId(resources.getString(R.string.banner_id))
            bottomAdContainer.setVisibility(View.GONE)
        }
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback)
        historyDatabase = HistoryDatabase(this)
        progressBar = findViewById(R.id.progressBar)
        sourceText =
            findViewById(R.id.sourceText)
        sourceSpeakCard =
            findViewById(R.id.sourceSpeakCard)
        pasteCard =
            findViewById(R.id.pasteCard)
        clearCard =
            findViewById(R.id.clearCard)
        targetSpeakCard =
            findViewById(R.id.targetSpeakCard)
        copyCard =
            findViewById(R.id.copyCard)
        shareCard =
            findViewById(R.id.shareCard)
        targetText =
            findViewById(R.id.targetText)
        sourceLanguage =
            findViewById(R.id.sourceLanguage)
        targetLanguage =
            findViewById(R.id.targetLanguage)
        swapView = findViewById(R.id.swap)
        translateButton =
            findViewById(R.id.translateButton)
        sourceSpeakCard.setOnClickListener(this)
        pasteCard.setOnClickListener(this)
        clearCard.setOnClickListener(this)
        targetSpeakCard.setOnClickListener(this)
        copyCard.setOnClickListener(this)
        shareCard.setOnClickListener(this)
        swapView.setOnClickListener(this)
        translateButton.setOnClickListener(this)
        // Both fields start empty, so each new instance of this screen opens with no old text.
        sourceText.setText("")
        targetText.setText("")
        // Lets a long result scroll inside its own TextView.
        targetText.setMovementMethod(ScrollingMovementMethod())
        sourceLanguage.setText(AdCounter.sourceLanguage)
        targetLanguage.setText(AdCounter.targetLanguage)
        // Locales are made from the shared tags, so this screen speaks whatever pair AdCounter
        // held when it was created.
        val sourceLocale = Locale(AdCounter.sourceLocaleTag)
        val targetLocale = Locale(AdCounter.targetLocaleTag)
        sourceTts = TextToSpeech(this, TtsLanguageInitListener(this, sourceLocale, 0))
        targetTts = TextToSpeech(this, TtsLanguageInitListener(this, targetLocale, 1))
        // Started at the end of setup so an ad may already be loaded when handleAdCounter first
        // reaches its show threshold.
        loadInterstitialAd()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_file, menu)
        return true
    }

    /**
     * Banners are destroyed, speech is stopped if active, and both engines are shut down before
     * super.onDestroy.
     */
    override fun onDestroy() {
        var adView: AdView?
        bottomBannerAd?.destroy()
        adView = topBannerAd
        adView?.destroy()
        if (sourceTts.isSpeaking()) {
            sourceTts.stop()
        }
        sourceTts.shutdown()
        if (targetTts.isSpeaking()) {
            targetTts.stop()
        }
        targetTts.shutdown()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Both menu items use FLAG_ACTIVITY_CLEAR_TOP, and both call handleAdCounter after the new
        // screen is started.
        if (itemId == R.id.historyItem) {
            val intent = Intent(this, TextHistoryListActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            handleAdCounter()
        } else if (itemId == android.R.id.home) {
            val intent2 = Intent(this, MainActivity::class.java)
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent2)
            handleAdCounter()
        }
        // Both handled items, as well as unknown ones, are passed on to onOptionsItemSelected for
        // its return value.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Banners are paused before super.onPause and resumed after super.onResume, so ads run only
     * while the activity is in the foreground.
     */
    override fun onPause() {
        var adView: AdView?
        bottomBannerAd?.pause()
        adView = topBannerAd
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        var adView: AdView?
        super.onResume()
        bottomBannerAd?.resume()
        adView = topBannerAd
        adView?.resume()
    }

    /**
     * Both engines are shut down here, but onResume builds none; a new one appears only when a
     * speak or swap action creates it.
     */
    override fun onStop() {
        super.onStop()
        if (sourceTts.isSpeaking()) {
            sourceTts.stop()
        }
        sourceTts.shutdown()
        if (targetTts.isSpeaking()) {
            targetTts.stop()
        }
        targetTts.shutdown()
    }

    /**
     * The result goes to AdActivityBinder, which is given this activity, and interstitialAd stays
     * null until the ad is assigned.
     */
    fun loadInterstitialAd() {
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitialAd),
            AdRequest.Builder().build(),
            AdActivityBinder(
                this,
                11
            )
        )
    }

    /**
     * The progress bar is shown before the thread starts, and each call starts a new thread, even
     * if an earlier translation is still running.
     */
    fun translateText(str: String) {
        progressBar.setVisibility(View.VISIBLE)
        Thread(TranslateRunnable(str, 14, this)).start()
    }

    companion object {
        const val ZERO = 0
    }
}
