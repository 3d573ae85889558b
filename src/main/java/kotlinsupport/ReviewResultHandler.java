package kotlinsupport;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told whether Google's in-app review flow completed; the home screen only logs it. */
public final class ReviewResultHandler implements Function1<Boolean, Unit> {
    public final int kind;

    public ReviewResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean successful) {
        // Both outcomes are only logged under this tag, so false changes nothing else.
        Log.i("awesome_app_rating", "In-app review completed: " + successful);
        return Unit.INSTANCE;
    }
}
