// Stand-in for fetching an asset from the Play services app (stubs/): that app is not here, so it serves
// the assets put into `assets`, by url, else null.
package gmscore;

import android.content.Context;

import com.google.android.gms.internal.ads.n8;
import com.google.android.gms.internal.ads.o8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GmscoreAssetFetcher {
    public static final Map<String, n8> assets = new ConcurrentHashMap<>();

    public final Context context;

    public GmscoreAssetFetcher(Context context) {
        this.context = context;
    }

    public n8 fetch(o8 request) {
        return assets.get(request.n);
    }
}
