/*
 * On a true emission, opens the profile landing screen for the stored user and tags the source as
 * "notification"; on false, it only logs. The fragment supplies both the context and the activity
 * launch.
 */
package app.notifications.tab;

import android.content.Context;
import android.util.Log;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;
import com.selrevel.ui.landing.view.LandingContainer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LandingObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public final int userId;

    public LandingObserver(NotificationsTabFragment fragment, int userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        int userId = this.userId;
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            // requireContext throws if the fragment is not attached, so the emission must arrive
            // while it is attached.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The true flag and the two nulls are constant; only userId changes between observers.
            fragment.startActivity(LandingContainer.Companion.createProfileIntent(requireContext, true, userId, null, null, "notification"));
        } else {
            Log.d(fragment.getLogTag(), "ERROR");
        }
    }
}
