/*
 * Lets the user type text or pick a photo, reads the photo's text on the device with ML Kit, and
 * translates it on a background thread through TranslateRunnable, whose status messages come back
 * through UiHandler. The language names, codes and locale tags live in the shared AdCounter object
 * rather than in the activity, so the swap button rewrites that shared state. Several actions also
 * call handleAdCounter, which steps a shared counter against remote-config thresholds to preload
 * or show interstitial ads. onCreate wires the views, banners, TTS engine and first ad load, and
 * the lifecycle methods pause, resume and release the banners and TTS.
 */
package all.language.translator.hub.chinesetohinditranslator

import com.google.android.material.snackbar.Snackbar
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import data.HistoryDatabase
import util.BannerUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import config.AdConfig
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import translation.TranslateRunnable
import util.AdCounter
import util.NetworkUtils

class ImageTranslateActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var targetLanguage: TextView
    private lateinit var tts: TextToSpeech
    internal lateinit var adTopViewContainer: FrameLayout
    internal lateinit var adContainerView: FrameLayout
    private var topAdView: AdView? = null
    lateinit var sourceText: EditText
    private lateinit var sourceLanguage: TextView
    private lateinit var cardCopy: CardView
    private lateinit var cardClear: CardView
    private lateinit var cardShare: CardView
    private lateinit var cardSourceImage: CardView
    lateinit var targetText: TextView
    private var bottomAdView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * A second interstitial, used only in the delayed branch of handleAdCounter once the main
     * interstitial has been dismissed.
     */
    private var spareInterstitialAd: InterstitialAd? = null
    var progressBar: ProgressBar? = null
    private lateinit var cardTargetSpeak: CardView
    private lateinit var toolbar: Toolbar
    private lateinit var swap: ImageView
    lateinit var historyDatabase: HistoryDatabase
    lateinit var dialog: AlertDialog

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mInAppMessaging: FirebaseInAppMessaging
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


    /**
     * The system photo picker on Android 13 and newer; a cancelled pick gives a null Uri and is
     * ignored.
     */
    internal var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { result: Uri? ->
            if (result != null) {
                processSelectedImage(result)
            }
        }


    /**
     * The ImagePicker path on older versions; only a RESULT_OK result that carries a data Uri goes
     * on to text recognition.
     */
    private val cropImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val croppedUri: Uri? = result.data?.data
            croppedUri?.let {
                processSelectedImage(croppedUri)
            }
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_translate)
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = resources.getString(R.string.Image_Translator)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            val ab: ActionBar = supportActionBar!!
            ab.setDisplayHomeAsUpEnabled(true)
            ab.show()
        }
        AdConfig.appOpenFlag = "come"
        adTopViewContainer = findViewById(R.id.translateTopAdView)
        adContainerView = findViewById(R.id.translateBottomAdView)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mInAppMessaging = FirebaseInAppMessaging.getInstance()
        mInAppMessaging.setAutomaticDataCollectionEnabled(true)
        mInAppMessaging.setMessagesSuppressed(false)

        // The flag is compared ignoring case, so any casing of "come" shows the banner;
        // runOnUiThread runs at once here because onCreate is already on the UI thread.
        if (remoteConfig.getString("app_topbanner_tag").equals("come", ignoreCase = true)) {
            adTopViewContainer.visibility = View.VISIBLE
            this@ImageTranslateActivity.runOnUiThread { topAdView = loadBannerAd(adTopViewContainer) }
        } else {
            // When the banner is off, an AdView is still created but never loaded, so topAdView is
            // non-null for the pause, resume and destroy calls.
            topAdView = AdView(this)
            topAdView!!.adUnitId = resources.getString(R.string.banner_ads)
            adTopViewContainer.visibility = View.GONE
        }
        if (remoteConfig.getString("app_bottombanner_tag").equals("come", ignoreCase = true)) {
            adContainerView.visibility = View.VISIBLE
            this@ImageTranslateActivity.runOnUiThread { bottomAdView = loadBannerAd(adContainerView) }
        } else {
            bottomAdView = AdView(this)
            bottomAdView!!.adUnitId = resources.getString(R.string.banner_ads)
            adContainerView.visibility = View.GONE
        }

        val interstitialAdRequest = AdRequest.Builder().build()

        // This load uses the interstitial_ads unit, while loadInterstitialAd at the end of
        // onCreate uses interstitial_ads_second; both write interstitialAd, so whichever finishes
        // last is the one kept.
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_ads),
            interstitialAdRequest,
            object : InterstitialAdLoadCallback() {
                @TargetApi(Build.VERSION_CODES.O)
                override fun onAdLoaded(interstitAd: InterstitialAd) {
                    interstitialAd = interstitAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Later calls such as onClick and processSelectedImage use these views, so they must be
        // looked up before any listener can fire.
        historyDatabase = HistoryDatabase(this)
        progressBar = findViewById(R.id.progressBar)
        sourceText = findViewById(R.id.translate_text_box)
        cardSourceImage = findViewById(R.id.copy_source_img)
        cardTargetSpeak = findViewById(R.id.speaker_target_img)
        cardCopy = findViewById(R.id.copy_trans_img)
        cardClear = findViewById(R.id.clear_result_img)
        cardShare = findViewById(R.id.share_trans_img)
        cardSourceImage.setOnClickListener(this)
        cardTargetSpeak.setOnClickListener(this)
        cardCopy.setOnClickListener(this)
        cardClear.setOnClickListener(this)
        cardShare.setOnClickListener(this)
        targetText = findViewById(R.id.translate_result)
        sourceLanguage = findViewById(R.id.source_Lang_txt)
        targetLanguage = findViewById(R.id.target_Lang_txt)
        swap = findViewById(R.id.swap_lang_button)
        val translate = findViewById<Button>(R.id.translate_button)
        translate.setOnClickListener(this)
        swap.setOnClickListener(this)

        translate.setOnClickListener(this)
        swap.setOnClickListener(this)
        sourceText.setText("")
        targetText.text = ""
        targetText.movementMethod = ScrollingMovementMethod()
        sourceLanguage.text = AdCounter.sourceLanguage
        targetLanguage.text = AdCounter.targetLanguage

        // The locale is built from the tag as it stands now; a later swap replaces the whole
        // engine instead of changing this one.
        val targetLocale = Locale(AdCounter.targetLocaleTag)
        tts = TextToSpeech(this) { status ->
            if (status != TextToSpeech.ERROR) {
                tts.language = targetLocale
            }
        }
        loadInterstitialAd()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main, menu)
        return true
    }


    /**
     * Banner AdViews are destroyed here so they stop loading and release their resources when the
     * activity goes away.
     */
    public override fun onDestroy() {
        if (bottomAdView != null) {
            bottomAdView!!.destroy()
        }
        if (topAdView != null) {
            topAdView!!.destroy()
        }

        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.history_id -> {

                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the target activity
                // from the back stack instead of adding a new copy on top; both menu branches also
                // advance the ad counter.
                val intent = Intent(this, TextHistoryListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                handleAdCounter()
            }

            android.R.id.home -> {
                val intent1 = Intent(this, MainActivity::class.java)
                intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent1)
                handleAdCounter()
            }

        }
        // Every item, including handled ones, falls through to onOptionsItemSelected for the
        // return value.
        return super.onOptionsItemSelected(item)

    }


    /**
     * The banners are paused before super.onPause and resumed after super.onResume, so they only
     * run while the activity is in the foreground.
     */
    public override fun onPause() {
        bottomAdView?.pause()
        topAdView?.pause()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        bottomAdView?.resume()
        topAdView?.resume()

    }

    /**
     * The TTS engine is shut down whenever the activity is no longer visible; the speaker and swap
     * handlers each build a fresh engine when they need one.
     */
    public override fun onStop() {
        super.onStop()


        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()


    }


    override fun onClick(view: View) {
        if (view.id == R.id.translate_button) {
            // Trimming drops every character up to and including the space (code 32 or lower), so
            // text made only of spaces or newlines counts as empty and shows the
            // no_text_to_translate message.
            if (sourceText.text.toString().trim { it <= ' ' }
                    .isNotEmpty()
            ) {
                if (NetworkUtils.isConnected(this)) {

                    val gp = sourceText.text.toString().trim { it <= ' ' }
                    // The progress bar is shown before the worker thread starts; nothing in this
                    // activity hides it again.
                    this.progressBar!!.visibility = View.VISIBLE
                    val th = Thread(
                        TranslateRunnable(
                            gp, 12,
                            this@ImageTranslateActivity,
                        )
                    )
                    th.start()
                    handleAdCounter()
                } else {
                    val snackView: View = view
                    Snackbar.make(snackView, this.getString(R.string.net_not_available), Snackbar.LENGTH_SHORT)
                        .show()
                }
            } else {
                val snackView: View = view
                Snackbar.make(snackView, this.getString(R.string.no_text_to_translate), Snackbar.LENGTH_SHORT).show()
            }
        } else if (view.id == R.id.clear_result_img) {
            sourceText.setText("")
            targetText.text = ""
            handleAdCounter()
        } else if (view.id == R.id.speaker_target_img) {
            // A new TextToSpeech is created on every tap and speaks only once its init reports
            // SUCCESS. QUEUE_FLUSH drops any speech still queued. It speaks in the target language,
            // and the engine it replaces is shut down.
            tts.shutdown()
            tts = TextToSpeech(this) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    tts.language = Locale(AdCounter.targetLocaleTag)
                    tts.speak(
                        targetText.text.toString(),
                        TextToSpeech.QUEUE_FLUSH,
                        null
                    )
                }
            }
        } else if (view.id == R.id.copy_trans_img) {
            if (targetText.text.toString().isNotEmpty()) {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("key", targetText.text.toString())
                // The clipboard label "key" is only a description attached to the clip; the text
                // copied is the current translation.
                clipboard!!.setPrimaryClip(clip)
                Snackbar.make(view, this.getString(R.string.copy_status), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(view, resources.getString(R.string.no_trans_result), Snackbar.LENGTH_SHORT).show()
            }

            handleAdCounter()
        } else if (view.id == R.id.share_trans_img) {

            // The translation is shared as plain text through a chooser, with translation_msg as
            // the subject; an empty result is still sent.
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.translation_msg))
            sendIntent.putExtra(Intent.EXTRA_TEXT, targetText.text.toString())
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    resources.getString(R.string.share)
                )
            )
            handleAdCounter()

        } else if (view.id == R.id.swap_lang_button) {


            val swapAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_icon_90_degree)
            swap.startAnimation(swapAnimation)

            // Each pair is swapped by concatenating and cutting the string apart again
            AdCounter.sourceLanguage += AdCounter.targetLanguage
            // Worked example: source "Chinese" and target "Hindi" give "ChineseHindi" (12 chars);
            // target becomes substring(0, 12 - 5) = "Chinese", then source becomes substring(7) =
            // "Hindi". The same three steps are repeated for the codes and the locale tags.
            AdCounter.targetLanguage =
                AdCounter.sourceLanguage.substring(
                    0,
                    AdCounter.sourceLanguage.length - AdCounter.targetLanguage.length
                )
            AdCounter.sourceLanguage =
                AdCounter.sourceLanguage.substring(AdCounter.targetLanguage.length)

            sourceLanguage.text = AdCounter.sourceLanguage
            targetLanguage.text = AdCounter.targetLanguage
            AdCounter.sourceCode += AdCounter.targetCode
            AdCounter.targetCode =
                AdCounter.sourceCode.substring(
                    0,
                    AdCounter.sourceCode.length - AdCounter.targetCode.length
                )
            AdCounter.sourceCode =
                AdCounter.sourceCode.substring(AdCounter.targetCode.length)

            AdCounter.sourceLocaleTag += AdCounter.targetLocaleTag
            AdCounter.targetLocaleTag =
                AdCounter.sourceLocaleTag.substring(
                    0,
                    AdCounter.sourceLocaleTag.length - AdCounter.targetLocaleTag.length
                )
            AdCounter.sourceLocaleTag =
                AdCounter.sourceLocaleTag.substring(AdCounter.targetLocaleTag.length)

            // A fresh TextToSpeech is built so speech follows the new target language. The
            // previous instance is shut down first.
            val targetLocale = Locale(AdCounter.targetLocaleTag)
            tts.shutdown()
            tts = TextToSpeech(this) { status ->
                if (status != TextToSpeech.ERROR) {
                    tts.language = targetLocale
                }
            }
            // Like the translate button, this emptiness check trims, so whitespace-only text is
            // not sent.
            if (sourceText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // After a swap, any text already in the box is translated again into the new
                // target language, and the ad counter advances whether or not a translation
                // starts.
                if (NetworkUtils.isConnected(this)) {

                    val gp = sourceText.text.toString().trim { it <= ' ' }
                    this.progressBar!!.visibility = View.VISIBLE
                    val th = Thread(
                        TranslateRunnable(
                            gp, 12,
                            this@ImageTranslateActivity,
                        )
                    )
                    th.start()
                } else {
                    val snackView: View = view
                    Snackbar.make(snackView, this.getString(R.string.net_not_available), Snackbar.LENGTH_SHORT)
                        .show()
                }
            } else {
                val snackView: View = view
                Snackbar.make(snackView, this.getString(R.string.no_text_to_translate), Snackbar.LENGTH_SHORT).show()
            }

            handleAdCounter()

        } else if (view.id == R.id.copy_source_img) {
            sourceText.setText("")
            // AdConfig.appOpenFlag is set to "not_come" before the app hands control to a picker,
            // and onCreate sets it back to "come".
            AdConfig.appOpenFlag = "not_come"
            if (Build.VERSION.SDK_INT >= 33) {
                // Android 13 and newer use the system photo picker
                val request = PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
                photoPickerLauncher.launch(request)
            } else {
                // Older versions use the ImagePicker library
                val imagePicker = ImagePicker.with(this)
                // crop() turns on cropping for the same builder, and galleryOnly limits the source
                // to the gallery. The result is capped at 720 by 1080 and compressed with a limit
                // of 1024 before the intent is sent to cropImageLauncher.
                imagePicker.crop()
                imagePicker.galleryOnly()
                    .maxResultSize(720, 1080)
                    .compress(1024)
                    .createIntent { intent ->
                        cropImageLauncher.launch(intent)
                    }
            }
        }
    }


    @SuppressLint("ResourceAsColor")
    private fun processSelectedImage(path: Uri?) {
        var message: String = resources.getString(R.string.Processing)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(30, 30, 30, 30)
            gravity = Gravity.CENTER
            // The dialog's content is built in code: a horizontal row with a spinner and the
            // Processing label, both centered, and the window is then sized to wrap that content.
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
        }
        val progressBar = ProgressBar(this).apply {
            isIndeterminate = true
            setPadding(0, 0, 30, 0)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        val textView = TextView(this).apply {
            text = message
            setTextColor(Color.parseColor("#000000"))
            textSize = 20f
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        layout.addView(progressBar)
        layout.addView(textView)

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setView(layout)

        val loadingDialog = builder.create()
        loadingDialog.window?.let { window ->
            val lp = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = lp
        }
        // The dialog is kept in the dialog field as well, because the IOException handler below
        // dismisses it through that field.
        this.dialog = loadingDialog
        loadingDialog.show()

        try {
            // fromFilePath reads the image behind the Uri and throws IOException if it cannot be
            // read, which is handled by the catch below.
            val image = InputImage.fromFilePath(this, path!!)
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

            // Both listeners run on the main thread executor, so they can update sourceText, the
            // dialog and Snackbars directly.
            recognizer.process(image)
                .addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    OnSuccessListener { visionText ->
                        if (visionText.text.isNotEmpty()) {
                            sourceText.setText(visionText.text)
                            if (NetworkUtils.isConnected(applicationContext)) {
                                // The recognized text is trimmed before translation, in the same
                                // way as typed text.
                                val recognizedText =
                                    sourceText.text.toString().trim { it <= ' ' }
                                this@ImageTranslateActivity.progressBar?.visibility = View.VISIBLE
                                val th = Thread(
                                    TranslateRunnable(
                                        recognizedText, 12,
                                        this@ImageTranslateActivity,
                                    )
                                )
                                th.start()

                                // The dialog is dismissed when online; offline it is dismissed
                                // below with a message.
                                loadingDialog.dismiss()
                            } else {
                                loadingDialog.dismiss()
                                Snackbar.make(sourceText, getString(R.string.net_not_available), Snackbar.LENGTH_SHORT).show()
                            }

                            // focus the text box
                            sourceText.requestFocus()

                            // open keyboard
                            sourceText.postDelayed({
                                val keyboard = sourceText.context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                keyboard.showSoftInput(sourceText, InputMethodManager.SHOW_IMPLICIT)
                            }, 200)

                        } else {
                            // The message variable is reassigned only here; the dialog label
                            // already shows Processing, so the new text goes only to the Snackbar.
                            message = resources.getString(R.string.No_text_found)
                            loadingDialog.dismiss()
                            Snackbar.make(sourceText, message, Snackbar.LENGTH_SHORT).show()
                        }
                    })
                .addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    OnFailureListener { e ->
                        loadingDialog.dismiss()
                        Snackbar.make(sourceText, resources.getString(R.string.No_text_found), Snackbar.LENGTH_SHORT).show()
                    })
        } catch (e: IOException) {
            e.printStackTrace()
            dialog.dismiss()
        }

    }


    /**
     * Created while the activity is constructed on the main thread, so Looper.myLooper() returns
     * the main looper and messages are handled on it.
     */
    val handler: Handler = UiHandler(this)

    private class UiHandler(activity: ImageTranslateActivity) : Handler(Looper.myLooper()!!) {
        // The activity is held through a WeakReference, so a message that arrives after the
        // activity has been collected is dropped instead of keeping it alive.
        private val activityReference: WeakReference<ImageTranslateActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity: ImageTranslateActivity? = activityReference.get()
            if (activity != null) {
                // Only messages whose what is DEFAULT_FLAG (0) are handled; their obj is turned
                // into a string and passed to TranslationThreadStatusHandler, and any other
                // message is ignored.
                if (msg.what == DEFAULT_FLAG) {
                    TranslationThreadStatusHandler(activity).handleStatus(
                        msg.obj.toString()
                    )
                }
            }
        }
    }

    /**
     * Steps the shared AdCounter.count through remote-config thresholds, which are read as doubles
     * and truncated to Int. Example with count_increment 1, load_ads_count 4, ads_count 5 and
     * count_reset 0: counts 0 to 3 just increment, 4 preloads and moves to 5, and 5 shows the
     * loaded ad and resets to 0. The ads_count test comes first, so it wins when two thresholds
     * are equal. If count never lands exactly on ads_count, no ad is ever shown.
     */
    fun handleAdCounter() {
        if (AdCounter.count == remoteConfig.getDouble("ads_count")
                .toInt()
        ) {
            AdCounter.count = remoteConfig.getDouble("count_reset").toInt()
            if (interstitialAd != null) {
                interstitialAd!!.setFullScreenContentCallback(object :
                    FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    // On dismissal the used ad is cleared and a new one is loaded. Unless
                    // app_interstitialsecond_tag is "come", a spare interstitial is shown 2.5
                    // seconds later, but only when getRandomNumber returns exactly 1.0.
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        if (!remoteConfig.getString("app_interstitialsecond_tag")
                                .equals("come", ignoreCase = true)
                        ) {
                            val random: Double = AppUtils.getRandomNumber(1.0, 2.0)
                            if (random == 1.0) {
                                val handler = Handler()
                                handler.postDelayed({
                                    if (spareInterstitialAd != null) {
                                        spareInterstitialAd!!.show(this@ImageTranslateActivity)
                                    } else {
                                        spareInterstitialAd = AdMobInterstitialUtils().show(
                                            this@ImageTranslateActivity,
                                            resources.getString(R.string.interstitial_ads)
                                        )
                                    }
                                }, 2500)
                            }
                        }
                        loadInterstitialAd()
                    }
                })
                interstitialAd?.show(this)
            } else {
                // If no ad is ready when the threshold is reached, the counter is still reset, and
                // only a load is started for next time.
                loadInterstitialAd()
            }

        } else if (AdCounter.count == remoteConfig.getDouble("load_ads_count")
                .toInt()
        ) {
            AdCounter.count +=
                    remoteConfig.getDouble("count_increment").toInt()
            loadInterstitialAd()

        } else if (AdCounter.count == remoteConfig.getDouble("in_app_ads_count")
                .toInt()
        ) {
            AdCounter.count +=
                    remoteConfig.getDouble("count_increment").toInt()
            if (remoteConfig.getString("inapp_ads")
                    .equals(
                        "on",
                        ignoreCase = true
                    )
            ) {
                // The inapp_ads analytics event is logged only when this threshold is hit and the
                // inapp_ads flag is "on", ignoring case.
                mFirebaseAnalytics.logEvent("inapp_ads", Bundle())

            }

        } else {
            AdCounter.count +=
                    remoteConfig.getDouble("count_increment").toInt()
        }
    }


    /**
     * Each load replaces interstitialAd when it finishes; a failed load leaves the previous value,
     * which may be null.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_ads_second),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })
    }

    /** A new banner in [container], the top or the bottom one, loaded (see BannerUtils.loadBanner). */
    fun loadBannerAd(container: FrameLayout): AdView? =
        BannerUtils.loadBanner(this, container, if (container == adTopViewContainer) "top" else "bottom")

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Back finishes the activity first and then advances the ad counter; if the counter step
     * throws, finish is called again in the handler.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                finish()
                handleAdCounter()
            } catch (exception: Exception) {
                finish()
            }
        }
    }
}
