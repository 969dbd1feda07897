/*
 * Handles the Play Store install-referrer broadcast. On the first receipt it stores the current
 * time and the referrer string in default shared preferences. It then posts an
 * "ACTION_UPDATE_DATA" intent through the app's LocalBroadcastManager by working on the manager's
 * fields directly. Under the lock on mReceivers, it matches each registered ReceiverRecord against
 * the intent, queues the matches as one PendingRecord and makes sure the manager's handler has
 * message 1 pending.
 */
package com.car.rider.arrlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import broadcast.LocalBroadcastManager;
import broadcast.ReceiverRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import record.PendingRecord;

public class PackageStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents and any action other than the referrer broadcast are ignored, with nothing
        // stored or sent.
        if (intent == null)
            return;

        String action = intent.getAction();

        if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
            return;
        }

        BaseBundle extras = intent.getExtras();

        if (intent.getExtras() == null)
            return;


        // Save install data
        Context applicationContext = context.getApplicationContext();
        // Wall-clock time in milliseconds since the epoch.
        long installTime = new Date().getTime();
        SharedPreferences datePreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
        // The contains checks make both keys write-once, so a repeated referrer broadcast keeps
        // the first date and referrer.
        if (!datePreferences.contains("REFERRER_DATE")) {
            datePreferences.edit().putLong("REFERRER_DATE", installTime).apply();
        }

        Context dataContext = context.getApplicationContext();
        // A non-String "referrer" extra throws ClassCastException here. A missing one gives null,
        // and putString with null removes the key, so REFERRER_DATA stays absent and a later
        // broadcast can still fill it.
        String referrer = (String) extras.get("referrer");
        SharedPreferences dataPreferences = PreferenceManager.getDefaultSharedPreferences(dataContext.getApplicationContext());
        if (!dataPreferences.contains("REFERRER_DATA")) {
            dataPreferences.edit().putString("REFERRER_DATA", referrer).apply();
        }


        {
            LocalBroadcastManager broadcastHub = LocalBroadcastManager.getInstance(context);

            // The intent has only an action, so its data, scheme and categories are null, and the
            // resolved type is normally null as well.
            Intent updateIntent = new Intent("ACTION_UPDATE_DATA");

            // All reads of mActions and every change to a record's broadcasting flag happen under
            // the lock on mReceivers.
            synchronized(broadcastHub.mReceivers)
            {
                String updateAction = updateIntent.getAction();
                // FLAG_DEBUG_LOG_RESOLUTION turns on the verbose logging below.
                boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                String resolvedType = updateIntent.resolveTypeIfNeeded(broadcastHub.appContext.getContentResolver());
                Uri data = updateIntent.getData();
                String scheme = updateIntent.getScheme();
                Set categories = updateIntent.getCategories();
                if(debug)
                    Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + updateIntent);
                // mActions is keyed by action string. Null means no receiver is registered for
                // "ACTION_UPDATE_DATA", and nothing is queued.
                ArrayList entries = broadcastHub.mActions.get(updateIntent.getAction());
                if(entries != null)
                {
                    if(debug)
                        Log.v("LocalBroadcastManager", "Action list: " + entries);
                    ArrayList receivers = null;
                    for(int match = 0; match < entries.size(); match++)
                    {
                        ReceiverRecord receiver = (ReceiverRecord)entries.get(match);
                        if(debug)
                            Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);
                        // broadcasting marks a record already collected in this pass, so a record
                        // listed twice for the action is added only once.
                        if(!receiver.broadcasting)
                        {
                            int matchResult = receiver.filter.match(updateAction, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                            // IntentFilter.match returns a negative NO_MATCH_* code on failure and
                            // a non-negative match category on success.
                            if(matchResult >= 0)
                            {
                                if(debug)
                                    Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(matchResult));
                                if(receivers == null)
                                    receivers = new ArrayList();
                                receivers.add(receiver);
                                receiver.broadcasting = true;
                            } else
                            if(debug)
                            {
                                String reason;
                                // The reason text is built only for the debug log and does not
                                // affect matching.
                                switch(matchResult)
                                {
                                case IntentFilter.NO_MATCH_CATEGORY: 
                                    reason = "category";
                                    break;

                                case IntentFilter.NO_MATCH_ACTION: 
                                    reason = "action";
                                    break;

                                case IntentFilter.NO_MATCH_DATA: 
                                    reason = "data";
                                    break;

                                case IntentFilter.NO_MATCH_TYPE: 
                                    reason = "type";
                                    break;

                                default:
                                    reason = "unknown reason";
                                    break;
                                }
                                Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                            }
                        } else
                        if(debug)
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                    }

                    if(receivers != null)
                    {
                        // The flags are cleared before queuing so the same records can match the
                        // next broadcast.
                        for(int i = 0; i < receivers.size(); i++)
                            ((ReceiverRecord)receivers.get(i)).broadcasting = false;

                        // The PendingRecord pairs this intent with its matched receivers, to be
                        // delivered later through the handler.
                        broadcastHub.pendingBroadcasts.add(new PendingRecord(updateIntent, 3, receivers));
                        // Message 1 is sent only if none is pending, so broadcasts queued before
                        // it runs add records but no extra messages.
                        if(!broadcastHub.handler.hasMessages(1))
                            broadcastHub.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
