package app.chat.notification;

import android.view.View;

/** The notification's body takes a tap itself, so the tap doesn't reach the screen beneath it. */
public class AnimationListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
