// Stand-in for fetching an asset from the Play services app (stubs/): that app is not here, so it serves
// the assets put into `assets`, by url, else null.
package gmscore;

import android.content.Context;

import com.google.android.gms.internal.ads.NetworkResponse;
import com.google.android.gms.internal.ads.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GmscoreAssetFetcher {
    public static final Map<String, NetworkResponse> assets = new ConcurrentHashMap<>();

    public final Context context;

    public GmscoreAssetFetcher(Context context) {
        this.context = context;
    }

    public NetworkResponse fetch(Request request) {
        return assets.get(request.url);
    }
}
