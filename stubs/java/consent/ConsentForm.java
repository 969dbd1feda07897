// Stand-in for the consent SDK's form type (stubs/).
package consent;

public interface ConsentForm {

    /** Told when the user has closed the form. */
    interface OnDismissListener {
        void onDismissed();
    }
}
