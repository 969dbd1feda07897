// Stand-in for the ad SDK's background task service type (stubs/).
package com.google.android.gms.internal.ads;

public interface BackgroundTaskService extends TaskService {
}
