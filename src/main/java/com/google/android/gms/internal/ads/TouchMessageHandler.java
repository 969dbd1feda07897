/*
 * Records a touch reported by an ad message. It parses the "tx", "ty" and "td" values as ints and
 * passes them to the recorder of the target AdWebView's touch source. INSTANCE is a shared,
 * stateless instance.
 */
package com.google.android.gms.internal.ads;

import util.AdLog;

import java.util.Map;

public final class TouchMessageHandler implements MessageHandler {
    public static final TouchMessageHandler INSTANCE = new TouchMessageHandler();

    @Override
    public final void handle(Object obj, Map map) {
        // obj must be an AdWebView, or a ClassCastException escapes this method.
        AdWebView target = (AdWebView) obj;
        String txParam = (String) map.get("tx");
        String tyParam = (String) map.get("ty");
        String tdParam = (String) map.get("td");
        try {
            int tx = Integer.parseInt(txParam);
            int ty = Integer.parseInt(tyParam);
            int td = Integer.parseInt(tdParam);
            TouchSource touchSource = target.getTouchSource();
            // If getTouchSource() gives null, the touch is dropped.
            if (touchSource != null) {
                touchSource.recorder.record(tx, ty, td);
            }
        } catch (NumberFormatException e) {
            AdLog.logInfo("Could not parse touch parameters from gmsg.");
        }
    }
}
