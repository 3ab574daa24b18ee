package app.notifications.tab;

import android.content.Context;
import android.util.Log;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;
import com.selrevel.ui.landing.view.LandingContainer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the misabex item for misabexId and ownerId when the observed flag is true.
 */
public final class MisabexLandingObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public final String misabexId;

    public final Integer ownerId;

    public MisabexLandingObserver(NotificationsTabFragment fragment, String misabexId, Integer ownerId) {
        this.fragment = fragment;
        this.misabexId = misabexId;
        this.ownerId = ownerId;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        String misabexId = this.misabexId;
        Integer ownerId = this.ownerId;
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // misabexId must be non-null on every emission. A null throws here before the flag is read,
        // even when the flag is false.
        Intrinsics.checkNotNullParameter(misabexId, "$misabexId");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // ownerId may be null and is passed through without a check.
            fragment.startActivity(LandingContainer.Companion.createMisabexIntent(requireContext, misabexId, ownerId));
        } else {
            Log.d(fragment.getLogTag(), "ERROR");
        }
    }
}
