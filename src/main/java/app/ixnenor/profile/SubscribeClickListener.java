/*
 * Subscribe button handler for the profile screen. It first sets the fragment's subscribe UI to
 * subscribed, then reads the in-app-purchase preference from the ApplicationState singleton. When
 * that preference is on, it opens a SubscribeDialog for clickedUser as a child fragment; otherwise
 * it starts SubscribeToUserActivity with the fragment's userId.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.selrevel.refactor.component.SubscribeDialog;
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.ui.base.ApplicationState;

public final class SubscribeClickListener implements View.OnClickListener {

    private final DvProfileFragment fragment;

    public SubscribeClickListener(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The UI is updated before either flow starts, whether or not a subscription is then
        // completed.
        this$0.updateSubscribeState(true);
        final int userId = this$0.getUserId();
        // The global preference is read on each tap, so a change to it takes effect on the next
        // tap.
        if (ApplicationState.getInstance().getPreferences().isInAppPurchaseEnabled()) {
            // The dialog path needs clickedUser assigned. The field is read again for the id, the
            // name and the avatar, and an unset field throws UninitializedPropertyAccessException
            // at the first read.
            final AgoraUser clickedUser = this$0.clickedUser;
            if (clickedUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickedUser");
                throw null;
            }
            final int id = clickedUser.getId();
            final AgoraUser clickedUser2 = this$0.clickedUser;
            if (clickedUser2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickedUser");
                throw null;
            }
            final String name = clickedUser2.getName();
            final AgoraUser clickedUser3 = this$0.clickedUser;
            if (clickedUser3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickedUser");
                throw null;
            }
            // The dialog is shown through the child fragment manager with no tag, and the last two
            // constructor arguments are passed as null.
            new SubscribeDialog(id, name, clickedUser3.getAvatar(), null, null).show(this$0.getChildFragmentManager(), (String) null);
        } else {
            // The activity path uses the fragment's userId and never reads clickedUser, so it
            // works even when clickedUser was never set.
            final Activity requireActivity = this$0.requireActivity();
            final SubscribeToUserActivity.Companion companion = SubscribeToUserActivity.Companion;
            final Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            requireActivity.startActivity(companion.newIntent(requireContext, userId, null, null, null, null));
        }
    }
}
