// Stand-in for the consent SDK's form page (stubs/): a plain view with one button that gives
// consent; the button shows once the bridge has presented the page.
package consent;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

public final class FormView extends LinearLayout {
    public final ConsentFormImpl bridge;
    public final Handler handler = ConsentUtil.mainHandler;
    final Button button;

    public FormView(Context context, ConsentFormImpl bridge) {
        super(context);
        this.bridge = bridge;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        button = new Button(context);
        button.setText("Consent");
        button.setVisibility(GONE);
        button.setOnClickListener(view -> new BridgeTask(bridge, 1).run());
        addView(button);
    }

    /** The plain page runs no script, so an event reaches nothing here. */
    public void dispatchEvent(String name, String arguments) {
    }
}
