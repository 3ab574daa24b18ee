/*
 * Dialog button handler that asks the camp detail view model to delete the camp whose id comes
 * from the fragment's navigation arguments, then closes the fragment's alert dialog.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;

public final class DeleteCampClickListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public DeleteCampClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CampDetailFragment campDetailFragment = this.fragment;
        CampDetailViewModel viewModel = campDetailFragment.getCampViewModel();
        int campId = campDetailFragment.getArgs().getCampId();
        // Launches the delete coroutine in the view model's scope.
        viewModel.deleteCamp(campId);
        // Dismissal comes right after the delete request, so the dialog closes without waiting for
        // the deletion's outcome.
        campDetailFragment.getAlertDialog().dismiss();
    }
}
