// Stand-in for the SmartRate rating-dialog library (stubs/): a dialog with five stars; enough stars
// open the app's store page, fewer thank the user.
package guy4444.smartrate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

public final class SmartRate {

    private SmartRate() {
    }

    public static void Rate(Activity activity, String title, String content, String continueText,
            String laterText, String thanksText, int color, int openStoreFromStars) {
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setProgressTintList(ColorStateList.valueOf(color));
        LinearLayout frame = new LinearLayout(activity);
        frame.setGravity(Gravity.CENTER_HORIZONTAL);
        frame.addView(stars, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setView(frame)
                .setPositiveButton(continueText, (d, which) -> {
                    if (stars.getRating() >= openStoreFromStars) {
                        openStore(activity);
                    } else {
                        Toast.makeText(activity, thanksText, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(laterText, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
    }

    private static void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open the store.", Toast.LENGTH_SHORT).show();
        }
    }
}
