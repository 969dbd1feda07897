// Stand-in for the activity library's back callback (stubs/), registered with
// OnBackPressedDispatcher#addCallback.
package androidx.activity;

public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
