// Stand-in for the consent SDK's consent information (stubs/): the form the last info update
// made, and the factory that loaders are built from.
package consent;

import java.util.concurrent.atomic.AtomicReference;

import forms.FormFactory;

public final class ConsentInformationImpl {
    public final AtomicReference<ConsentForm> formReference = new AtomicReference<>();
    public final Provider<FormFactory> formFactoryProvider;

    public ConsentInformationImpl(ConsentSdk sdk) {
        formFactoryProvider = () -> new FormFactory(sdk);
    }
}
