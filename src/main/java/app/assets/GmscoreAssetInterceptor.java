package app.assets;

import android.content.Context;

import client.ClientSingletons;
import client.FlagRegistry;

import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.n8;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.vt0;
import com.google.android.gms.internal.ads.y_2;

import playservices.PlayServicesAvailability;

import util.AdLog;

import java.util.regex.Pattern;

/**
 * Interceptor that serves requests whose url matches the configured asset pattern from GmsCore
 * when Google Play services is available. If GmsCore returns no response, or the request does
 * not qualify, the request is handed to the parent implementation.
 */
public final class GmscoreAssetInterceptor extends vt0 {
    public final Context context;

    public GmscoreAssetInterceptor(Context context, y_2 delegate) {
        super(delegate);
        this.context = context;
    }

    /**
     * Checks if the url requested is an asset url. If yes and Google Play services is available,
     * asks GmsCore for the asset and returns its response when there is one.
     * */
    @Override
    public final n8 b(o8 request) {
        n8 response;

        // Pattern.matches requires the whole url to match the flag's pattern, not just a part of
        // it. The pattern is read on every call, so a changed flag applies to the next request.
        if (request.m == 0 && Pattern.matches((String) FlagRegistry.instance.flags.get(hh.Q3), request.n)) {
            tu util = ClientSingletons.instance.util;
            // 0 means Play services is available at the required minimum version
            if (PlayServicesAvailability.instance.checkAvailability(this.context, 13400000) == 0) {
                // A new fetcher is built for each qualifying request.
                response = new gmscore.GmscoreAssetFetcher(this.context).fetch(request);
                if (response != null) {
                    AdLog.debug("Got gmscore asset response: " + request.n);
                    return response;
                }

                AdLog.debug("Failed to get gmscore asset response: " + request.n);
            }
        }
        // Reached when the request doesn't qualify, Play services is unavailable or too old, or
        // GmsCore returned null.
        return super.b(request);
    }
}
