// Stand-in for the rating-dialog library (awesome-app-rating, not served): the dialog options that
// the app sets on a builder.
package rating;

import kotlin.jvm.functions.Function1;
import ratingoptions.StoreRatingOption;

public final class RatingOptions {
    public boolean useGoogleInAppReview;
    @SuppressWarnings("rawtypes")
    public Function1 reviewResultHandler;
    public StoreRatingOption storeRatingOption;
    public String storeUrl;
}
