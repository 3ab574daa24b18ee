/*
 * Handles the result of an unblock request. On ordinal 0 it re-checks follow and subscription
 * state, turns the block option off and builds, stores and shows an info dialog; on ordinal 1 it
 * shows the error string; other ordinals do nothing.
 */
package app.profile;

import android.content.Context;

import com.selrevel.R;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import app.dialog.Dialogs;
import app.dialog.DialogTheme;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UnblockedUsersObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public UnblockedUsersObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        ApiResource resource = (ApiResource) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            this$0.getProfileViewModel().checkFollowUser();
            this$0.getProfileViewModel().checkUserSubscription();
            // This mirrors RefreshObserver, which passes true on its ordinal 0 branch.
            this$0.toggleBlockOption(false);
            // requireContext throws if the fragment is detached when the result arrives.
            Context requireContext = this$0.requireContext();
            // The message is the user name and the last part, one space apart; OK goes to
            // ProfileDialogClickListener.
            this$0.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(requireContext,
                    requireContext.getString(R.string.unblocked_users_title),
                    this$0.getProfileViewModel().getUserName() + " " + requireContext.getString(R.string.unblocked_users_alert_description_last),
                    DialogTheme.ThemeAlert.INSTANCE, new ProfileDialogClickListener(this$0)));
            // show is called on whatever getAlertDialog returns, which setAlertDialog has just
            // set.
            this$0.getAlertDialog().show();
        } else if (ordinal == 1) {
            ProfileFragment profileFragment = this$0;
            Context context = profileFragment.getContext();
            // With no context the message falls back to an empty string.
            String string2 = context != null ? context.getString(R.string.error) : null;
            if (string2 == null) {
                string2 = "";
            }
            profileFragment.showMessage(string2);
        }
    }
}
