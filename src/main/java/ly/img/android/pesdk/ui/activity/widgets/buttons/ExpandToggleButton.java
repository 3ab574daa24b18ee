/*
 * Toggle button with no text that routes its own click and checked events to listeners stored in
 * fields. The public setters only store the outside listener, since the constructor registered the
 * button itself with the superclass. Each checked change is forwarded first, then an
 * ExpandToggleRotation is posted to run on the view's message queue.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.ui.buttons.actions.ExpandToggleRotation;

public class ExpandToggleButton extends ToggleButton implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_STATE = 0;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public View.OnClickListener clickListener;

    public ExpandToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STATE);
        // The resource id is passed as a literal integer rather than through R.
        this.setBackgroundResource(2131232646);
        super.setOnClickListener(this);
        super.setOnCheckedChangeListener(this);

        setTextOn("");
        setTextOff("");

        // An unchecked button starts rotated by 180 degrees.
        if (!isChecked()) {
            setRotation(180);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Overrides the superclass setter, which would replace the button's own registration.
        checkedChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        post(new ExpandToggleRotation(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
