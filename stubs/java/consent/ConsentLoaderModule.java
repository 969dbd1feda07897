// Stand-in for the consent SDK's loader module (stubs/): provides the loader of one form.
package consent;

public final class ConsentLoaderModule {
    public final Provider<ConsentLoader> loaderProvider;

    public ConsentLoaderModule(ConsentSdk sdk, ConsentForm form) {
        loaderProvider = () -> new ConsentLoader(sdk, form);
    }
}
