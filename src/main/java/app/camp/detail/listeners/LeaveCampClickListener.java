/*
 * Dialog button handler for leaving a camp: it pairs the camp id from the fragment's arguments
 * with the current user's id from the global application state, passes both to the view model,
 * then dismisses the fragment's alert dialog.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.ui.base.ApplicationState;

public final class LeaveCampClickListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public LeaveCampClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CampDetailFragment campDetailFragment = this.fragment;
        CampDetailViewModel viewModel = campDetailFragment.getCampViewModel();
        int campId = campDetailFragment.getArgs().getCampId();
        // The user is read from the preferences singleton at click time, and this call chain
        // expects a stored user.
        int userId = ApplicationState.getInstance().getPreferences().getUser().getUserId();
        // Launches the leave coroutine in the view model's scope.
        viewModel.leaveCamp(userId, campId);
        campDetailFragment.getAlertDialog().dismiss();
    }
}
