/*
 * Click listener for the dismiss button. It passes true to hide, unlike the configuration and core
 * event handlers, which pass false.
 */
package app.chat.notification;

import android.view.View;

/** The notification's dismiss button: it slides away. */
public class EffectPlayer2 implements View.OnClickListener {
    public final InAppNotificationView notificationView;

    public EffectPlayer2(InAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void onClick(View view) {
        notificationView.hide(true);
    }
}
