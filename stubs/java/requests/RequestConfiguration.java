// Stand-in for the consent SDK's request parameters (stubs/): built on one instance and copied.
package requests;

public final class RequestConfiguration {
    public boolean tagForUnderAgeOfConsent;

    public RequestConfiguration() {
    }

    public RequestConfiguration(RequestConfiguration builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
