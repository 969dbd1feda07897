// Stand-in for the consent SDK's error builder (stubs/): a message and a code.
package consent;

import com.google.android.gms.internal.ads.hq0;

public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public hq0 toError() {
        return new hq0(code, message);
    }
}
