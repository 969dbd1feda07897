package app.rider.listener;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/*
 * NoOpListener implements OnInitializationCompleteListener without adding any behaviour.
 */
public final class NoOpListener implements OnInitializationCompleteListener {

    /**
     * mode is accepted but ignored, so every instance behaves the same.
     */
    public NoOpListener(int mode) {
    }
}
