package app.assets;

import android.content.Context;

import client.FlagRegistry;

import com.google.android.gms.internal.ads.DelegatingNetwork;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.Network;
import com.google.android.gms.internal.ads.NetworkResponse;
import com.google.android.gms.internal.ads.Request;

import playservices.PlayServicesAvailability;

import util.AdLog;

import java.util.regex.Pattern;

/**
 * Interceptor that serves requests whose url matches the configured asset pattern from GmsCore
 * when Google Play services is available. If GmsCore returns no response, or the request does
 * not qualify, the request is handed to the parent implementation.
 */
public final class GmscoreAssetInterceptor extends DelegatingNetwork {
    public final Context context;

    public GmscoreAssetInterceptor(Context context, Network delegate) {
        super(delegate);
        this.context = context;
    }

    /**
     * Checks if the url requested is an asset url. If yes and Google Play services is available,
     * asks GmsCore for the asset and returns its response when there is one.
     * */
    @Override
    public final NetworkResponse performRequest(Request request) {
        NetworkResponse response;

        // Pattern.matches requires the whole url to match the flag's pattern, not just a part of
        // it. The pattern is read on every call, so a changed flag applies to the next request.
        if (request.method == 0 && Pattern.matches((String) FlagRegistry.instance.flags.get(Flags.GMSCORE_ASSET_URL_PATTERN), request.url)) {
            // 0 means Play services is available at the required minimum version
            if (PlayServicesAvailability.instance.checkAvailability(this.context, 13400000) == 0) {
                // A new fetcher is built for each qualifying request.
                response = new gmscore.GmscoreAssetFetcher(this.context).fetch(request);
                if (response != null) {
                    AdLog.debug("Got gmscore asset response: " + request.url);
                    return response;
                }

                AdLog.debug("Failed to get gmscore asset response: " + request.url);
            }
        }
        // Reached when the request doesn't qualify, Play services is unavailable or too old, or
        // GmsCore returned null.
        return super.performRequest(request);
    }
}
