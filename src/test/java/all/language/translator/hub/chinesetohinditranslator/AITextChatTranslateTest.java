/*
 * Robolectric tests of the AI text chat screen, built on ChatTestBase's open, waitFor and snackbar
 * helpers and its server and config fields. They drive the screen through its input field and send
 * button. They check the message list, the daily send counter kept in shared preferences, the
 * loading row with its banner, menu actions and the ad lifecycle. The local helpers give the
 * RecyclerView a fixed size so view holders exist, and render finished rows as "me: " or "ai: "
 * strings.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.translate.AdDismissCallback;
import app.translate.AdViewHolder;
import app.translate.ChatMessage;
import app.translate.ReceivedTextHolder;
import app.translate.SentTextHolder;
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
public class AITextChatTranslateTest extends ChatTestBase {

    /**
     * Starts the screen through the base class's open helper, keyed by its home-screen item id.
     */
    private AITextChatTranslateActivity start() {
        return open(R.id.translateaitextchat, AITextChatTranslateActivity.class).get();
    }

    private static void send(AITextChatTranslateActivity chat, String text) {
        chat.inputField.setText(text);
        chat.sendButton.performClick();
        // Idling the main looper runs the posted reply and UI work, so checks made after send see
        // the finished state.
        ShadowLooper.idleMainLooper();
    }

    static String row(java.util.List<?> messages, int index) {
        ChatMessage message = (ChatMessage) messages.get(index);
        assertFalse(message.loading);
        // Fails on a row that is still a loading placeholder, so callers only ever compare
        // finished rows.
        return (message.fromUser ? "me: " : "ai: ") + message.text;
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Without an explicit measure and layout the list has no children, and view-holder lookups
        // would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Row {@code index} holds the placeholder, still marked loading while it is translated. */
    static void assertWaiting(java.util.List<?> messages, int index) {
        ChatMessage message = (ChatMessage) messages.get(index);
        assertTrue(message.loading);
        assertEquals("Please wait...", message.text);
    }

    /** Lays the list out and taps the bubble of row {@code index}. */
    static void tap(RecyclerView list, int index) {
        laidOut(list).getChildAt(index).findViewById(R.id.message_container).performClick();
    }

    @Test
    public void twoPromptsGetTwoRepliesABlankOneTheSnackbarAndAReplyIsTranslatedOnTap() throws Exception {
        AITextChatTranslateActivity chat = start();
        // The counter starts at 5, the number of sends allowed per day.
        assertEquals("5", chat.counterText.getText().toString());
        send(chat, "hello water");
        send(chat, "good morning friend");
        assertEquals("", chat.inputField.getText().toString());
        // Two prompts give four rows, each user row followed by its reply.
        assertEquals(4, chat.messages.size());
        assertEquals("me: hello water", row(chat.messages, 0));
        // The reply echoes the prompt with its word count: "hello water" is 2 words.
        assertEquals("ai: You said: hello water (2 words)", row(chat.messages, 1));
        assertEquals("ai: You said: good morning friend (3 words)", row(chat.messages, 3));
        // A blank prompt only raises the snackbar and adds no row.
        send(chat, " ");
        assertEquals(chat.getString(R.string.enter_source_language), snackbar(chat));
        assertEquals(4, chat.messages.size());
        // Two sends take the counter from 5 to 3, and the blank send also used one, leaving 2.
        assertEquals("2", chat.counterText.getText().toString());
        laidOut(chat.recyclerView);
        assertTrue(chat.recyclerView.findViewHolderForAdapterPosition(0) instanceof SentTextHolder);
        assertTrue(chat.recyclerView.findViewHolderForAdapterPosition(1) instanceof ReceivedTextHolder);
        // Tapping a reply starts its translation, and until that finishes the row is the "Please
        // wait..." placeholder.
        tap(chat.recyclerView, 1);
        assertWaiting(chat.messages, 1);
        waitFor(() -> !((ChatMessage) chat.messages.get(1)).loading);
        assertEquals("ai: You said: hello water (2 words)\n\nTranslated Text Hindi :-\n\nतुम said: नमस्ते पानी (2 words)",
                row(chat.messages, 1));
    }

    @Test
    public void fiveSendsADayTheSixthIsRefusedAndCountedAndANewDayStartsAgain() {
        AITextChatTranslateActivity chat = start();
        for (int i = 1; i <= 5; i++) {
            send(chat, "hello " + i);
        }
        // After five sends the counter shows 0 but the button stays enabled; it is the sixth tap
        // that hits the limit.
        assertEquals("0", chat.counterText.getText().toString());
        assertTrue(chat.sendButton.isEnabled());
        send(chat, "hello 6");
        assertEquals(chat.getString(R.string.daily_limit_reached), ShadowToast.getTextOfLatestToast());
        assertFalse(chat.sendButton.isEnabled());
        assertEquals(View.GONE, chat.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, chat.maxLimitText.getVisibility());
        // Ten rows means five prompts and five replies; the refused sixth adds no row, yet
        // ClickCount still records 6.
        assertEquals(10, chat.messages.size());
        assertEquals(6, chat.sharedPreferences.getInt("ClickCount", 0));
        // A new instance reads the same preferences, so the limit survives reopening the screen.
        AITextChatTranslateActivity again = start();
        assertFalse(again.sendButton.isEnabled());
        assertEquals(View.VISIBLE, again.maxLimitText.getVisibility());
        // Moving LastResetDate back to an old day makes the next start reset the count,
        // re-enabling the button with 5 sends left.
        again.getSharedPreferences("AI_Text_Gemini_ClickPrefs", 0).edit().putInt("LastResetDate", 20000101).commit();
        AITextChatTranslateActivity nextDay = start();
        assertTrue(nextDay.sendButton.isEnabled());
        assertEquals("5", nextDay.counterText.getText().toString());
    }

    @Test
    public void aFailedReplyOrTranslationLeavesNoWaitingRowAndSaysSo() throws Exception {
        AITextChatTranslateActivity chat = start();
        // With no translator the reply fails: only the user's row remains and a toast explains.
        chat.translator = null;
        send(chat, "hello");
        assertEquals(1, chat.messages.size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not get a reply"));
        // Stopping the server makes the tap's translation fail; the row must go back to its own
        // text rather than stay loading.
        server.stop();
        tap(chat.recyclerView, 0);
        waitFor(() -> !((ChatMessage) chat.messages.get(0)).loading);
        assertEquals("me: hello", row(chat.messages, 0));
    }

    @Test
    public void theWaitingRowShowsABannerAndALoadStillPendingGoesWithTheRow() {
        AITextChatTranslateActivity chat = start();
        // The placeholder row appears at position 0 and is bound as an AdViewHolder.
        AITextChatTranslateActivity.addLoadingMessage(chat);
        AdViewHolder dropped = (AdViewHolder) laidOut(chat.recyclerView).findViewHolderForAdapterPosition(0);
        AITextChatTranslateActivity.removeLoadingMessage(chat);
        AITextChatTranslateActivity.addLoadingMessage(chat);
        AdViewHolder shown = (AdViewHolder) laidOut(chat.recyclerView).findViewHolderForAdapterPosition(0);
        // Banner loads complete only when the looper idles, after the first placeholder was
        // removed. The ad must land in the live holder and not in the dropped one.
        ShadowLooper.idleMainLooper();
        assertNotSame(dropped, shown);
        assertEquals(0, dropped.adContainer.getChildCount());
        assertTrue(shown.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void clearChatUpAndBack() {
        AITextChatTranslateActivity chat = start();
        send(chat, "hello");
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertEquals(0, chat.chatAdapter.getItemCount());
        shadowOf(chat).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(chat).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(chat.isFinishing());
        assertEquals(4, AdCounter.count);
    }

    @Test
    public void bannersFillTheirContainersAndTheCounterShowsTheInterstitial() {
        // Both banner flags are set before opening, because the screen reads them while it is
        // created.
        config.put("app_topbanner_tag", "come");
        config.put("app_bottombanner_tag", "come");
        MobileAds.setFillForTests(true);
        ActivityController<AITextChatTranslateActivity> controller = open(R.id.translateaitextchat, AITextChatTranslateActivity.class);
        AITextChatTranslateActivity chat = controller.get();
        assertEquals(View.VISIBLE, chat.topAdContainer.getVisibility());
        assertEquals(chat.topAdView, chat.topAdContainer.getChildAt(0));
        assertTrue(chat.bottomAdContainer.getChildAt(0) instanceof AdView);
        InterstitialAd shown = chat.interstitialAd;
        assertNotNull(shown);
        // A count of 10 makes the next counted action, clearing the chat, show the interstitial.
        AdCounter.count = 10;
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertTrue(shown.getFullScreenContentCallback() instanceof AdDismissCallback);
        // Once the looper runs, the screen holds a different, non-null interstitial in place of
        // the one just shown.
        ShadowLooper.idleMainLooper();
        assertNotSame(shown, chat.interstitialAd);
        assertNotNull(chat.interstitialAd);
        // Lifecycle calls must reach the banners: pause pauses the top one, and destroy destroys
        // the bottom one.
        controller.pause();
        assertTrue(chat.topAdView.isPaused());
        controller.stop().destroy();
        assertTrue(chat.bottomAdView.isDestroyed());
    }
}
