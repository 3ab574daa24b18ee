/*
 * Shows or dismisses the fragment's loading dialog in response to an observed Boolean loading
 * flag. The dialog is used only when the view model's current page is 1, so later pages load
 * without the blocking dialog. A null dialog is skipped in both branches, so events before the
 * dialog exists do nothing.
 */
package app.followers;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.followers.FollowersFragment;

public final class FollowersLoadingObserver implements Observer {
    public final FollowersFragment fragment;

    public FollowersLoadingObserver(FollowersFragment followersFragment) {
        this.fragment = followersFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FollowersFragment followersFragment = this.fragment;
        Boolean isLoading = (Boolean) value;
        // The blocking dialog is only used while the first page loads
        if (followersFragment.getViewModel().getPage() == 1) {
            // Unboxing here throws on a null value, so the observed source must emit TRUE or
            // FALSE.
            if (isLoading) {
                Dialog loadingDialog = followersFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            } else {
                Dialog loadingDialog = followersFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
