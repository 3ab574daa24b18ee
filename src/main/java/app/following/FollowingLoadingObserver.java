/*
 * Shows or dismisses the following fragment's loading dialog from an observed Boolean loading
 * flag, in the same way as the followers screen. Nothing happens unless the view model is on page
 * 1, so later pages load without the blocking dialog, and a null dialog is skipped in both
 * branches.
 */
package app.following;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.following.FollowingFragment;

public final class FollowingLoadingObserver implements Observer {
    public final FollowingFragment fragment;

    public FollowingLoadingObserver(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FollowingFragment followingFragment = this.fragment;
        Boolean isLoading = (Boolean) value;
        // The blocking dialog is only used while the first page loads
        if (followingFragment.getViewModel().getPage() == 1) {
            // Unboxing here throws on a null value, so the observed source must emit TRUE or
            // FALSE.
            if (isLoading) {
                Dialog loadingDialog = followingFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            } else {
                Dialog loadingDialog = followingFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
