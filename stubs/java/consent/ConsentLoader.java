// Stand-in for the consent SDK's form loader (stubs/): the form's page comes from the consent
// server, so loading needs the network; then the form goes to the loaded listener.
package consent;

import com.obrotro.engine.sounds.extreme.car.UniversalApp;

import listeners.OnFormLoadFailedListener;
import listeners.OnFormLoadedListener;

public final class ConsentLoader {
    public final ConsentSdk sdk;
    public final ConsentForm form;

    public ConsentLoader(ConsentSdk sdk, ConsentForm form) {
        this.sdk = sdk;
        this.form = form;
    }

    public void load(OnFormLoadedListener onLoaded, OnFormLoadFailedListener onFailed) {
        if (!UniversalApp.isNetworkConnected(sdk.appContext)) {
            onFailed.onFormLoadFailed(new FormError("No network to load the form.", 2).toError());
            return;
        }
        onLoaded.onFormLoaded((ConsentFormImpl) form);
    }
}
