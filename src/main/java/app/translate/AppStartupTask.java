/*
 * A suspend lambda, implemented directly as a SuspendLambda subclass, that the application
 * launches as a coroutine to initialise Mobile Ads with the application context. It has no
 * suspension point, so invokeSuspend runs once from start to end.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MyApplication;
import com.google.android.gms.ads.MobileAds;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Started by the application on a background dispatcher: initialises Mobile Ads. */
public final class AppStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApplication application;

    public AppStartupTask(MyApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to its own continuation, carrying over the
        // application.
        return new AppStartupTask(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartupTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        MobileAds.initialize(this.application);
        return Unit.INSTANCE;
    }
}
