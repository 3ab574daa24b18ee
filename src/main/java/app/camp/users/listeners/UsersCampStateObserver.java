/*
 * Turns users-view-model events into in-place edits of the fragment's UserCampAdapter list, each
 * followed by the narrowest adapter notification, or into dialogs. A page appends, a full load
 * replaces, and a removal or follow touches one position. A role change reloads the camp through
 * CampDetailViewModel, and invite or permission results open dialogs.
 */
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

import androidx.lifecycle.Observer;

/**
 * Applies UsersCampViewModel.UiEvent to the user list and dialogs. Every handled state ends with
 * reset on the view model; unknown states return early and skip it.
 */
public final class UsersCampStateObserver implements Observer {

    public final UsersCampFragment fragment;

    public UsersCampStateObserver(UsersCampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        UsersCampFragment usersCampFragment = this.fragment;
        // The cast assumes only UiEvent values arrive; a null value matches no branch and returns
        // early, like an unknown event.
        UsersCampViewModel.UiEvent state = (UsersCampViewModel.UiEvent) value;
        if (state instanceof UsersCampViewModel.UiEvent.NextPage) {
            ArrayList<UserCamp> newUsers = ((UsersCampViewModel.UiEvent.NextPage) state).getResponse();
            UserCampAdapter adapter = usersCampFragment.adapter;
            // The size read before addAll is where the insert starts: with 20 users and a page of
            // 10, rows 20 to 29 are reported as inserted.
            int currentSize = adapter.getUsers().size();
            adapter.getUsers().addAll(newUsers);
            adapter.notifyItemRangeInserted(currentSize, newUsers.size());
            // Only the paging branch resets the loading-more flag; no other branch touches it.
            usersCampFragment.setLoadingMore(false);
        } else if (state instanceof UsersCampViewModel.UiEvent.SuccessGetUsers) {
            ArrayList<UserCamp> newUsers = ((UsersCampViewModel.UiEvent.SuccessGetUsers) state).getResponse();
            UserCampAdapter adapter = usersCampFragment.adapter;
            adapter.getUsers().clear();
            adapter.getUsers().addAll(newUsers);
            // The whole list was replaced, so the adapter is told everything changed instead of
            // getting a ranged notification.
            adapter.notifyDataSetChanged();
        } else if (state instanceof UsersCampViewModel.UiEvent.SuccessRemoveUser) {
            UserCampAdapter adapter = usersCampFragment.adapter;
            // The row is removed from the list before the removal is reported, so the adapter's
            // count already matches when it is notified.
            adapter.getUsers().remove(((UsersCampViewModel.UiEvent.SuccessRemoveUser) state).getPosition());
            usersCampFragment.adapter.notifyItemRemoved(((UsersCampViewModel.UiEvent.SuccessRemoveUser) state).getPosition());
        } else if (state instanceof UsersCampViewModel.UiEvent.SuccessChangeRole) {
            CampDetailViewModel campDetailViewModel = usersCampFragment.getCampDetailViewModel();
            // The camp id comes from the view model's camp when it is set, and otherwise from the
            // CAMP_ID argument; requireArguments throws if the fragment has no arguments.
            Camp startCamp = usersCampFragment.getUsersViewModel().getCamp();
            // The second argument takes its default value.
            campDetailViewModel.getCampById(startCamp != null ? startCamp.getId() : usersCampFragment.requireArguments().getInt("CAMP_ID"), true);
        } else if (state instanceof UsersCampViewModel.UiEvent.UserLeftCamp) {
            UserCampAdapter adapter = usersCampFragment.adapter;
            // The guard keeps an empty list from throwing; the first row is taken to be the user
            // who left.
            if (!adapter.getUsers().isEmpty()) {
                usersCampFragment.adapter.getUsers().remove(0);
                usersCampFragment.adapter.notifyItemRemoved(0);
            }
        } else if (state instanceof UsersCampViewModel.UiEvent.InviteFailed) {
            // Admin-limit strings and a true flag here; PermissionDenied below uses leader-limit
            // strings and a false flag, whose effect is decided by showErrorDialog.
            usersCampFragment.showErrorDialog(usersCampFragment.getString(R.string.error_limit_admin_message), usersCampFragment.getString(R.string.error_limit_admin_title), true);
        } else if (state instanceof UsersCampViewModel.UiEvent.PermissionDenied) {
            usersCampFragment.showErrorDialog(usersCampFragment.getString(R.string.error_limit_leader_message), usersCampFragment.getString(R.string.error_limit_leader_title), false);
        } else if (state instanceof UsersCampViewModel.UiEvent.InviteSucceeded) {
            FragmentActivity activity = usersCampFragment.requireActivity();
            String title = usersCampFragment.requireContext().getString(R.string.invitation_sent_title);
            String text = usersCampFragment.requireContext().getString(R.string.invitation_sent_description);
            String okText = usersCampFragment.getString(R.string.alert_dialog_ok);
            // The sixth argument takes its default value.
            Dialogs.DialogFactory.createConfirmDialog(activity, title, text, okText, "", null, InvitationSentConfirmListener.instance, InvitationSentDismissListener.instance).show();
        } else if (state instanceof UsersCampViewModel.UiEvent.SuccessFollow) {
            UserCampAdapter adapter = usersCampFragment.adapter;
            // The user's data at the event's position is marked as followed, and that single row
            // is then re-bound.
            adapter.getUsers().get(((UsersCampViewModel.UiEvent.SuccessFollow) state).getPosition()).getData().setFollowing(true);
            usersCampFragment.adapter.notifyItemChanged(((UsersCampViewModel.UiEvent.SuccessFollow) state).getPosition());
        } else {
            // Error is the last handled event; any other event returns here and so never reaches
            // clearEvent.
            if (!(state instanceof UsersCampViewModel.UiEvent.Error)) {
                return;
            }
            usersCampFragment.showErrorDialog(((UsersCampViewModel.UiEvent.Error) state).getMessage(), null, true);
        }
        usersCampFragment.getUsersViewModel().clearEvent();
    }
}
