package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import futures.FutureResult;

public final class oo0 implements wp0 {
    public final int a;
    public final Context c;
    public final g51 b;

    /**
     * Both constructors set the same fields; only the parameter order differs.
     */
    public oo0(Context context, cv source, int kind) {
        a = kind;
        c = context;
        b = source;
    }

    public oo0(cv source, Context context, int kind) {
        a = kind;
        b = source;
        c = context;
    }

    @Override
    public final int a() {
        // Kinds 0 to 5 map to fixed codes, and any other kind gets 39. Keep this switch in step
        // with i().
        switch (this.a) {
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
            default:
                return 39;
        }
    }

    @Override
    public final FutureResult i() {
        // The cast requires the source to be an h41; each kind submits a ku task with its own tag,
        // and unknown kinds use the default.
        g51 service = this.b;
        switch (this.a) {
            case 0: {
                ku task = new ku(9, this);
                return ((h41) service).b(task);
            }
            case 1: {
                ku task = new ku(10, this);
                return ((h41) service).b(task);
            }
            case 2: {
                ku task = new ku(13, this);
                return ((h41) service).b(task);
            }
            case 3: {
                ku task = new ku(14, this);
                return ((h41) service).b(task);
            }
            case 4: {
                ku task = new ku(23, this);
                return ((h41) service).b(task);
            }
            case 5: {
                ku task = new ku(24, this);
                return ((h41) service).b(task);
            }
            default: {
                ku task = new ku(25, this);
                return ((h41) service).b(task);
            }
        }
    }

    public static ResolveInfo b(PackageManager packageManager, String uri) {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY; the result is null if no activity can view
        // the uri.
        return packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)), 65536);
    }
}
