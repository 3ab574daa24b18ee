package app.camp.users.listeners;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampFragment;

import r.u.g0;

/**
 * Rebuilds the users list once the camp loads. Only the error path calls reset on the users view
 * model; other states are ignored.
 */
public final class CampDetailStateObserver implements g0 {

    public final UsersCampFragment fragment;

    public CampDetailStateObserver(UsersCampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        UsersCampFragment usersCampFragment = this.fragment;
        CampDetailViewModel.CampDetailState state = (CampDetailViewModel.CampDetailState) obj;
        if (state instanceof CampDetailViewModel.CampDetailState.SuccessGetCamp) {
            usersCampFragment.setupRecyclerView();
        } else if (state instanceof CampDetailViewModel.CampDetailState.Error) {
            // mask 6: title and flag take their default values
            UsersCampFragment.showErrorDialog$default(usersCampFragment, ((CampDetailViewModel.CampDetailState.Error) state).message, null, false, 6);
            usersCampFragment.getUsersViewModel().reset();
        }
    }
}
