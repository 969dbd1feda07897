// Stand-in for the consent SDK's consent state (stubs/): the stored status (consent_status: 0
// unknown, 2 required, 3 obtained) and whether the info update has loaded it.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import tasks.TaskExecutor;

public final class ConsentManager {
    public final Object lock = new Object();
    public boolean loaded;
    public boolean infoUpdateRequested;
    public final TaskExecutor taskExecutor = new TaskExecutor();
    public final Storage storage;

    public ConsentManager(Context appContext) {
        storage = new Storage(appContext.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        public Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
