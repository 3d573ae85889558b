// Stand-in for the rating-dialog library (SuddenH4X awesome-app-rating, not served): the feedback
// mail settings of the rating dialog.
package ratingoptions;

public final class StoreRatingOption {
    public final String mailAddress;

    public StoreRatingOption(String mailAddress) {
        this.mailAddress = mailAddress;
    }
}
