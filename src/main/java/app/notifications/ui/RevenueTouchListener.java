/*
 * A touch handler that navigates to the global revenue destination and passes fromProfile set to
 * false in the arguments bundle.
 */
package app.notifications.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.notifications.NotificationsFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class RevenueTouchListener implements View.OnTouchListener {
    public final NotificationsFragment fragment;

    public RevenueTouchListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        NotificationsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Navigation fires on first contact rather than on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Bundle arguments = BundleKt.bundleOf(new Pair("fromProfile", Boolean.FALSE));
            // getView is checked first because requireView throws when the fragment has no view,
            // for example after the view is destroyed.
            if (fragment.getView() != null) {
                androidx.navigation.Navigation.findNavController(fragment.requireView()).navigate(R.id.action_global_revenueFragment, arguments, null, null);
            }
        }
        // Returns true for every event, so the touch is always consumed and the view's own touch
        // handling does not run.
        return true;
    }
}
