// Stand-in for the support library's LocalBroadcastManager (stubs/): in-process broadcasts, queued
// by the callers and delivered on the main looper.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import record.PendingRecord;

/**
 * Queues broadcasts that main-looper message 1 delivers to each receiver not marked dead.
 */
public final class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    public final ArrayList<PendingRecord> pendingBroadcasts = new ArrayList<>();
    public final Context appContext;
    /** Message 1 delivers the pending broadcasts. */
    public final Handler handler;

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
        handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what != 1) {
                return false;
            }
            deliverPending();
            return true;
        });
    }

    /** One manager per application. */
    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            Context appContext = context.getApplicationContext();
            // Unlike the support library, which keeps its first manager, a different application
            // context replaces the manager here, with empty receivers and queue.
            if (instance == null || instance.appContext != appContext) {
                instance = new LocalBroadcastManager(appContext);
            }
            return instance;
        }
    }

    private void deliverPending() {
        while (true) {
            PendingRecord[] pending;
            synchronized (mReceivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                pending = pendingBroadcasts.toArray(new PendingRecord[0]);
                pendingBroadcasts.clear();
            }
            for (PendingRecord record : pending) {
                for (ReceiverRecord receiver : record.receivers) {
                    if (!receiver.dead) {
                        receiver.receiver.onReceive(appContext, record.intent);
                    }
                }
            }
        }
    }
}
