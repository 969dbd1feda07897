// Stand-in for the app-compat library's activity (stubs/): a fragment activity with its manager.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends FragmentActivity {

    public final FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
