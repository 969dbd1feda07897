// Stand-in for the ad SDK's native ad loader builder (stubs/).
package loader;

import android.content.Context;

import client.LoaderService;

public final class LoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final LoaderService service = new LoaderService();

    public LoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeLoader build() {
        return new NativeLoader(service);
    }
}
