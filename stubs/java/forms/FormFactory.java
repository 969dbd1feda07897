// Stand-in for the consent SDK's form factory (stubs/): holds the SDK and the form a loader is
// built for.
package forms;

import consent.ConsentForm;
import consent.ConsentSdk;

public final class FormFactory {
    public final ConsentSdk sdk;
    public ConsentForm form;

    public FormFactory(ConsentSdk sdk) {
        this.sdk = sdk;
    }
}
