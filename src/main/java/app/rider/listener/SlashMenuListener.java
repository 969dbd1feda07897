/*
 * Routes taps on ActivitySlash's menu by action id. Id 0 replaces the menu with the simulator
 * screen, 1 opens the car picker at the first car, 2 shows a rating prompt, 3 asks before opening
 * more apps in Google Play, and any other id shares a store link. Several branches write state
 * back onto the activity, such as dialogBuilder and label.
 */
package app.rider.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.car.rider.activity.ActivityRider1;
import com.car.rider.activity.ActivitySimulator1;
import com.car.rider.activity.ActivitySlash;
import com.obrotro.engine.sounds.extreme.car.R;

import guy4444.smartrate.SmartRate;

/*
 * SlashMenuListener handles simulator launch (0), car riders (1),
 * rating (2), more apps (3) and share (default).
 */
public final class SlashMenuListener implements View.OnClickListener {

    public final ActivitySlash slash;
    public final int action;

    /**
     * Creates the controller listener.
     *
     * @param slash  the main activity
     * @param action the event id
     */
    public SlashMenuListener(ActivitySlash slash, int action) {
        this.action = action;
        this.slash = slash;
    }

    @Override
    public void onClick(View v) {

        switch (action) {

            case 0:
                Intent intent2 = new Intent(slash, ActivitySimulator1.class);
                // setFlags goes first because it replaces every flag, and CLEAR_TOP is then added;
                // finishing slash afterwards removes the menu from the back stack.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                slash.startActivity(intent2);
                slash.finish();
                break;

            case 1:
                // Resetting the shared static index makes the picker start at car 0, whatever was
                // chosen before.
                ActivityRider1.selectedIndex = 0;
                Intent intent = new Intent(slash.getApplicationContext(), ActivityRider1.class);
                slash.startActivity(intent);
                break;

            case 2:
                try {
                    SmartRate.Rate(slash,
                            "Rate Us",
                            "Talk to others about your thoughts on this app.",
                            "Submit",
                            "Maybe the next time",
                            "I appreciate your advice.",
                            Color.parseColor("#E91E63"),
                            4);
                } catch (Exception e) {
                    // Any failure from the rating library is rethrown as an unchecked exception
                    // out of onClick.
                    throw new RuntimeException(e);
                }
                break;

            case 3:
                try {
                    slash.dialogBuilder = new AlertDialog.Builder(slash, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    slash.dialogBuilder.setMessage("Are you sure want to go"
                            + "\n"
                            + "Google play for More Apps - (AD)?");
                    slash.dialogBuilder.setCancelable(true);

                    // Each dialog button gets its own MarketDialogListener holding this listener,
                    // so the positive button can reach slash to launch the market search.
                    slash.dialogBuilder.setPositiveButton("Yes",
                            new MarketDialogListener(this, 0));

                    slash.dialogBuilder.setNegativeButton("No",
                            new MarketDialogListener(this, 1));

                    AlertDialog alert = slash.dialogBuilder.create();
                    alert.show();
                    // Button colors are set only after show(), because getButton returns null
                    // until the dialog is shown; any exception in this block is swallowed.
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            slash.getResources().getColor(R.color.colorPrimary));
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            slash.getResources().getColor(R.color.colorPrimary));
                } catch (Exception e) {
                }
                break;

            default:
                // The share text is the activity's downloadMessage followed by the store listing
                // address for this package, and it is stored in slash.label.
                slash.label = slash.downloadMessage
                        + "https://play.google.com/store/apps/details?"
                        + "id="
                        + slash.getPackageName();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, slash.label);
                slash.startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;
        }
    }
}
