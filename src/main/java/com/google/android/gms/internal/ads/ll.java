package com.google.android.gms.internal.ads;

import util.AdLog;

import java.util.Map;

public final class ll implements ql {
    public static final ll l = new ll();

    @Override
    public final void c(Object obj, Map map) {
        mx target = (mx) obj;
        fl handler = pl.a;
        String txParam = (String) map.get("tx");
        String tyParam = (String) map.get("ty");
        String tdParam = (String) map.get("td");
        try {
            // A missing or non-numeric tx, ty or td throws NumberFormatException, so nothing is
            // forwarded and only a log line is written.
            int tx = Integer.parseInt(txParam);
            int ty = Integer.parseInt(tyParam);
            int td = Integer.parseInt(tdParam);
            gb touchSource = target.s0();
            // If s0() gives null, the touch is dropped.
            if (touchSource != null) {
                touchSource.b.c(tx, ty, td);
            }
        } catch (NumberFormatException e) {
            AdLog.logInfo("Could not parse touch parameters from gmsg.");
        }
    }
}
