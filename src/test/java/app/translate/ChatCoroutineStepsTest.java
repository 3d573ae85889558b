/*
 * Each test sets the static TranslationState field a step reads, builds the step with a null
 * continuation and passes it to runBlocking as the block. It then checks the view or
 * TranslationState field the step changed, so the steps' effects are tested without any screen.
 */
package app.translate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coroutine steps no screen starts, run as kotlinx starts a coroutine. */
@RunWith(RobolectricTestRunner.class)
public class ChatCoroutineStepsTest {

    @Test
    public void textStepsShowTheSharedTranslation() throws Exception {
        TranslationState.displayedText = "नमस्ते";
        TextView setter = new TextView(RuntimeEnvironment.getApplication());
        TextView updater = new TextView(RuntimeEnvironment.getApplication());
        TextView refresher = new TextView(RuntimeEnvironment.getApplication());
        // Each step object is itself the block runBlocking invokes; all three steps copy the same
        // displayedText into their own view.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HindiTextSetter(setter, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HindiTextUpdater(updater, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HindiTextRefresher(refresher, null));
        assertEquals("नमस्ते", setter.getText().toString());
        assertEquals("नमस्ते", updater.getText().toString());
        assertEquals("नमस्ते", refresher.getText().toString());
    }

    @Test
    public void resetShowsTheTextAndHidesTheLoader() throws Exception {
        TranslationState.displayedText = "पानी";
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        ProgressBar loader = new ProgressBar(RuntimeEnvironment.getApplication());
        // One reset step both shows displayedText and sets the loader to GONE.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ResetTextCoroutine(text, loader, null));
        assertEquals("पानी", text.getText().toString());
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void chineseStepStoresTheTextUnderItsHeading() throws Exception {
        // The Chinese step reads translatedHindi, not displayedText, and joins it under a fixed
        // heading after the constructor's text and a blank line.
        TranslationState.translatedHindi = "你好";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ChineseTextCoroutine("hello", null));
        assertEquals("hello\n\nTranslated Text Chinese :-\n\n你好", TranslationState.chineseTranslation);
    }
}
