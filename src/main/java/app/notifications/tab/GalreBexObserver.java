/*
 * Handles a Boolean LiveData emission for the notifications tab. True starts the GalreBex detail
 * screen built by the companion factory, and false only logs a debug line. The plan and the
 * optional coupon are fixed at construction, so one observer instance serves one notification.
 */
package app.notifications.tab;

import android.util.Log;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the GalreBex detail screen for planId when the observed flag is true.
 */
public final class GalreBexObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public final int planId;

    /**
     * May be null; it is passed unchanged to the intent factory.
     */
    public final Integer couponId;

    public GalreBexObserver(NotificationsTabFragment fragment, int planId, Integer couponId) {
        this.fragment = fragment;
        this.planId = planId;
        this.couponId = couponId;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        int planId = this.planId;
        Integer couponId = this.couponId;
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            // The 0L and null arguments are the same on every call; only planId and couponId vary.
            fragment.startActivity(GalreBexDetailActivity.Companion.createIntent(fragment.requireContext(), planId, 0L, null, couponId));
        } else {
            Log.d(fragment.getLogTag(), "ERROR");
        }
    }
}
