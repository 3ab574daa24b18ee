/*
 * Observes the ping view model's UI state and updates the select-people dialog to match. It
 * switches between a loading area, the user list and an empty-state area, fills the list adapter,
 * and shows toasts for errors. A paged result is appended to the adapter and clears the dialog's
 * loading flag. A full result replaces the users and refreshes the whole list.
 */
package app.ixnenor.pingpeople.listeners;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel;
import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MutualFollowersResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.ArrayList;

import app.anim.ViewAnimations;
import app.databinding.SearchListBinding;
import app.ixnenor.roomusers.UserAdapter;

public final class PingPeopleStateObserver implements Observer {

    public final SelectPeopleDialog dialog;

    public PingPeopleStateObserver(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {
        PingPeopleViewModel.UiState2 it = (PingPeopleViewModel.UiState2) o;
        // Used only in the full-result branch, where it holds the adapter for the refresh.
        Object listAdapter;
        // Empty state: the loading area and the list are hidden, and the empty-state area is
        // shown.
        if (it instanceof PingPeopleViewModel.UiState2.EmptyState) {
            String text = ((PingPeopleViewModel.UiState2.EmptyState) it).getText();
            SearchListBinding binding = dialog.getBinding();
            ConstraintLayout loadingState = binding.sortLayout;
            ViewAnimations.hide(loadingState);
            RecyclerView pingUsers = binding.itemsList;
            ViewAnimations.hide(pingUsers);
            ConstraintLayout emptyState = binding.filterLayout;
            ViewAnimations.show(emptyState);
            TextView countText = binding.countText;
            CharSequence t = text;
            boolean message;
            // A non-empty state text selects the message that quotes the current search input, and
            // an empty state text selects the generic empty message.
            if (t.length() > 0) {
                message = true;
            } else {
                message = false;
            }

            CharSequence emptyText;
            if (message) {
                Object[] formatArgs = new Object[1];
                SearchListBinding searchBinding = dialog.getBinding();

                // The search text is escaped before it goes into the HTML message
                formatArgs[0] = TextUtils.htmlEncode(searchBinding.searchInput.getText().toString());
                emptyText = Html.fromHtml(dialog.getString(R.string.empty_ping_users_message, formatArgs));
            } else {
                emptyText = dialog.getString(R.string.empty_ping_users);
            }

            countText.setText(emptyText);
        } else if (it instanceof PingPeopleViewModel.UiState2.SuccessPagedMutualFollowers) {
            // Paged data is appended without changing which areas are visible.
            MutualFollowersResponse response = ((PingPeopleViewModel.UiState2.SuccessPagedMutualFollowers) it).getData();
            UserAdapter userAdapter = dialog.getAdapter();
            userAdapter.addUsers(response.getUsers());
            dialog.setLoading(false);
        } else if (it instanceof PingPeopleViewModel.UiState2.SuccessMutualFollowers) {
            ArrayList<UserDv> users = ((PingPeopleViewModel.UiState2.SuccessMutualFollowers) it).getData().getUsers();
            SearchListBinding binding = dialog.getBinding();
            ConstraintLayout loadingState = binding.sortLayout;
            ViewAnimations.hide(loadingState);
            RecyclerView pingUsers = binding.itemsList;
            ViewAnimations.show(pingUsers);
            ConstraintLayout emptyState = binding.filterLayout;
            ViewAnimations.hide(emptyState);
            UserAdapter userAdapter = dialog.getAdapter();
            userAdapter.setUsers(users);
            // notifyDataSetChanged redraws every row, because the whole user list was replaced.
            listAdapter = dialog.getAdapter();
            ((RecyclerView.Adapter) listAdapter).notifyDataSetChanged();
        } else if (it instanceof PingPeopleViewModel.UiState2.ErrorMutualFollowers) {
            // On this error all three areas are hidden, so only the toast reports what happened.
            String message = ((PingPeopleViewModel.UiState2.ErrorMutualFollowers) it).getMessage();
            SearchListBinding binding = dialog.getBinding();
            ConstraintLayout loadingState = binding.sortLayout;
            ViewAnimations.hide(loadingState);
            RecyclerView pingUsers = binding.itemsList;
            ViewAnimations.hide(pingUsers);
            ConstraintLayout emptyState = binding.filterLayout;
            ViewAnimations.hide(emptyState);
            Toast.makeText(dialog.requireContext(), message, Toast.LENGTH_SHORT).show();
        } else if (it instanceof PingPeopleViewModel.UiState2.Error) {
            // A generic error only shows a toast and leaves the current visibility of the areas
            // unchanged.
            PingPeopleViewModel.UiState2.Error error = (PingPeopleViewModel.UiState2.Error) it;
            Toast.makeText(dialog.requireContext(), error.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
