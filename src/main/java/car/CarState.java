package car;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obrotro.engine.sounds.extreme.car.R;

/**
 * The engine key: a press starts the engine or stops it. The engine's state is shared by the
 * pedals, which only sound while it runs.
 */
public final class CarState implements View.OnTouchListener {

    public static boolean engineRunning;
    public static MediaPlayer player;
    /** The key last wired, which reset() shows off. */
    public static ImageView keyView;

    public final View root;
    public final Activity activity;
    public final ImageView engineView;

    public CarState(View root, Activity activity, ImageView engineView) {
        this.root = root;
        this.activity = activity;
        this.engineView = engineView;
        keyView = engineView;
        engineView.setImageResource(engineRunning ? R.drawable.btn_start1 : R.drawable.btn_stop1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        release();
        engineRunning = !engineRunning;
        player = MediaPlayer.create(activity, engineRunning ? R.raw.car_sp_start1 : R.raw.car_engine_off);
        if (player != null) {
            player.start();
        }
        engineView.setImageResource(engineRunning ? R.drawable.btn_start1 : R.drawable.btn_stop1);
        return true;
    }

    /** Frees the engine's player. */
    public static void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /** Engine off. */
    public static void reset() {
        release();
        engineRunning = false;
        if (keyView != null) {
            keyView.setImageResource(R.drawable.btn_stop1);
        }
    }
}
