/*
 * Runs as a Kotlin suspend lambda whose progress is kept in label. The first pass adds the waiting
 * row and calls the activity's translator; a resumed pass picks up the model's reply. Both success
 * and ordinary failure remove the waiting row before adding the reply or showing the toast.
 * Cancellation skips that cleanup and propagates.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.R;
import android.widget.Toast;
import com.google.ai.client.generativeai.type.GenerateContentResponse;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sends a prompt of the AI text chat to the AI model: a waiting row is shown until the reply comes,
 * then the reply is added as the answering bubble. On a failure the waiting row goes and a toast
 * says why.
 */
public final class SendMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AITextChatTranslateActivity this$0;
    public final String $prompt;
    /**
     * 0 before the model call and 1 once it has been issued; this tells invokeSuspend whether it
     * is starting or resuming.
     */
    public int label;

    public SendMessageTask(AITextChatTranslateActivity activity, String prompt, Continuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
        this.$prompt = prompt;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same activity and prompt, with label back at
        // 0.
        return new SendMessageTask(this.this$0, this.$prompt, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMessageTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            // On resumption, a failed model call arrives as a failure result and is thrown here,
            // which lands in the catch below.
            ResultKt.throwOnFailure(result);
            if (this.label == 0) {
                AITextChatTranslateActivity.addLoadingMessage(this.this$0);
                // Set before the call so that, if the call suspends and later resumes this object,
                // the first block is skipped and the reply in result is used.
                this.label = 1;
                result = this.this$0.translator.generateContent(this.$prompt, this);
                // When suspended, the marker is returned; the coroutine machinery calls
                // invokeSuspend again with the reply as result.
                if (result == suspended) {
                    return suspended;
                }
            }
            AITextChatTranslateActivity.removeLoadingMessage(this.this$0);
            this.this$0.addMessage(((GenerateContentResponse) result).getText(), false);
        } catch (CancellationException e) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of showing an
            // error toast.
            throw e;
        } catch (Exception e) {
            AITextChatTranslateActivity.removeLoadingMessage(this.this$0);
            Toast.makeText(this.this$0, this.this$0.getString(R.string.ai_reply_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
