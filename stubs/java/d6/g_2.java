// Stand-in for the Material library's tab view (stubs/): shows its tab's number, light on dark,
// or dark on amber when selected; a tap selects its tab.
package d6;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class g_2 extends TextView {

    public final e_2 tab;

    public g_2(Context context, e_2 tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setOnClickListener(view -> tab.f.g(tab));
        update();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        update();
    }

    public void update() {
        if (tab == null) {
            return;
        }
        setText(String.valueOf(tab.d + 1));
        setBackgroundColor(isSelected() ? Color.rgb(0xFF, 0xC1, 0x07) : Color.rgb(0x26, 0x32, 0x38));
        setTextColor(isSelected() ? Color.BLACK : Color.WHITE);
    }
}
