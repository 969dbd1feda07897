// Stand-in for the consent SDK's error builder (stubs/): a message and a code.
package consent;

public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public com.google.android.ump.FormError toError() {
        return new com.google.android.ump.FormError(code, message);
    }
}
