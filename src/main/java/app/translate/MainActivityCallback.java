package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import all.language.translator.hub.chinesetohinditranslator.R;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.appcompat.widget.PopupMenu;
import com.google.android.ump.FormError;

/**
 * The home screen's consent listener (starts the ads once they may be requested and shows the
 * privacy item when it is required) and its popup-menu listener (the privacy item opens the privacy
 * options form).
 */
public final class MainActivityCallback
        implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        // The error is only logged. Ads may still start if earlier consent allows requests.
        if (error != null) {
            Log.w("MainActivity", error.getErrorCode() + ": " + error.getMessage());
        }
        // The ads start only once the platform says they may be requested.
        if (activity.googleMobileAdsConsentManager.canRequestAds()) {
            activity.initializeAds();
        }
        if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            // Rebuilds the options menu so the privacy item can appear.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.privacy_settings) {
            activity.googleMobileAdsConsentManager.showPrivacyOptionsForm(activity, formError -> {
                if (formError != null) {
                    Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        // Other items are not consumed and fall through to other handlers.
        return false;
    }
}
