// Stand-in for the consent SDK's loader module (stubs/): provides the loader of one form.
package androidx.appcompat.widget;

import consent.ConsentForm;
import consent.ConsentLoader;
import consent.ConsentSdk;
import consent.Provider;

public final class p4_2 {
    public final Provider<ConsentLoader> p;

    public p4_2(ConsentSdk sdk, ConsentForm form) {
        p = () -> new ConsentLoader(sdk, form);
    }
}
