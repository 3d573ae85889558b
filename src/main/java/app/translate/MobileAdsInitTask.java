/*
 * A suspend lambda, implemented directly as a SuspendLambda subclass, that initialises Mobile Ads
 * with the home activity as context. It has no suspension point, so invokeSuspend completes in one
 * call.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import com.google.android.gms.ads.MobileAds;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Started once consent allows ads, on a background dispatcher: initialises Mobile Ads. */
public final class MobileAdsInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MobileAdsInitTask(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the activity into a new instance tied to the given continuation, as the
        // coroutine machinery expects.
        return new MobileAdsInitTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before Mobile Ads is touched.
        ResultKt.throwOnFailure(obj);
        MobileAds.initialize(this.activity);
        return Unit.INSTANCE;
    }
}
