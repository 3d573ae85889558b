package callbacks;

/** Told when a shown app-open ad is over; the application needs nothing done then. */
public final class ShowCompleteListener {
    public final int kind;

    public ShowCompleteListener(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for any kind; kind is only stored.
     */
    public void onShowAdComplete() {
    }
}
