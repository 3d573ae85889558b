/*
 * Tests the chat translation screen. Sending adds the user's message and the answer as two rows.
 * Blank input raises a snackbar, and an offline send adds only the bubble and a toast. Swap
 * reverses the language pair, the menu clears the chat and navigates up, and banners and the
 * interstitial follow the remote-config tags. The open, snackbar and waitFor helpers and the
 * config map come from ChatTestBase. AdCounter is static shared state the tests read to check the
 * active pair and the counter.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class TextChatTranslateTest extends ChatTestBase {

    /**
     * Returns only the activity; the banner test calls open itself because it needs the controller
     * to drive pause and destroy.
     */
    private TextChatTranslateActivity start() {
        return open(R.id.translatetextchat, TextChatTranslateActivity.class).get();
    }

    /**
     * Sends one message and returns the answer row's text. The input must be cleared at once on
     * click, while the rows arrive later, so waitFor polls until the count has grown by exactly
     * two. Index rows is the sent message and rows + 1 the answer; on an empty chat, rows is 0 and
     * items 0 and 1 are read.
     */
    private static String send(TextChatTranslateActivity chat, String text) throws InterruptedException {
        int rows = chat.chatAdapter.getItemCount();
        chat.inputText.setText(text);
        chat.sendButton.performClick();
        assertEquals("", chat.inputText.getText().toString());
        waitFor(() -> chat.chatAdapter.getItemCount() == rows + 2);
        ListItem mine = (ListItem) chat.chatAdapter.items.get(rows);
        ListItem answer = (ListItem) chat.chatAdapter.items.get(rows + 1);
        assertEquals(text, mine.text);
        // The sent message is stored as a header item and the answer as a plain item.
        assertTrue(mine.isHeader && !answer.isHeader);
        return answer.text;
    }

    @Test
    public void conversationGetsEachMessageTranslatedAndABlankOneGivesTheSnackbar() throws Exception {
        TextChatTranslateActivity chat = start();
        assertEquals("नमस्ते", send(chat, "你好"));
        // After the two successful sends the chat holds four rows, and the blank send below must
        // leave it at four.
        assertEquals("मैं प्यार चीन", send(chat, "我 爱 中国"));
        // Whitespace-only input counts as blank: no row is added and the snackbar shows the
        // enter_source_language string.
        chat.inputText.setText("  ");
        chat.sendButton.performClick();
        assertEquals(chat.getString(R.string.enter_source_language), snackbar(chat));
        assertEquals(4, chat.chatAdapter.getItemCount());
        assertEquals(3, AdCounter.count);
    }

    @Test
    public void offlineTheBubbleStaysAndAToastSaysSo() {
        TextChatTranslateActivity chat = start();
        // A null active network is how the shadow reports being offline; the sent text still
        // becomes one bubble, but no answer row follows.
        shadowOf(chat.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        chat.inputText.setText("你好");
        chat.sendButton.performClick();
        assertEquals(1, chat.chatAdapter.getItemCount());
        assertEquals(chat.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swapExchangesTheLabelsAndTheLanguagePairUsed() throws Exception {
        TextChatTranslateActivity chat = start();
        // Swap also updates the static AdCounter pair, so the send after it expects a Chinese
        // answer for Hindi input.
        chat.swapButton.performClick();
        assertEquals("Hindi", chat.sourceLanguage.getText().toString());
        assertEquals("Chinese", chat.targetLanguage.getText().toString());
        assertEquals("hi", AdCounter.sourceLocaleTag);
        assertEquals("你好水", send(chat, "नमस्ते पानी"));
    }

    @Test
    public void clearChatUpAndBack() throws Exception {
        TextChatTranslateActivity chat = start();
        send(chat, "水");
        // clear_chat empties the adapter's items. The home menu id then starts MainActivity with
        // exactly FLAG_ACTIVITY_CLEAR_TOP, and back finishes the screen.
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        assertEquals(0, chat.chatAdapter.items.size());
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
        // The two tag values differ only in case, yet both containers are expected to hold a
        // banner, so the tag comparison must ignore case.
        config.put("app_topbanner_tag", "come");
        config.put("app_bottombanner_tag", "COME");
        // Makes ad loads succeed, so both banners and an interstitial exist once the screen is
        // built.
        MobileAds.setFillForTests(true);
        ActivityController<TextChatTranslateActivity> controller = open(R.id.translatetextchat, TextChatTranslateActivity.class);
        TextChatTranslateActivity chat = controller.get();
        assertEquals(View.VISIBLE, chat.topAdContainer.getVisibility());
        assertEquals(chat.topBannerAd, chat.topAdContainer.getChildAt(0));
        assertTrue(chat.bottomAdContainer.getChildAt(0) instanceof AdView);
        InterstitialAd shown = chat.interstitialAd;
        assertNotNull(shown);
        // Setting the counter to 10 before the swap makes that click show the loaded interstitial,
        // which then carries an AdDismissCallback.
        AdCounter.count = 10;
        chat.swapButton.performClick();
        assertTrue(shown.getFullScreenContentCallback() instanceof AdDismissCallback);
        // After idling, a different non-null interstitial must have replaced the one that was
        // shown.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotSame(shown, chat.interstitialAd);
        assertNotNull(chat.interstitialAd);
        // Lifecycle steps reach the banners: pausing the controller pauses the bottom banner, and
        // stop then destroy destroys the top one.
        controller.pause();
        assertTrue(chat.bottomBannerAd.isPaused());
        controller.stop().destroy();
        assertTrue(chat.topBannerAd.isDestroyed());
    }
}
