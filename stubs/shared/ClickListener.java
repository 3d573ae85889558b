package shared;

// Stand-in for Google Mobile Ads' ad click listener (not served).
public interface ClickListener {
    void onClicked();
}
