package app.camp.detail.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel$joinCamp$1;

/**
 * Joins the camp named in the fragment's arguments, with no confirmation step. Each click launches
 * another join coroutine.
 */
public final class JoinCampClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public JoinCampClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        int defaultCode = CampDetailFragment.DEFAULT_CODE;
        CampDetailViewModel viewModel = campDetailFragment.getCampViewModel();
        int campId = campDetailFragment.getArgs().campId;
        // Launches the join coroutine in the view model's scope.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new CampDetailViewModel$joinCamp$1(viewModel, campId, null), 3, null);
    }
}
