package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MyApplication;
import com.google.android.gms.ads.MobileAds;

/** Started by the application on a background dispatcher: initialises Mobile Ads. */
public final class AppStartupTask extends S6.i_2 implements Y6.p_2 {
    public final MyApplication application;

    public AppStartupTask(MyApplication application, Q6.d_2 continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new AppStartupTask(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartupTask) create(obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        MobileAds.initialize(this.application);
        return M6.w_2.a;
    }
}
