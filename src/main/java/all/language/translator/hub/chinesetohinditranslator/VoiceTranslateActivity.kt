/*
 * Runs a screen that turns spoken or typed text in one language into text in another, reads the
 * result aloud, and lets the user copy, clear, share or swap the language pair. onCreate wires the
 * views and the TextToSpeech engine, and a single onClick routes every button tap. Speech input
 * returns through speechLauncher into the source field, and translation runs on a new thread
 * through TranslateRunnable. Language names, codes and locale tags live in shared AdCounter
 * fields, so a swap here changes them for every other reader too. Most user actions end in
 * updateAdCounter, which steps a shared count against remote-config thresholds to load, show or
 * log interstitial ads.
 */
package all.language.translator.hub.chinesetohinditranslator

import translation.TranslateRunnable
import com.google.android.material.snackbar.Snackbar
import config.AdConfig
import util.AdCounter
import util.NetworkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.activity.result.contract.ActivityResultContracts
import app.translate.AdActivityBinder
import app.translate.AdDismissCallback
import app.translate.BannerRunnable
import app.translate.MainHandler
import app.translate.RemoteConfigProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import data.HistoryDatabase
import java.util.Locale

/**
 * Implements View.OnClickListener itself, so one onClick serves all seven buttons registered in
 * onCreate.
 */
class VoiceTranslateActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var et_source: EditText
    lateinit var iv_source_speaker: CardView
    lateinit var iv_target_speaker: CardView
    lateinit var iv_copy: CardView
    lateinit var iv_clear: CardView
    lateinit var iv_share: CardView
    /**
     * JvmField exposes this as a plain public field with no accessor. updateAdCounter shows an ad
     * only when this is non-null and otherwise requests one.
     */
    @JvmField var mInterstitialAd: InterstitialAd? = null

    lateinit var tv_target: TextView
    lateinit var tv_source_language: TextView
    lateinit var tv_target_language: TextView
    lateinit var iv_swap: ImageView
    lateinit var btn_translate: Button
    lateinit var tts: TextToSpeech
    lateinit var progress: ProgressBar
    /**
     * Built in onCreate; in this class it is read only by the back-press check.
     */
    lateinit var historyDatabase: HistoryDatabase
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var inAppMessaging: FirebaseInAppMessaging

    lateinit var toolbar: Toolbar
    lateinit var top_ad_container: FrameLayout
    lateinit var bottom_ad_container: FrameLayout
    var topbanner: AdView? = null
    var bottombanner: AdView? = null

    /**
     * Obtained once, when the activity is constructed; onCreate and updateAdCounter read their
     * keys from it on each call.
     */
    val remoteConfig: FirebaseRemoteConfig = RemoteConfigProvider.getRemoteConfig()

    /**
     * Registered in a field initializer, so registration happens during construction and before
     * the activity starts, as the Activity Result API requires. On RESULT_OK the first entry of
     * the recognizer's result list replaces the source text. A cancelled recognition leaves the
     * field empty, because the click handler cleared it first. No translation starts from here.
     */
    val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Get the text from the SpeechRecognizer
                val data = result.data
                // data!! and requireNonNull throw if the recognizer returns OK without an intent
                // or without a result list, and [0] throws on an empty list.
                val text = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                // Set the text to the EditText
                et_source.setText(java.util.Objects.requireNonNull(text)!![0])
            }
        }

    /**
     * Built with true, so it intercepts every back press and asks for confirmation first; Cancel
     * only dismisses the dialog and leaves the screen open.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // historyDatabase is lateinit, so this check is always true once onCreate has run; the
            // else branch that disables this callback and re-dispatches back is then never
            // reached.
            if (historyDatabase != null) {
                MaterialAlertDialogBuilder(
                    this@VoiceTranslateActivity,
                    R.style.ThemeOverlay_Material3_Dialog

                ).setTitle(resources.getString(R.string.dialog_title) + " " + resources.getString(R.string.app_name_without))
                    .setMessage(resources.getString(R.string.dialog_message))
                    .setIcon(R.drawable.app_icon)

                    .setPositiveButton(resources.getString(R.string.dialog_ok)) { dialog, which ->

                        val inflater = LayoutInflater.from(this@VoiceTranslateActivity)
                        val layout: View = inflater.inflate(R.layout.exit_dialog_layout, null)

                        // Confirming closes the screen; the exit layout has no native ad to
                        // show here.
                        finish()

                        onBackPressedDispatcher.addCallback(
                            this@VoiceTranslateActivity, backPressedCallback

                        )

                    }
                    .setNegativeButton(resources.getString(R.string.dialog_cancel)) { dialog, which ->
                        dialog.dismiss() }
                    .create()
                    .show()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * setContentView must run before every findViewById, and the views must be found before
     * listeners, texts and the TTS engine touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main1)

        toolbar = findViewById(R.id.toolbar)
        toolbar.title = resources.getString(R.string.app_name_voice)
        setSupportActionBar(toolbar)


        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            supportActionBar!!.setHomeButtonEnabled(true)
        }
        AdConfig.appOpenFlag = "come"

        top_ad_container = findViewById(R.id.top_ad_container)
        bottom_ad_container = findViewById(R.id.bottom_ad_container)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Enables data collection and lifts suppression, so in-app messages may be displayed while
        // this screen is in front.
        inAppMessaging = FirebaseInAppMessaging.getInstance()
        inAppMessaging.setAutomaticDataCollectionEnabled(true)
        inAppMessaging.setMessagesSuppressed(false)

        // Each banner slot is switched by a remote-config tag compared with "come", ignoring case.
        // On a match the container is shown and BannerRunnable is posted, with 0 for the top and 1
        // for the bottom. Otherwise an AdView with the banner unit id is built but never added to
        // the hidden container; only the lifecycle methods below touch it.
        if (remoteConfig.e("app_topbanner_tag").equals("come", true)) {
            top_ad_container.setVisibility(View.VISIBLE)
            runOnUiThread(BannerRunnable(this, 0))
        } else {
            topbanner = AdView(this)
            topbanner!!.setAdUnitId(resources.getString(R.string.banner_ld))
            top_ad_container.setVisibility(View.GONE)
        }

        if (remoteConfig.e("app_bottombanner_tag").equals("come", true)) {
            bottom_ad_container.setVisibility(View.VISIBLE)
            runOnUiThread(BannerRunnable(this, 1))
        } else {
            bottombanner = AdView(this)
            bottombanner!!.setAdUnitId(resources.getString(R.string.banner_ld))
            bottom_ad_container.setVisibility(View.GONE)
        }

        // Registered before historyDatabase is set; a back press is not handled until onCreate
        // completes, so the lateinit is set by then.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        historyDatabase = HistoryDatabase(this@VoiceTranslateActivity)

        progress = findViewById(R.id.progress)
        et_source = findViewById(R.id.et_source)
        iv_source_speaker = findViewById(R.id.iv_source_speaker)
        iv_target_speaker = findViewById(R.id.iv_target_speaker)
        iv_copy = findViewById(R.id.iv_copy)
        iv_clear = findViewById(R.id.iv_clear)
        iv_share = findViewById(R.id.iv_share)

        tv_target = findViewById(R.id.tv_target)
        tv_source_language = findViewById(R.id.tv_source_language)
        tv_target_language = findViewById(R.id.tv_target_language)
        iv_swap = findViewById(R.id.iv_swap)
        btn_translate = findViewById(R.id.btn_translate)


        iv_source_speaker.setOnClickListener(this)
        iv_target_speaker.setOnClickListener(this)
        iv_copy.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_swap.setOnClickListener(this)
        btn_translate.setOnClickListener(this)

        et_source.setText("")
        tv_target.setText("")


        // Lets a long translation scroll inside the TextView.
        tv_target.setMovementMethod(ScrollingMovementMethod())

        // The labels come from shared AdCounter state, so they reflect any swap made before this
        // screen opened.
        tv_source_language.setText(AdCounter.sourceLanguage)
        tv_target_language.setText(AdCounter.targetLanguage)


        // The locale is built once from the target tag. The init listener applies it only when the
        // engine reports SUCCESS; otherwise the engine keeps its default language.
        val locale = Locale(AdCounter.targetLocaleTag)
        tts = TextToSpeech(
            this
        ) { i ->
            if (i == TextToSpeech.SUCCESS) {
                tts.setLanguage(locale)
            }
        }

        // Requests an interstitial up front, so one may be ready when the count reaches ads_count.
        loadInterstitialAd()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Created during construction on the creating thread's looper; the !! throws if that thread
     * has none.
     */
    val handler = MainHandler(this, Looper.myLooper()!!, 5)

    /**
     * Dispatches by view id. Every branch except the target speaker ends in updateAdCounter, so
     * those taps advance the ad count even when they only show a Snackbar.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iv_source_speaker) {

            et_source.setText("")

            // A launch failure, such as no app handling ACTION_RECOGNIZE_SPEECH, is caught and
            // only printed, so the tap then just clears the field.
            try {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, AdCounter.sourceLocaleTag) // Use the source language's locale
                    putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now))
                }
                speechLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            updateAdCounter()
        } else if (view.id == R.id.iv_target_speaker) {
            // The engine is shut down and rebuilt on each tap, so it picks up the current target
            // locale tag. Speaking happens inside the init listener, so nothing is said if
            // initialization fails or setLanguage reports missing data or an unsupported language.
            tts.shutdown()
            tts = TextToSpeech(
                this
            ) { i ->
                if (i == TextToSpeech.SUCCESS) {
                    val locale = Locale(AdCounter.targetLocaleTag)
                    val result = tts.setLanguage(locale)
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        val text = tv_target.getText().toString()
                        // pitch is 10000 * 0.05 = 500f, so setPitch receives 10000 / 500 = 20f.
                        // QUEUE_FLUSH drops anything still queued.
                        val pitch = (10000 * 0.05).toFloat()
                        tts.setPitch(10000 / pitch)
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                    }
                }
            }
        } else if (view.id == R.id.iv_copy) {
            // The length is tested on the untrimmed text, so a result made only of spaces is still
            // copied.
            if (tv_target.getText().toString().length > 0) {
                val cb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("key", tv_target.getText().toString())
                cb.setPrimaryClip(clip)

                Snackbar.make(view, getString(R.string.copied), Snackbar.LENGTH_SHORT)
                    .show()
            } else {
                Snackbar.make(
                    view,
                    resources.getString(R.string.please_translate)
                , Snackbar.LENGTH_SHORT).show()
            }
            updateAdCounter()
        } else if (view.id == R.id.iv_clear) {
            et_source.setText("")
            tv_target.setText("")
            updateAdCounter()
        } else if (view.id == R.id.iv_share) {
            // Unlike copy, share has no emptiness check; an empty result goes to the chooser as
            // empty text.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.share_using)
            )
            sharingIntent.putExtra(Intent.EXTRA_TEXT, tv_target.getText().toString())
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    resources.getString(R.string.share)
                )
            )
            updateAdCounter()
        } else if (view.id == R.id.iv_swap) {

            val anim = AnimationUtils.loadAnimation(
                this,
                R.anim.rotate_clockwise
            )
            iv_swap.startAnimation(anim)

            // Swap each source/target pair in place
            AdCounter.sourceLanguage = AdCounter.sourceLanguage + AdCounter.targetLanguage
            // Swaps without a temporary. With source "Hindi" and target "Chinese", source has just
            // become "HindiChinese" (12 chars). Target now takes its first 12 - 7 = 5 chars,
            // "Hindi", and source then keeps what follows those 5 chars, "Chinese". Target must
            // still hold its old value when its own line runs, so these three steps must stay in
            // this order.
            AdCounter.targetLanguage = AdCounter.sourceLanguage.substring(0, AdCounter.sourceLanguage.length - AdCounter.targetLanguage.length)
            AdCounter.sourceLanguage = AdCounter.sourceLanguage.substring(AdCounter.targetLanguage.length)

            tv_source_language.setText(AdCounter.sourceLanguage)
            tv_target_language.setText(AdCounter.targetLanguage)

            // Codes and locale tags are swapped by the same three steps, so all three pairs stay
            // aligned.
            AdCounter.sourceCode = AdCounter.sourceCode + AdCounter.targetCode
            AdCounter.targetCode = AdCounter.sourceCode.substring(0, AdCounter.sourceCode.length - AdCounter.targetCode.length)
            AdCounter.sourceCode = AdCounter.sourceCode.substring(AdCounter.targetCode.length)

            AdCounter.sourceLocaleTag = AdCounter.sourceLocaleTag + AdCounter.targetLocaleTag
            AdCounter.targetLocaleTag = AdCounter.sourceLocaleTag.substring(0, AdCounter.sourceLocaleTag.length - AdCounter.targetLocaleTag.length)
            AdCounter.sourceLocaleTag = AdCounter.sourceLocaleTag.substring(AdCounter.targetLocaleTag.length)

            // Built from the tag just swapped in, so the rebuilt engine speaks the new target
            // language.
            val locale = Locale(AdCounter.targetLocaleTag)
            tts.shutdown()
            tts = TextToSpeech(
                this
            ) { i ->
                if (i == TextToSpeech.SUCCESS) {
                    tts.setLanguage(locale) // Use the target language
                }
            }

            // After a swap, existing source text is retranslated into the new target; empty text
            // only shows a prompt, as does text of spaces alone.
            if (et_source.text.toString().trim { it <= ' ' }.length > 0) {
                // The trimmed text goes to TranslateRunnable with 16 and this activity. The
                // progress bar is shown before the thread starts.
                if (NetworkUtils.isConnected(this)) {

                    var source: String
                    source = et_source.getText().toString()
                    source = source.trim { it <= ' ' }
                    progress.setVisibility(View.VISIBLE)
                    val t = Thread(TranslateRunnable(source, 16, this))
                    t.start()
                } else {
                    Snackbar.make(
                        view, getString(R.string.no_internet)
                    , Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(
                    view, getString(R.string.enter_source_language)
                , Snackbar.LENGTH_SHORT).show()
            }
            updateAdCounter()
        } else if (view.id == R.id.btn_translate) {
            var source: String
            source = et_source.getText().toString()
            // Trimming with it <= ' ' strips spaces and every control character at both ends, so "
            // ni hao\n" becomes "ni hao". Text made only of whitespace gives length 0 and the
            // prompt Snackbar.
            source = source.trim { it <= ' ' }
            if (source.length > 0) {
                if (NetworkUtils.isConnected(
                        this
                    )
                ) {
                    var source: String
                    source = et_source.getText().toString()
                    source = source.trim { it <= ' ' }
                    progress.setVisibility(View.VISIBLE)
                    // Each tap that passes the checks starts its own plain Thread.
                    val thread = Thread(TranslateRunnable(source, 16, this))
                    thread.start()
                } else {
                    Snackbar.make(
                        view, getString(R.string.no_internet)
                    , Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(
                    view, getString(R.string.enter_source_language)
                , Snackbar.LENGTH_SHORT).show()
            }
            updateAdCounter()
        }
    }

    /**
     * Steps the shared AdCounter.count against remote-config thresholds in a fixed order:
     * ads_count shows an ad, load_ads_count requests one, in_app_ads_count may log an event, and
     * any other value just adds count_increment. The doubles are truncated to Int and matched
     * exactly, so when two thresholds are equal the earlier branch wins. Example with ads_count 4,
     * load_ads_count 2, count_increment 1, count_reset 0: counts 0 and 1 become 1 and 2; at 2 a
     * load is requested and the count becomes 3; then 4; at 4 the count resets to 0 and the ad is
     * shown.
     */
    fun updateAdCounter() {
        if (AdCounter.count == remoteConfig.getDouble("ads_count").toInt()) {
            AdCounter.count = remoteConfig.getDouble("count_reset").toInt()
            // The count is reset even when no ad is ready. In that case a load is requested
            // instead, and no ad shows until the count climbs back to ads_count.
            if (mInterstitialAd != null) {
                mInterstitialAd!!.b(AdDismissCallback(this, 13))

                if (mInterstitialAd != null) {
                    mInterstitialAd!!.c(this)
                }
            } else {
                loadInterstitialAd()
            }
        } else if (AdCounter.count == remoteConfig.getDouble("load_ads_count").toInt()) {
            AdCounter.count = AdCounter.count + remoteConfig.getDouble("count_increment").toInt()
            loadInterstitialAd()
        } else if (AdCounter.count == remoteConfig.getDouble("in_app_ads_count").toInt()) {
            AdCounter.count = AdCounter.count + remoteConfig.getDouble("count_increment").toInt()
            if (remoteConfig.e(
                    "inapp_ads"
                ).equals("on", ignoreCase = true)
            ) {
                // The event is logged with an empty Bundle only when the inapp_ads flag equals
                // "on", ignoring case; the count advances either way.
                firebaseAnalytics.logEvent("inapp_ads", Bundle())
            }
        } else {
            AdCounter.count = AdCounter.count + remoteConfig.getDouble("count_increment").toInt()
        }
    }

    /**
     * Requests an interstitial with the unit id from resources and hands the result to
     * AdActivityBinder(this, 13). This method itself does not assign mInterstitialAd.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_full_screen),
            adRequest,
            AdActivityBinder(this, 13)
        )
    }


    /**
     * Both items open another screen with FLAG_ACTIVITY_CLEAR_TOP, so if that activity already
     * runs in the task, the activities above it are closed first. Each item then advances the ad
     * count.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.history_of_text -> {
                val type =
                    Intent(this@VoiceTranslateActivity, TextHistoryListActivity::class.java)
                type.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(type)
                updateAdCounter()
            }

            android.R.id.home -> {
                val intent = Intent(this@VoiceTranslateActivity, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                updateAdCounter()
            }
        }
        // Returns the options handler's result for option items.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Banners are destroyed whether or not they were ever attached. Speech is stopped before
     * shutdown, so no utterance continues after the engine is released.
     */
    override fun onDestroy() {
        if (bottombanner != null) {
            bottombanner!!.destroy()
        }
        if (topbanner != null) {
            topbanner!!.destroy()
        }
        if (tts.isSpeaking()) {
            tts.stop()
        }
        tts.shutdown()
        super.onDestroy()
    }


    /**
     * Banners are paused before super.onPause, and onResume restarts them after super.onResume,
     * bracketing the time the screen is in front.
     */
    override fun onPause() {
        if (bottombanner != null) {
            bottombanner!!.pause()
        }
        if (topbanner != null) {
            topbanner!!.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (bottombanner != null) {
            bottombanner!!.resume()
        }
        if (topbanner != null) {
            topbanner!!.resume()
        }
    }

    /**
     * Shuts the engine down whenever the screen leaves view. Returning does not rebuild it; only
     * the target speaker and swap buttons create a fresh engine, and onDestroy shuts down
     * whichever instance is current.
     */
    override fun onStop() {
        super.onStop()
        if (tts.isSpeaking()) {
            tts.stop()
        }
        tts.shutdown()
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
