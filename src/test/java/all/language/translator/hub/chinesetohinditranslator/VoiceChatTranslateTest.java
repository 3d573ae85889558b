/*
 * Robolectric tests for the voice chat screen, each opened through ChatTestBase's open using the
 * home card id. The say helper drives one full exchange. It taps the mic, answers the recogniser
 * through speak while checking the requested language, then waits until two rows are added: the
 * spoken text as a header bubble, followed by its translation. The tests then check translation in
 * both directions, the offline path, clearing and navigation, and how banners and the interstitial
 * follow config and AdCounter.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;
import app.translate.AdDismissCallback;
import app.translate.ListItem;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class VoiceChatTranslateTest extends ChatTestBase {

    private VoiceChatTranslateActivity start() {
        return open(R.id.voicetranslatechat, VoiceChatTranslateActivity.class).get();
    }

    /** Taps the mic, answers the recogniser (checking its language) and returns the answering bubble. */
    private static String say(VoiceChatTranslateActivity chat, String text, String language) throws InterruptedException {
        // The count is taken before the tap so the wait and the indexes are relative; starting
        // from 0 rows, the helper waits for 2 and reads the spoken bubble at 0 and the reply at 1.
        int rows = chat.chatAdapter.getItemCount();
        chat.micButton.performClick();
        assertEquals(language, speak(chat, text).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        waitFor(() -> chat.chatAdapter.getItemCount() == rows + 2);
        ListItem mine = (ListItem) chat.chatAdapter.items.get(rows);
        assertEquals(text, mine.text);
        assertTrue(mine.isHeader);
        return ((ListItem) chat.chatAdapter.items.get(rows + 1)).text;
    }

    @Test
    public void spokenMessagesBecomeBubblesAnsweredByTheirTranslations() throws Exception {
        VoiceChatTranslateActivity chat = start();
        assertEquals("नमस्ते दोस्त", say(chat, "你好 朋友", "zh"));
        assertEquals("मैं प्यार पानी", say(chat, "我 爱 水", "zh"));
        chat.micButton.performClick();
        // A null recognition result adds nothing, so the two exchanges still leave four rows,
        // while the three mic taps leave AdCounter.count at 3.
        speak(chat, null);
        assertEquals(4, chat.chatAdapter.getItemCount());
        assertEquals(3, AdCounter.count);
    }

    @Test
    public void swapListensInTheOtherLanguageAndTranslatesBack() throws Exception {
        VoiceChatTranslateActivity chat = start();
        // Swapping exchanges the two labels, so the recogniser is then asked for hi and the reply
        // comes back in Chinese.
        chat.swapButton.performClick();
        assertEquals("Hindi", chat.sourceLanguage.getText().toString());
        assertEquals("Chinese", chat.targetLanguage.getText().toString());
        assertEquals("你好水", say(chat, "नमस्ते पानी", "hi"));
    }

    @Test
    public void offlineTheBubbleStaysAndAToastSaysSo() {
        VoiceChatTranslateActivity chat = start();
        // A null active network makes the screen offline: the spoken bubble is still added, but no
        // reply row follows and a no_internet toast appears instead.
        shadowOf(chat.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        chat.micButton.performClick();
        speak(chat, "你好");
        assertEquals(1, chat.chatAdapter.getItemCount());
        assertEquals(chat.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearChatUpAndBack() throws Exception {
        VoiceChatTranslateActivity chat = start();
        say(chat, "水", "zh");
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertEquals(0, chat.chatAdapter.getItemCount());
        shadowOf(chat).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(chat).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
        // Back finishes this screen directly, without the confirmation dialog that the single
        // voice screen shows.
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void bannersFillTheirContainersAndTheCounterShowsTheInterstitial() {
        config.put("app_topbanner_tag", "come");
        config.put("app_bottombanner_tag", "come");
        MobileAds.setFillForTests(true);
        ActivityController<VoiceChatTranslateActivity> controller = open(R.id.voicetranslatechat, VoiceChatTranslateActivity.class);
        VoiceChatTranslateActivity chat = controller.get();
        assertEquals(View.VISIBLE, chat.bottomAdContainer.getVisibility());
        assertEquals(chat.topBannerAd, chat.topAdContainer.getChildAt(0));
        assertTrue(chat.bottomAdContainer.getChildAt(0) instanceof AdView);
        InterstitialAd shown = chat.interstitialAd;
        assertNotNull(shown);
        // Forcing the counter to 10 makes the next counted action, clearing the chat, show the
        // loaded interstitial; idling the looper then lets a fresh interstitial replace it.
        AdCounter.count = 10;
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertTrue(shown.getFullScreenContentCallback() instanceof AdDismissCallback);
        ShadowLooper.idleMainLooper();
        assertNotSame(shown, chat.interstitialAd);
        assertNotNull(chat.interstitialAd);
        // Pausing and destroying the activity must reach the banners, as seen on the top one's
        // paused flag and the bottom one's destroyed flag.
        controller.pause();
        assertTrue(chat.topBannerAd.isPaused());
        controller.stop().destroy();
        assertTrue(chat.bottomBannerAd.isDestroyed());
    }
}
