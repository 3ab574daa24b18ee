/*
 * Abstract data-binding holder that exposes its container ConstraintLayout and the floating
 * notification view placed in it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;

public abstract class FloatingNotificationBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final FloatingIxneNorNotification notification;

    public FloatingNotificationBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FloatingIxneNorNotification floatingIxneNorNotification) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.notification = floatingIxneNorNotification;
    }
}
