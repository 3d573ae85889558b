/*
 * Robolectric tests of the AI voice chat screen, opened from the home screen's card through
 * ChatTestBase.open, which resets AdCounter.count to zero. The say helper taps the mic, answers
 * the recogniser request with a phrase, and idles the main looper so the reply appears before any
 * assertion. Rows are read with the row helper of the text chat test. The tests cover spoken
 * prompts with their replies, tap-to-translate on a row, the daily mic limit kept in shared
 * preferences, clearing and navigation, and ads driven by the config map and the static AdCounter.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateTest.row;
import static all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import app.translate.AdDismissCallback;
import app.translate.ChatMessage;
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
public class AIVoiceChatTranslateTest extends ChatTestBase {

    private AIVoiceChatTranslateActivity start() {
        return open(R.id.voicetranslateaichat, AIVoiceChatTranslateActivity.class).get();
    }

    /**
     * Returns the recogniser request so a caller can check its extras, such as the language it
     * asks for. Without the final idle, the reply posted to the main looper would not yet be in
     * the message list.
     */
    private static Intent say(AIVoiceChatTranslateActivity chat, String text) {
        chat.send.performClick();
        Intent asked = speak(chat, text);
        ShadowLooper.idleMainLooper();
        return asked;
    }

    @Test
    public void spokenPromptsGetRepliesAndAReplyIsTranslatedOnTap() throws Exception {
        AIVoiceChatTranslateActivity chat = start();
        assertEquals("en", say(chat, "hello friend").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        say(chat, "i love china");
        // Each prompt is followed by its reply, so two prompts give four rows: 0 and 2 are the
        // user's prompts, 1 and 3 the replies.
        assertEquals(4, chat.messages.size());
        assertEquals("me: hello friend", row(chat.messages, 0));
        assertEquals("ai: You said: hello friend (2 words)", row(chat.messages, 1));
        assertEquals("ai: You said: i love china (3 words)", row(chat.messages, 3));
        // The counter shows mic uses left: 3 after two prompts here, and 0 after five in the next
        // test, so the allowance is five a day.
        assertEquals("3", chat.counterTextView.getText().toString());
        // Row 2 is the user's second prompt. Tapping it puts the row into a waiting state and
        // translates it in the background until its loading flag clears.
        tap(chat.recyclerView, 2);
        AITextChatTranslateTest.assertWaiting(chat.messages, 2);
        waitFor(() -> !((ChatMessage) chat.messages.get(2)).loading);
        assertEquals("me: i love china\n\nTranslated Text Hindi :-\n\nमैं प्यार चीन", row(chat.messages, 2));
    }

    @Test
    public void theSixthMicTapOfADayIsRefusedAndCounted() {
        AIVoiceChatTranslateActivity chat = start();
        // Five mic uses bring the counter from 5 down to 0.
        for (int i = 1; i <= 5; i++) {
            say(chat, "hello " + i);
        }
        assertEquals("0", chat.counterTextView.getText().toString());
        // The refused sixth tap starts no recogniser, but the stored click count still rises to 6.
        chat.send.performClick();
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        assertEquals(chat.getString(R.string.daily_limit_reached), ShadowToast.getTextOfLatestToast());
        assertFalse(chat.send.isEnabled());
        assertEquals(View.GONE, chat.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, chat.tvMax.getVisibility());
        assertEquals(6, chat.getSharedPreferences("AI_Voice_Gemini_ClickPrefs", 0).getInt("ClickCount", 0));
        // A newly opened screen reads the same stored count, so the mic stays disabled across
        // launches.
        assertFalse(start().send.isEnabled());
    }

    @Test
    public void clearChatUpAndBack() {
        AIVoiceChatTranslateActivity chat = start();
        say(chat, "hello");
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertEquals(0, chat.adapter.getItemCount());
        shadowOf(chat).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(chat).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(chat.isFinishing());
        // open zeroed the counter after setup, so the 4 comes only from this test's actions,
        // counted with count_increment 1 and kept under ads_count 10.
        assertEquals(4, AdCounter.count);
    }

    @Test
    public void bannersFillTheirContainersAndTheCounterShowsTheInterstitial() {
        // Banner tags set to "come" turn both banners on, and test fill makes the ad loads
        // succeed.
        config.put("app_topbanner_tag", "come");
        config.put("app_bottombanner_tag", "come");
        MobileAds.setFillForTests(true);
        ActivityController<AIVoiceChatTranslateActivity> controller = open(R.id.voicetranslateaichat, AIVoiceChatTranslateActivity.class);
        AIVoiceChatTranslateActivity chat = controller.get();
        assertEquals(View.VISIBLE, chat.adtopviewcontainer.getVisibility());
        assertEquals(chat.topAdView, chat.adtopviewcontainer.getChildAt(0));
        assertTrue(chat.adContainerView.getChildAt(0) instanceof AdView);
        InterstitialAd shown = chat.interstitialAd;
        assertNotNull(shown);
        // This sets the counter to ads_count (10), so the next counted action, clearing the chat,
        // shows the interstitial. After idling, a new interstitial has been loaded in its place.
        AdCounter.count = 10;
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertTrue(shown.getFullScreenContentCallback() instanceof AdDismissCallback);
        ShadowLooper.idleMainLooper();
        assertNotSame(shown, chat.interstitialAd);
        assertNotNull(chat.interstitialAd);
        // Pausing and destroying the activity are passed on to the banner views.
        controller.pause();
        assertTrue(chat.topAdView.isPaused());
        controller.stop().destroy();
        assertTrue(chat.bottomAdView.isDestroyed());
    }
}
