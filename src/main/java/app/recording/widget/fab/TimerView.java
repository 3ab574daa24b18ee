package app.recording.widget.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.selrevel.R;

/**
 * The stop button of the recording menu; enabled once the recording runs (greyed until then).
 */
public class TimerView extends TextView {

    public final GradientDrawable shape = new GradientDrawable();

    public TimerView(Context context) {
        super(context);
        setId(R.id.instabug_video_stop_button);
        shape.setShape(GradientDrawable.OVAL);
        setBackground(shape);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10f);
        setText(R.string.instabug_str_stop_recording);
        setEnabled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        shape.setColor(enabled ? 0xFFD32F2F : 0xFF9E9E9E);
    }
}
