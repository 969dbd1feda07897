// Stand-in for the ad SDK's message handler type (stubs/): handles a message's params for a target.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface MessageHandler {
    void handle(Object target, Map params);
}
