package app.rider.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;

/*
 * Formats the domain, code and message of a reported error.
 */
public final class ErrorLogCallback extends AdListener {

    /**
     * domain and message must be Strings and code an integral value, or formatting throws.
     */
    @Override
    public void onAdFailedToLoad(AdError error) {
        // The formatted text is not used.
        String.format(
                "domain: %s, code: %d, message: %s",
                error.domain,
                error.code,
                error.message);
    }
}
