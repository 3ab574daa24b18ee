/*
 * Button whose background is an animation drawable. Setting a click listener registers the button
 * itself and stores the outside listener; each click calls that listener, then posts a
 * ShutterAnimationRestarter.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.selrevel.R;

import app.ui.buttons.actions.ShutterAnimationRestarter;

public class ShutterButton extends Button implements View.OnClickListener {
    public final AnimationDrawable animation;
    public View.OnClickListener clickListener;

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackgroundResource(R.drawable.imgly_button_shutter_pressed_animation);
        // Holds whatever drawable the background resource produced, cast to AnimationDrawable.
        animation = (AnimationDrawable) getBackground();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Registration happens only here, so clicks are handled only after a listener has been
        // set.
        super.setOnClickListener(this);
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
        post(new ShutterAnimationRestarter(this));
    }
}
