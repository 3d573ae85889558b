package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import com.google.android.gms.ads.MobileAds;

/** Started once consent allows ads, on a background dispatcher: initialises Mobile Ads. */
public final class MobileAdsInitTask extends S6.i_2 implements Y6.p_2 {
    public final MainActivity activity;

    public MobileAdsInitTask(MainActivity activity, Q6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new MobileAdsInitTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitTask) create(obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        MobileAds.initialize(this.activity);
        return M6.w_2.a;
    }
}
