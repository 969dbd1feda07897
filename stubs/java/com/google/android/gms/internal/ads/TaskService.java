// Stand-in for the ad SDK's task service type (stubs/).
package com.google.android.gms.internal.ads;

public interface TaskService {
}
