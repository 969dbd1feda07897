/*
 * Gives each signal kind a fixed code and a way to collect it: code() maps the kind to a number,
 * and collect() wraps this source in a SignalTask tagged for that kind and submits it to the task
 * service, returning the service's future result. The two constructors set the same three fields
 * and differ only in argument order. resolveViewActivity is a static helper that looks up the
 * activity that would open a uri.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import futures.FutureResult;

public final class ContextSignalSource implements SignalSource {
    /**
     * Chooses both the code and the task tag, so kind 4, for example, gives code 37 and tag 23.
     */
    public final int kind;
    public final Context context;
    public final TaskService service;

    public ContextSignalSource(Context context, BackgroundTaskService source, int kind) {
        this.kind = kind;
        this.context = context;
        service = source;
    }

    /**
     * Same fields as the constructor above, with the service first, so callers can pass either
     * order.
     */
    public ContextSignalSource(BackgroundTaskService source, Context context, int kind) {
        this.kind = kind;
        service = source;
        this.context = context;
    }

    @Override
    public final int code() {
        // Kinds 0 to 5 map to fixed codes, and any other kind gets 39. Keep this switch in step
        // with collect().
        switch (this.kind) {
            case 0:
                return 13;
            case 1:
                return 14;
            case 2:
                return 18;
            case 3:
                return 19;
            case 4:
                return 37;
            case 5:
                return 38;
            // A negative kind or one above 5, such as 6 or -1, falls here and reports 39.
            default:
                return 39;
        }
    }

    @Override
    public final FutureResult collect() {
        // The cast requires the source to be an ExecutorTaskService; each kind submits a SignalTask
        // with its own tag, and unknown kinds use the default.
        switch (this.kind) {
            case 0: {
                SignalTask task = new SignalTask(9, this);
                return ((ExecutorTaskService) service).submit(task);
            }
            case 1: {
                SignalTask task = new SignalTask(10, this);
                return ((ExecutorTaskService) service).submit(task);
            }
            case 2: {
                SignalTask task = new SignalTask(13, this);
                return ((ExecutorTaskService) service).submit(task);
            }
            case 3: {
                SignalTask task = new SignalTask(14, this);
                return ((ExecutorTaskService) service).submit(task);
            }
            case 4: {
                SignalTask task = new SignalTask(23, this);
                return ((ExecutorTaskService) service).submit(task);
            }
            case 5: {
                SignalTask task = new SignalTask(24, this);
                return ((ExecutorTaskService) service).submit(task);
            }
            // Pairs with code 39, so kind 6 submits a task tagged 25.
            default: {
                SignalTask task = new SignalTask(25, this);
                return ((ExecutorTaskService) service).submit(task);
            }
        }
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept the default category, which an
     * implicit ACTION_VIEW start needs.
     */
    public static ResolveInfo resolveViewActivity(PackageManager packageManager, String uri) {
        // The result is null if no activity can view the uri.
        return packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), PackageManager.MATCH_DEFAULT_ONLY);
    }
}
