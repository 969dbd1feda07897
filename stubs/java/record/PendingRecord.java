// Stand-in for the support library's LocalBroadcastManager queued broadcast (stubs/): an intent and
// the receiver records it matched.
package record;

import android.content.Intent;

import java.util.ArrayList;

import broadcast.ReceiverRecord;

public final class PendingRecord {
    public final Intent intent;
    public final ArrayList<ReceiverRecord> receivers;

    /** The int is the caller's kind; a queued broadcast needs only the intent and receivers. */
    public PendingRecord(Intent intent, int kind, ArrayList<ReceiverRecord> receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
