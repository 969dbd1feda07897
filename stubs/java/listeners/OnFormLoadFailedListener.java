// Stand-in for the consent SDK's form-load-failed listener (stubs/).
package listeners;

import com.google.android.gms.internal.ads.hq0;

public interface OnFormLoadFailedListener {
    void onFormLoadFailed(hq0 formError);
}
