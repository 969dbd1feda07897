/*
 * Handles the two buttons of the more-apps dialog that SlashMenuListener builds. Action 0 opens a
 * Google Play search through the menu listener's activity, and any other action dismisses the
 * dialog.
 */
package app.rider.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;


/*
 * MarketDialogListener handles dialog actions for opening
 * Google Play (0) or dismissing the dialog (default).
 */
public final class MarketDialogListener implements DialogInterface.OnClickListener {

    public final SlashMenuListener menuListener;
    public final int action;

    /**
     * Creates the controller listener.
     *
     * @param menuListener the menu controller
     * @param action       the event id
     */
    public MarketDialogListener(SlashMenuListener menuListener, int action) {
        this.action = action;
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (action) {

            case 0:

                // The activity is reached through the SlashMenuListener passed at construction, so
                // that listener's slash must be non-null.
                SlashMenuListener listener = menuListener;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:exampledev"));

                // startActivity throws ActivityNotFoundException when no app handles the market:
                // scheme, so that case shows a long toast instead of crashing; other exceptions
                // are not caught here.
                try {
                    listener.slash.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            listener.slash,
                            "You don't have Google Play installed OR Internet connection",
                            Toast.LENGTH_LONG).show();
                }
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
