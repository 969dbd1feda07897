// Stand-in for the consent SDK's form-load-failed listener (stubs/).
package listeners;

import com.google.android.ump.FormError;

public interface OnFormLoadFailedListener {
    void onFormLoadFailed(FormError formError);
}
