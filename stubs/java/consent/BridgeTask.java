// Stand-in for the consent SDK's page bridge call (stubs/): 0 presents the form's page, 1 records
// consent (status 3), closes the form and tells its dismiss listener.
package consent;

import android.view.View;

public final class BridgeTask implements Runnable {
    public final ConsentFormImpl bridge;
    public final int kind;

    public BridgeTask(ConsentFormImpl bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> bridge.formView.button.setVisibility(View.VISIBLE);
            default -> {
                ConsentManager manager = bridge.manager;
                synchronized (manager.lock) {
                    manager.storage.preferences.edit().putInt("consent_status", 3).apply();
                }
                bridge.close();
                ConsentForm.OnDismissListener listener = bridge.dismissListener.getAndSet(null);
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        }
    }
}
