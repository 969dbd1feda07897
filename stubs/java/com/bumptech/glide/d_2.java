// Replacement for the image library's precondition helper (stubs/).
package com.bumptech.glide;

public final class d_2 {
    /** State check: throws IllegalStateException(message) when the condition is false. */
    public static void N0(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
