/*
 * Runs a translation screen where the source text comes from a camera capture or is typed, and
 * shows the translation beside it. Trimmed text goes to a translation thread, and the screen also
 * offers speak, copy, share, clear and swap actions. A single onClick dispatches on the clicked
 * view's id, and most branches end in updateAdCounter. That method moves a counter shared in
 * AdCounter and, at thresholds read from remote config, shows or preloads an interstitial or logs
 * an analytics event. Language names, codes and locale tags are also shared through AdCounter;
 * onCreate reads them and the swap branch exchanges them in place. The TextToSpeech engine is
 * rebuilt on each speak or swap tap and shut down in onStop and onDestroy, while the banners
 * follow pause, resume and destroy.
 */
package all.language.translator.hub.chinesetohinditranslator

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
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
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import app.translate.BackPressCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import callbacks.ImageResultCallback
import com.google.firebase.analytics.FirebaseAnalytics
import config.AdConfig
import helpers.FullScreenCallback
import helpers.InterstitialLoadCallback
import app.translate.MainHandler
import app.translate.RemoteConfigProvider
import helpers.ShowBannerRunnable
import helpers.SpeechInitListener
import helpers.SpeechLocaleListener
import imagecallback.ImagePickCallback
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Locale
import data.HistoryDatabase
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import translation.TranslateRunnable
import com.google.android.material.snackbar.Snackbar
import util.AdCounter
import util.NetworkUtils

/**
 * Acts as its own click listener, so every action button routes through the id checks in onClick.
 */
class CameraTranslateActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Both banner fields are assigned in onCreate only when the matching remote config tag is not
     * "come", and they are never added to a container there; lifecycle methods use safe calls, so
     * null is tolerated.
     */
    var topBannerAd: AdView? = null
    var bottomBannerAd: AdView? = null
    var historyDatabase: HistoryDatabase? = null
    lateinit var progressBar: ProgressBar
    lateinit var sourceText: EditText
    lateinit var cardSourceImage: CardView
    lateinit var cardTargetSpeak: CardView
    lateinit var cardCopy: CardView
    lateinit var cardShare: CardView
    lateinit var cardClear: CardView
    lateinit var swapButton: ImageView
    /**
     * Read by updateAdCounter, which shows this ad at the show threshold or starts a fresh load
     * when it is null.
     */
    var interstitialAd: InterstitialAd? = null
    var backupInterstitialAd: InterstitialAd? = null
    lateinit var toolbar: Toolbar
    lateinit var tts: TextToSpeech
    lateinit var targetText: TextView
    lateinit var sourceLanguageText: TextView
    lateinit var targetLanguageText: TextView
    lateinit var adTopContainer: FrameLayout
    lateinit var adBottomContainer: FrameLayout
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Read on every updateAdCounter call, so threshold values are fetched each time rather than
     * cached in fields.
     */
    val remoteConfig = RemoteConfigProvider.getRemoteConfig()
    lateinit var inAppMessaging: FirebaseInAppMessaging
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImageResultCallback(17, this)
        )

    val backPressCallback = BackPressCallback(this, 3)

    /**
     * The !! throws if the activity is constructed on a thread with no Looper.
     */
    val handler = MainHandler(this, Looper.myLooper()!!, 0)

    /**
     * Branch order decides which action wins if two thresholds share a value. Example, with
     * ads_count 5, count_reset 0, load_ads_count 3, in_app_ads_count 4 and count_increment 1: at 3
     * an ad is loaded and the count goes to 4; at 4 the event may be logged and the count goes to
     * 5; at 5 the ad is shown and the count resets to 0. Doubles are truncated by toInt.
     */
    fun updateAdCounter() {
        // Check if it's time to show an ad
        if (AdCounter.count == remoteConfig.getDouble("ads_count").toInt()) {
            // The reset happens before the null check, so the cycle restarts even when no ad is
            // ready to show.
            AdCounter.count = remoteConfig.getDouble("count_reset").toInt()
            // The run block executes only when interstitialAd is null, because apply returns its
            // non-null receiver.
            interstitialAd?.apply {
                setFullScreenContentCallback(FullScreenCallback(
                    this@CameraTranslateActivity,
                    initialFlag))
                if (interstitialAd != null) {
                    interstitialAd?.show(this@CameraTranslateActivity)
                }
            } ?: run {
                // With no ad ready, the counter is already reset, so the next show waits for a
                // full cycle.
                loadInterstitialAd()  // Ensure an ad is loaded for the next time

            }
        } else if (AdCounter.count == remoteConfig.getDouble("load_ads_count").toInt()) {
            AdCounter.count =
                AdCounter.count + remoteConfig.getDouble("count_increment").toInt()
            // Load a new ad
            loadInterstitialAd()

        } else if (AdCounter.count == remoteConfig.getDouble("in_app_ads_count").toInt()) {
            AdCounter.count =
                AdCounter.count + remoteConfig.getDouble("count_increment").toInt()

            // The case-insensitive "on" check gates only the analytics event; the counter advances
            // either way.
            if ((remoteConfig.getString("inapp_ads")).equals("on", ignoreCase = true)) {
                firebaseAnalytics.logEvent("inapp_ads", Bundle())
            }
        } else {
            // Any count that matches no threshold just moves by the increment.
            AdCounter.count =
                AdCounter.count + remoteConfig.getDouble("count_increment").toInt()
        }

    }


    /**
     * The parameter is the clicked view; it is also the anchor for each Snackbar.
     */
    override fun onClick(add: View) {
        if (add.id == R.id.button) {
            // Whitespace-only input counts as empty and shows the enter_text message instead.
            if(sourceText.text.toString().trim().isNotEmpty()) {
                if(NetworkUtils.isConnected(this)){
                    val text =
                        sourceText.text.toString()
                            .trim()
                    // The spinner is shown before the worker thread starts; this method never
                    // hides it.
                    progressBar.visibility = android.view.View.VISIBLE
                    // Translation runs on a new plain thread per tap, off the UI thread.
                    Thread(
                        TranslateRunnable(text, 11, this)
                    ).start()

                    // The counter advances only when a translation actually starts, not on empty
                    // or offline input.
                    updateAdCounter()
                }else{
                    Snackbar.make(add, getString(R.string.no_internet), Snackbar.LENGTH_SHORT).show()
                }
            }else{
                Snackbar.make(add, getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show()
            }
        }else if (add.id == R.id.buttonClear) {
            // Clearing both fields also advances the ad counter.
            sourceText.setText("")
            targetText.text = ""
            updateAdCounter()

        }else if(add.id == R.id.buttonTarget){
            // Each tap builds a new TTS engine and replaces the field, after shutting the old
            // engine down.
            tts.shutdown()
            tts = TextToSpeech(this, SpeechInitListener(this, 0))         // Initialize TTS

        }else if(add.id == R.id.buttonCopy){
            // Copies the translated text, not the source; an empty target only shows the
            // nothing_to_copy message.
            if(targetText.text.toString().isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("key", targetText.text.toString())
                clipboard.setPrimaryClip(clip)
                Snackbar.make(add, getString(R.string.text_copied), Snackbar.LENGTH_SHORT).show()

            }else if(targetText.text.toString().isEmpty()){
                Snackbar.make(add, resources.getString(R.string.nothing_to_copy), Snackbar.LENGTH_SHORT).show()
            }
            // Reached whether or not anything was copied.
            updateAdCounter()

        }else if(add.id == R.id.buttonShare){

            // Shares whatever the target field holds, with the app name as the subject, through a
            // system chooser.
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.app_name)
            )
            intent.putExtra(Intent.EXTRA_TEXT, targetText.text.toString())
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.send_to)
                )
            )
            updateAdCounter()


        }else if(add.id == R.id.swipeImageTranslator){
            val rotation = android.view.animation.AnimationUtils.loadAnimation(
                this,
                R.anim.rotation
            )
            swapButton.startAnimation(rotation)
            // Swap the language names
            AdCounter.sourceLanguage += AdCounter.targetLanguage
            // Swaps two strings without a temporary by using the concatenation. Example: source
            // "Chinese" and target "Hindi" give "ChineseHindi" (12 chars); target = substring(0,
            // 12 - 5) = "Chinese", then source = substring(7) = "Hindi". This works for any
            // lengths, including empty.
            AdCounter.targetLanguage = AdCounter.sourceLanguage.substring(0, AdCounter.sourceLanguage.length - AdCounter.targetLanguage.length)
            AdCounter.sourceLanguage = AdCounter.sourceLanguage.substring(AdCounter.targetLanguage.length)
            sourceLanguageText.text=AdCounter.sourceLanguage
            targetLanguageText.text=AdCounter.targetLanguage


            // Swap the language codes
            AdCounter.sourceCode += AdCounter.targetCode
            // The same concatenation swap, applied to the language codes.
            AdCounter.targetCode = AdCounter.sourceCode.substring(0, AdCounter.sourceCode.length - AdCounter.targetCode.length)
            AdCounter.sourceCode = AdCounter.sourceCode.substring(AdCounter.targetCode.length)

            // Swap the locale tags
            AdCounter.sourceLocaleTag += AdCounter.targetLocaleTag
            // The same swap for locale tags; the new target tag drives the speech engine below.
            AdCounter.targetLocaleTag = AdCounter.sourceLocaleTag.substring(0, AdCounter.sourceLocaleTag.length - AdCounter.targetLocaleTag.length)
            AdCounter.sourceLocaleTag = AdCounter.sourceLocaleTag.substring(AdCounter.targetLocaleTag.length)
            // The old engine is shut down first so that only one engine is alive after the swap.
            val locale = Locale(AdCounter.targetLocaleTag)         // Set the target language
            tts.shutdown()
            // After the swap, the same source text is translated again in the new direction.
            tts = TextToSpeech(this, SpeechLocaleListener(this, locale, 0))
            // Like the translate button, this check trims, so whitespace-only input is not sent
            // after a swap.
            if(sourceText.text.toString().trim().isNotEmpty()) {
                if(NetworkUtils.isConnected(this)){
                    val text =
                        sourceText.text.toString()
                            .trim()
                    progressBar.visibility = android.view.View.VISIBLE
                    Thread(
                        TranslateRunnable(text, 11, this)
                    ).start()

                }else{
                    Snackbar.make(add, getString(R.string.no_internet), Snackbar.LENGTH_SHORT).show()
                }
            }else{
                Snackbar.make(add, getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show()

            }
            // Unlike the translate button, the swap advances the counter even when nothing is
            // sent.
            updateAdCounter()
        }else if (add.id == R.id.buttonSource) {
            // Clears the old source text before capture and sets appOpenFlag to "not_come" while
            // the camera is open.
            sourceText.setText("")
            AdConfig.appOpenFlag = "not_come"
            // Camera-only capture, cropped and limited to 720x1080 and 1 MB
            val imagePicker = ImagePicker.Builder(this)
            imagePicker.crop = true
            imagePicker.imageProvider = ImageProvider.CAMERA
            imagePicker.maxWidth = 720
            imagePicker.maxHeight = 1080
            imagePicker.maxSize = 1024 * 1024L
            // Capture results arrive through the ImagePickCallback passed here, not through a
            // return value.
            imagePicker.createIntent(ImagePickCallback(1, this))
        }

    }
    /**
     * Every lateinit view and the tts engine are assigned here, so onClick, onStop and onDestroy
     * depend on onCreate having finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_camera_translate

        )
        toolbar =
            findViewById(
                R.id.toolbar
            )
        toolbar.title=resources.getString(R.string.camera_translator)
        setSupportActionBar(
            toolbar
        )
        if (supportActionBar != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(
                true
            )
            getSupportActionBar()!!.show()
        }
        // Sets appOpenFlag to "come" each time the screen is created.
        AdConfig.appOpenFlag = "come"
        adTopContainer=findViewById(R.id.top_banner_ad_container)
        adBottomContainer=findViewById(R.id.bottom_banner_ad_container)


        // Initialize Firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        inAppMessaging = FirebaseInAppMessaging

            .getInstance()

        inAppMessaging.setAutomaticDataCollectionEnabled(true)

        inAppMessaging.setMessagesSuppressed(false)


        // With "come" the container is shown and ShowBannerRunnable runs at once, since onCreate
        // is already on the UI thread; otherwise an unattached AdView is built and the container
        // is hidden.
        if(remoteConfig.getString("app_topbanner_tag").equals("come", ignoreCase = true)){
            adTopContainer.visibility= View.VISIBLE
            runOnUiThread(
                ShowBannerRunnable(this, initialFlag)
            )
        }else{
            topBannerAd = AdView(this)
            val bannerId=resources.getString(R.string.banner_ad_id)
            topBannerAd?.setAdUnitId(bannerId)
            adTopContainer.visibility= View.GONE
        }

        // The bottom banner follows the same rule, but passes 1 to ShowBannerRunnable where the
        // top banner passes initialFlag (0).
        if(remoteConfig.getString("app_bottombanner_tag").equals("come", ignoreCase = true)){
            adBottomContainer.visibility= View.VISIBLE
            runOnUiThread(
        ShowBannerRunnable(this, 1)
            )
        }else{
            bottomBannerAd = AdView(this)
            val bannerId=resources.getString(R.string.banner_ad_id)
            bottomBannerAd?.setAdUnitId(bannerId)
            adBottomContainer.visibility= View.GONE
        }


        // Load the interstitial ad
        val adRequest = AdRequest.Builder().build()
        // The first interstitial load, using the inters_ad_id unit and initialFlag;
        // loadInterstitialAd at the end of onCreate starts a second load with a different unit and
        // flag 1.
        val interstitialLoadCallback =InterstitialLoadCallback(this@CameraTranslateActivity, initialFlag)
        val act =resources.getString(R.string.inters_ad_id)
        InterstitialAd.load(

            this,
            act,
            adRequest,
            interstitialLoadCallback
        )

        // Tied to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback)

        historyDatabase = HistoryDatabase(this)
        progressBar = findViewById(R.id.progress_circular)
        sourceText = findViewById(R.id.source_text)
        cardSourceImage = findViewById(R.id.buttonSource)
        cardTargetSpeak = findViewById(R.id.buttonTarget)
        cardCopy = findViewById(R.id.buttonCopy)
        cardClear = findViewById(R.id.buttonClear)
        cardShare = findViewById(R.id.buttonShare)
        cardSourceImage.setOnClickListener(this)
        cardTargetSpeak.setOnClickListener(this)
        cardCopy.setOnClickListener(this)
        cardClear.setOnClickListener(this)
        cardShare.setOnClickListener(this)
        targetText = findViewById(R.id.translated_text)
        sourceLanguageText = findViewById(R.id.source_language_name)
        targetLanguageText = findViewById(R.id.target_language_name)
        swapButton = findViewById(R.id.swipeImageTranslator)
        val translateButton = findViewById<Button>(R.id.button)
        translateButton.setOnClickListener(this)
        swapButton.setOnClickListener(this)


        // Set up listeners
        translateButton.setOnClickListener(this)
        swapButton.setOnClickListener(this)
        sourceText.setText("")
        targetText.text = ""
        // Lets long translations scroll inside the TextView.
        targetText.movementMethod = ScrollingMovementMethod()
        sourceLanguageText.text = AdCounter.sourceLanguage
        targetLanguageText.text = AdCounter.targetLanguage
        val locale = Locale(AdCounter.targetLocaleTag)         // Set the target language
        // The first engine is built with the stored target locale tag, so speech matches the shown
        // target language.
        tts = TextToSpeech(this, SpeechLocaleListener(this, locale, 0))
        loadInterstitialAd()

    }

    /**
     * Every call starts a new load with the inters_ad_main unit; nothing here checks for a load
     * already in progress.
     */
    fun loadInterstitialAd() {

        val adRequest = AdRequest.Builder().build()
        // Preload the new interstitial ad
        InterstitialAd.load(

            this,
            resources.getString(R.string.inters_ad_main),
            adRequest,
            InterstitialLoadCallback(this, 1))

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(
            R.menu.menu_camera,
            menu
        )

        return true
    }

    /**
     * Banners are released before the engine, and super is called last.
     */
    override fun onDestroy() {
        bottomBannerAd?.destroy()
        topBannerAd?.destroy()
        if (tts.isSpeaking) {
            tts.stop()           // Stop speaking if in progress
        }
        tts.shutdown()          // Release TTS resources
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.history) {
            val intent = Intent(
                this,
                TextHistoryListActivity::class.java
            )
            // CLEAR_TOP reuses an existing history screen in the back stack instead of stacking a
            // new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(
                intent
            )
            updateAdCounter()

        } else {
            if (id == android.R.id.home) {
                val intent = Intent(
                    this,
                    MainActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(
                    intent
                )
                updateAdCounter()

            }
        }
        // Returns super's result even after handling history or home, after the counter has
        // already moved.
        return super.onOptionsItemSelected(item
        )
    }

    /**
     * The banners pause before super.onPause, and onResume restarts them after super.onResume.
     */
    override fun onPause() {
        bottomBannerAd?.pause()
        topBannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bottomBannerAd?.resume()
        topBannerAd?.resume()
    }

    /**
     * The engine is shut down on every stop, so after returning it stays shut until the speak or
     * swap button builds a new one.
     */
    override fun onStop() {
        super.onStop()
        if (tts.isSpeaking) {
            tts.stop()           // Stop speaking if in progress
        }
        tts.shutdown()          // Release TTS resources
    }

    companion object {
        /**
         * Passed as the flag to the load and fullscreen callbacks and to the top banner runnable.
         */
        const val initialFlag = 0

    }



}
