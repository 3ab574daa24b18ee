package app.profile;

import android.content.Context;

import com.selrevel.R;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import app.dialog.Dialogs;
import app.helpers.common.AppHelpers;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the unblock result. Ordinal 0 refreshes follow and subscription state and shows a
 * confirmation dialog. Ordinal 1 shows a generic error. Any other ordinal does nothing.
 */
public final class UnblockedUsersObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public UnblockedUsersObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        ApiResource resource = (ApiResource) t;
        String str = ProfileFragment.TAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            this$0.getProfileViewModel().checkFollowUser();
            this$0.getProfileViewModel().checkUserSubscription();
            // After an unblock, toggleBlockOption gets false. RefreshObserver passes true.
            this$0.toggleBlockOption(false);
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = this$0.requireContext().getString(R.string.unblocked_users_title);
            // The dialog is stored in alertDialog before show() is called, so the fragment keeps a
            // reference to the open dialog.
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026ng.unblocked_users_title)");
            (this$0.alertDialog = Dialogs.DialogFactory.createConfirmDialogWithDefaults(dialogFactory, requireContext, string, "", this$0.getProfileViewModel().userName, AppHelpers.getProfileString(this$0, R.string.unblocked_users_alert_description_last, "requireContext().getStri\u2026s_alert_description_last)"), AppHelpers.getProfileString(this$0, R.string.blocked_users_alert_ok, "requireContext().getStri\u2026g.blocked_users_alert_ok)"), null, new ProfileDialogClickListener(this$0), 64)).show();
        } else if (ordinal == 1) {
            ProfileFragment profileFragment = this$0;
            Context context = profileFragment.getContext();
            // getContext() is null once the fragment is detached. The message then falls back to
            // an empty string instead of throwing as requireContext() would.
            String string2 = context != null ? context.getString(R.string.error) : null;
            if (string2 == null) {
                string2 = "";
            }
            profileFragment.showMessage(string2);
        }
    }
}
