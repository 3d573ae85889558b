// Stand-in for the rating-dialog library (SuddenH4X awesome-app-rating, not served). It keeps its
// counters in the preferences "awesome_app_rate": each showIfMeetsConditions() is one launch; the
// dialog is due once the launches reach "minimum_launch_times" and the days since the first launch
// reach the minimum days; after "later" it is due again after "minimum_launch_times_to_show_again"
// more launches and "minimum_days_to_show_again" days; after "rate now" or "never" it is not shown
// again. showNow() shows it at once. With useGoogleInAppReview, Google Play's in-app review flow is
// started instead of the library's dialog.
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import widgets.ReviewFlowLauncher;

public final class AppRatingBuilder {
    static final String PREFS = "awesome_app_rate";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Activity activity;
    public final RatingOptions options = new RatingOptions();
    public ReviewFlowLauncher reviewLauncher;

    public AppRatingBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Rates in Google Play: the store page of this app. */
    public AppRatingBuilder applyStoreRatingDefaults() {
        options.storeUrl = "market://details?id=" + activity.getPackageName();
        return this;
    }

    /** The minimum number of days after the first launch before the dialog is first shown. */
    public AppRatingBuilder setLaunchMode(int minimumDays) {
        prefs().edit().putInt("minimum_days", minimumDays).apply();
        return this;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, 0);
    }

    /** Counts this launch and shows the dialog if it is due; returns whether it was shown. */
    public boolean showIfMeetsConditions() {
        SharedPreferences prefs = prefs();
        long now = System.currentTimeMillis();
        int launches = prefs.getInt("launch_times", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit().putInt("launch_times", launches);
        if (!prefs.contains("first_launch_time")) {
            editor.putLong("first_launch_time", now);
        }
        editor.apply();
        if (prefs.getBoolean("dialog_agreed", false)) {
            return false;
        }
        boolean due;
        if (prefs.contains("remind_later_time")) {
            int launchesSince = launches - prefs.getInt("remind_later_launches", 0);
            long days = (now - prefs.getLong("remind_later_time", now)) / DAY_MS;
            due = launchesSince >= prefs.getInt("minimum_launch_times_to_show_again", 5)
                    && days >= prefs.getInt("minimum_days_to_show_again", 14);
        } else {
            long days = (now - prefs.getLong("first_launch_time", now)) / DAY_MS;
            due = launches >= prefs.getInt("minimum_launch_times", 5) && days >= prefs.getInt("minimum_days", 3);
        }
        Log.d("awesome_app_rating", "Launch " + launches + ", dialog due: " + due);
        if (due) {
            showNow();
        }
        return due;
    }

    /** Shows the rating dialog (or Google's in-app review) now. */
    @SuppressWarnings("unchecked")
    public void showNow() {
        if (options.useGoogleInAppReview && reviewLauncher != null) {
            remindLater();
            reviewLauncher.launch(activity, options.reviewResultHandler);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please rate it. It only takes a moment.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    prefs().edit().putBoolean("dialog_agreed", true).apply();
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse(options.storeUrl != null
                            ? options.storeUrl : "market://details?id=" + activity.getPackageName())));
                })
                .setNeutralButton("Later", (dialog, which) -> remindLater());
        if (options.storeRatingOption != null) {
            builder.setNegativeButton("Send feedback", (dialog, which) -> {
                prefs().edit().putBoolean("dialog_agreed", true).apply();
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + options.storeRatingOption.mailAddress)));
            });
        }
        builder.show();
    }

    private void remindLater() {
        SharedPreferences prefs = prefs();
        prefs.edit().putLong("remind_later_time", System.currentTimeMillis())
                .putInt("remind_later_launches", prefs.getInt("launch_times", 0)).apply();
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("awesome_app_rating", "No app to handle " + intent, e);
        }
    }
}
