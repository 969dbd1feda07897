// Stand-in for the consent SDK's form-loaded listener (stubs/).
package listeners;

import consent.ConsentFormImpl;

public interface OnFormLoadedListener {
    void onFormLoaded(ConsentFormImpl consentForm);
}
