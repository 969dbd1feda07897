// Stand-in for the support library's LocalBroadcastManager receiver record (stubs/): one receiver
// registered with one filter.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;
    /** Set once the receiver is unregistered; a queued broadcast then skips it. */
    public boolean dead;
    /** Set while a broadcast is being matched, so the record is queued once. */
    public boolean broadcasting;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
