package app.recording.widget.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;

import com.selrevel.R;

/**
 * The small button beside the record button that turns the microphone on (active) and off.
 * Active is green, inactive grey.
 */
public class MuteButton extends ImageButton {

    public boolean active;
    public final GradientDrawable shape = new GradientDrawable();

    public MuteButton(Context context) {
        super(context);
        setId(R.id.instabug_video_mute_button);
        shape.setShape(GradientDrawable.OVAL);
        setBackground(shape);
        showInactiveState();
    }

    public void activate() {
        active = true;
        showActiveState();
    }

    public void deactivate() {
        active = false;
        showInactiveState();
    }

    public void showActiveState() {
        active = true;
        shape.setColor(0xFF388E3C);
        setContentDescription(getResources().getString(R.string.instabug_str_microphone_on));
    }

    public void showInactiveState() {
        active = false;
        shape.setColor(0xFF757575);
        setContentDescription(getResources().getString(R.string.instabug_str_microphone_off));
    }
}
