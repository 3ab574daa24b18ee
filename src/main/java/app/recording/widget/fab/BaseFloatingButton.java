package app.recording.widget.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.instabug.library.internal.view.floatingactionbutton.h;

/**
 * The round record button: blue while stopped, red with the elapsed time while recording.
 */
public class BaseFloatingButton extends TextView {

    public h recordingState = h.STOPPED;
    public final GradientDrawable shape = new GradientDrawable();

    public BaseFloatingButton(Context context) {
        super(context);
        shape.setShape(GradientDrawable.OVAL);
        setBackground(shape);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12f);
        setRecordingState(h.STOPPED);
    }

    /** Shows the elapsed time on the button (or hides it). */
    public void setTimerText(String text, boolean visible) {
        setText(visible ? text : "");
    }

    public void setRecordingState(h state) {
        recordingState = state;
        if (state == h.RECORDING) {
            shape.setColor(0xFFD32F2F);
        } else {
            shape.setColor(0xFF1D82DC);
            setText("");
        }
    }
}
