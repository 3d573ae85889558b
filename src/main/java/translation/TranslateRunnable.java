package translation;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.ImageTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.TextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceTranslateActivity;
import android.app.Activity;
import android.os.Handler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import util.AdCounter;

/**
 * Translates one text off the main thread with the current language pair and hands the result to
 * the screen's handler: message 0 carries the translation, message 1 the failure. {@code kind}
 * names the screen: 11 camera, 12 image, 13 text chat, 14 text, 15 voice chat, 16 voice.
 */
public final class TranslateRunnable implements Runnable {
    /**
     * Address of the translation service (the web translator's single-translation endpoint); the
     * system property "translation.service.url" points it elsewhere.
     */
    public static String serviceUrl() {
        // Read on every call, so setting the property takes effect on the next request.
        return System.getProperty("translation.service.url", "https://translate.googleapis.com/translate_a/single");
    }

    public final String text;
    public final int kind;
    public final Activity activity;

    public TranslateRunnable(String text, int kind, Activity activity) {
        this.text = text;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The handler is fetched before the network call, on this worker thread. The screen's
        // handler must already exist.
        Handler handler = handlerOf();
        try {
            // The codes are read when the task runs, so a language swap made before this line
            // applies.
            String result = translate(text, AdCounter.sourceCode, AdCounter.targetCode);
            handler.sendMessage(handler.obtainMessage(0, result));
        } catch (IOException | JSONException e) {
            handler.sendMessage(handler.obtainMessage(1, e.toString()));
        }
    }

    private Handler handlerOf() {
        // The default covers 16 and any unknown kind.
        switch (kind) {
            case 11:
                return ((CameraTranslateActivity) activity).getHandler();
            case 12:
                return ((ImageTranslateActivity) activity).getHandler();
            case 13:
                return ((TextChatTranslateActivity) activity).handler;
            case 14:
                return ((TextTranslateActivity) activity).getHandler();
            case 15:
                return ((VoiceChatTranslateActivity) activity).handler;
            default:
                return ((VoiceTranslateActivity) activity).getHandler();
        }
    }

    /** The translation of {@code text} from language {@code from} to {@code to}. */
    public static String translate(String text, String from, String to) throws IOException, JSONException {
        // Form encoding in UTF-8: "hello water" becomes "hello+water", and non-ASCII text becomes
        // %XX bytes.
        return fetch(URLEncoder.encode(text, "UTF-8"), from, to);
    }

    /** The translation of an already URL-encoded text; {@code from} may be "auto". */
    public static String fetch(String encodedText, String from, String to) throws IOException, JSONException {
        // from and to are appended unencoded, so they must be plain codes such as "zh-CN" or
        // "auto".
        URL url = new URL(serviceUrl() + "?client=gtx&sl=" + from + "&tl=" + to + "&dt=t&q=" + encodedText);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // getResponseCode sends the request. Any answer other than 200 becomes an IOException,
            // which reaches the screen as message 1.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The answer is [[[translated, original, ...], ...], ...]: one entry per sentence.
            JSONArray sentences = new JSONArray(new String(body.toByteArray(), StandardCharsets.UTF_8)).getJSONArray(0);
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < sentences.length(); i++) {
                // Segments are joined with no separator. For example, [["Hi. ",..],["Bye.",..]]
                // gives "Hi. Bye.".
                result.append(sentences.getJSONArray(i).getString(0));
            }
            return result.toString();
        } finally {
            // Runs on success, on an HTTP error and on a parse failure alike.
            connection.disconnect();
        }
    }
}
