// Stand-in for the ad SDK's flag registry (stubs/): flag values by key.
package client;

import com.google.android.gms.internal.ads.Flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> flags = new ConcurrentHashMap<>();

    FlagRegistry() {
        // The asset url pattern: empty, so no url is an asset url until the flag is set.
        flags.put(Flags.GMSCORE_ASSET_URL_PATTERN, "");
    }
}
