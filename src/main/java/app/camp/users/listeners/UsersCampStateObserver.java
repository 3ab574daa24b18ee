package app.camp.users.listeners;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;
import app.camp.detail.tabs.users.UserCampAdapter;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampFragment;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp;

import java.util.ArrayList;

import r.u.g0;

/**
 * Applies UsersCampViewModel.UiState to the user list and dialogs. Every handled state ends with
 * reset on the view model; unknown states return early and skip it.
 */
public final class UsersCampStateObserver implements g0 {

    public final UsersCampFragment fragment;

    public UsersCampStateObserver(UsersCampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        UsersCampFragment usersCampFragment = this.fragment;
        UsersCampViewModel.UiState state = (UsersCampViewModel.UiState) obj;
        if (state instanceof UsersCampViewModel.UiState.MoreUsersLoaded) {
            ArrayList<UserCamp> newUsers = ((UsersCampViewModel.UiState.MoreUsersLoaded) state).users;
            UserCampAdapter adapter = usersCampFragment.adapter;
            // The size is read before appending so the inserted range starts at the old end. For
            // example, 20 rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
            int currentSize = adapter.users.size();
            adapter.users.addAll(newUsers);
            adapter.notifyItemRangeInserted(currentSize, newUsers.size());
            // Cleared only after the new rows are in place.
            usersCampFragment.loadingMore = false;
        } else if (state instanceof UsersCampViewModel.UiState.UsersLoaded) {
            ArrayList<UserCamp> newUsers = ((UsersCampViewModel.UiState.UsersLoaded) state).users;
            UserCampAdapter adapter = usersCampFragment.adapter;
            adapter.users.clear();
            adapter.users.addAll(newUsers);
            // A full load replaces every row, so the whole data set is reported as changed.
            adapter.notifyDataSetChanged();
        } else if (state instanceof UsersCampViewModel.UiState.UserRemoved) {
            UserCampAdapter adapter = usersCampFragment.adapter;
            // The same position is used to drop the row and to notify the adapter.
            adapter.users.remove(((UsersCampViewModel.UiState.UserRemoved) state).position);
            usersCampFragment.adapter.notifyItemRemoved(((UsersCampViewModel.UiState.UserRemoved) state).position);
        } else if (state instanceof UsersCampViewModel.UiState.ReloadCamp) {
            CampDetailViewModel campDetailViewModel = usersCampFragment.getCampDetailViewModel();
            Camp startCamp = usersCampFragment.getUsersViewModel().camp;
            // mask 2: the second argument takes its default value
            CampDetailViewModel.getCampById$default(campDetailViewModel, startCamp != null ? startCamp.getId() : usersCampFragment.requireArguments().getInt("CAMP_ID"), false, 2);
        } else if (state instanceof UsersCampViewModel.UiState.FirstUserRemoved) {
            UserCampAdapter adapter = usersCampFragment.adapter;
            // Removing index 0 from an empty list would throw, so an empty list is left as it is.
            if (!adapter.users.isEmpty()) {
                usersCampFragment.adapter.users.remove(0);
                usersCampFragment.adapter.notifyItemRemoved(0);
            }
        } else if (state instanceof UsersCampViewModel.UiState.AdminLimitReached) {
            // The admin limit leaves the flag to its default, while the leader limit passes false
            // explicitly.
            UsersCampFragment.showErrorDialog$default(usersCampFragment, usersCampFragment.getString(R.string.error_limit_admin_message), usersCampFragment.getString(R.string.error_limit_admin_title), false, 4);
        } else if (state instanceof UsersCampViewModel.UiState.LeaderLimitReached) {
            usersCampFragment.showErrorDialog(usersCampFragment.getString(R.string.error_limit_leader_message), usersCampFragment.getString(R.string.error_limit_leader_title), false);
        } else if (state instanceof UsersCampViewModel.UiState.InvitationSent) {
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            FragmentActivity activity = usersCampFragment.requireActivity();
            String title = usersCampFragment.requireContext().getString(R.string.invitation_sent_title);
            String text = usersCampFragment.requireContext().getString(R.string.invitation_sent_description);
            String okText = usersCampFragment.getString(R.string.alert_dialog_ok);
            // mask 32: the sixth argument takes its default value
            Dialogs.DialogFactory.createConfirmDialog$default(dialogFactory, activity, title, text, okText, "", null, InvitationSentConfirmListener.instance, InvitationSentDismissListener.instance, 32).show();
        } else if (state instanceof UsersCampViewModel.UiState.FollowChanged) {
            UserCampAdapter adapter = usersCampFragment.adapter;
            // This only ever sets following to true, then refreshes that single row.
            adapter.users.get(((UsersCampViewModel.UiState.FollowChanged) state).position).getData().setFollowing(true);
            usersCampFragment.adapter.notifyItemChanged(((UsersCampViewModel.UiState.FollowChanged) state).position);
        } else {
            // Unrecognised states return here, so reset is not called for them.
            if (!(state instanceof UsersCampViewModel.UiState.ErrorMessage)) {
                return;
            }
            UsersCampFragment.showErrorDialog$default(usersCampFragment, ((UsersCampViewModel.UiState.ErrorMessage) state).message, null, false, 6);
        }
        usersCampFragment.getUsersViewModel().reset();
    }
}
