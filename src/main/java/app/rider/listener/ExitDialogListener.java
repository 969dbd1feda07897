package app.rider.listener;

import android.content.DialogInterface;

import com.car.rider.activity.ActivitySlash;

/*
 * ExitDialogListener handles exit actions (exit/cancel).
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final ActivitySlash slash;
    public final int action;

    /**
     * Creates the controller listener.
     *
     * @param slash  the main activity
     * @param action the event id
     */
    public ExitDialogListener(ActivitySlash slash, int action) {
        this.action = action;
        this.slash = slash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (action) {

            case 0:
                try {
                    // Superclass back handling runs before finish(). If it throws, finish() is
                    // skipped and the exception is swallowed.
                    ActivitySlash.superBackPressed(slash);
                    slash.finish();
                } catch (Exception e) {
                }
                break;

            default:
                // Unlike dismiss(), cancel() also triggers the dialog's cancel listener.
                dialog.cancel();
                break;
        }
    }
}
