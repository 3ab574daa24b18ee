/*
 * Reacts to camp detail states on the users tab. A successful camp load sets up the user list's
 * RecyclerView, and an error shows an error dialog with its message and then clears the users view
 * model's event; any other state is ignored.
 */
package app.camp.users.listeners;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampFragment;

import androidx.lifecycle.Observer;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailState;

public final class CampDetailStateObserver implements Observer {

    public final UsersCampFragment fragment;

    public CampDetailStateObserver(UsersCampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        UsersCampFragment usersCampFragment = this.fragment;
        CampDetailState state = (CampDetailState) value;
        if (state instanceof CampDetailState.SuccessGetCamp) {
            usersCampFragment.setupRecyclerView();
        } else if (state instanceof CampDetailState.Error) {
            // mask 6: title and flag take their default values
            usersCampFragment.showErrorDialog(((CampDetailState.Error) state).getMessage(), null, true);
            // Only the Error branch clears the event; SuccessGetCamp leaves the users view model's
            // event untouched.
            usersCampFragment.getUsersViewModel().clearEvent();
        }
    }
}
