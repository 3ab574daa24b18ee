/*
 * View click handler that asks the camp detail view model to join the camp identified by the
 * campId in the fragment's arguments.
 */
package app.camp.detail.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;

public final class JoinCampClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public JoinCampClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        CampDetailViewModel viewModel = campDetailFragment.getCampViewModel();
        // The id is read from the fragment's arguments on every click rather than captured when
        // the listener is built.
        int campId = campDetailFragment.getArgs().getCampId();
        // Launches the join coroutine in the view model's scope.
        viewModel.joinCamp(campId);
    }
}
