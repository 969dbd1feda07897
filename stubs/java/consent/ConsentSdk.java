// Stand-in for the consent SDK's component (stubs/): one per application, holding the consent
// state and the consent information.
package consent;

import android.content.Context;

public final class ConsentSdk {

    private static ConsentSdk instance;

    public final Context appContext;
    public final Provider<ConsentManager> consentManagerProvider;
    public final Provider<ConsentInformationImpl> consentInformationProvider;

    private ConsentSdk(Context appContext) {
        this.appContext = appContext;
        ConsentManager manager = new ConsentManager(appContext);
        ConsentInformationImpl information = new ConsentInformationImpl(this);
        consentManagerProvider = () -> manager;
        consentInformationProvider = () -> information;
    }

    public static ConsentSdk getInstance(Context context) {
        synchronized (ConsentSdk.class) {
            Context appContext = context.getApplicationContext();
            if (instance == null || instance.appContext != appContext) {
                instance = new ConsentSdk(appContext);
            }
            return instance;
        }
    }
}
