// Stand-in for the consent SDK's form error (stubs/): a code and a message.
package com.google.android.gms.internal.ads;

public final class hq0 {
    public final int code;
    public final String message;

    public hq0(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
