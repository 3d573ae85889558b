// Stand-in for the rating-dialog library (awesome-app-rating, not served): starts Google Play's
// in-app review flow through the given ReviewManager and reports whether it completed.
package widgets;

import android.app.Activity;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.functions.Function1;

public final class ReviewFlowLauncher {
    public final ReviewManager reviewManager;

    public ReviewFlowLauncher(ReviewManager reviewManager) {
        this.reviewManager = reviewManager;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void launch(Activity activity, Function1 onComplete) {
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (!request.isSuccessful()) {
                if (onComplete != null) {
                    onComplete.invoke(false);
                }
                return;
            }
            reviewManager.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(flow -> {
                if (onComplete != null) {
                    onComplete.invoke(flow.isSuccessful());
                }
            });
        });
    }
}
