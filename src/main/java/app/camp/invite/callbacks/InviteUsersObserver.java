/*
 * Shows a fresh list of invitable users on the invite screen. It hides the loading container,
 * shows the results list, and then edits the received list in place. Users already selected as
 * admins in AdminCampViewModel are removed, and users already picked in InviteFriendsViewModel are
 * flagged as selected. The edited list then replaces the adapter's contents, so earlier results do
 * not remain.
 */
package app.camp.invite.callbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ViewAnimations;
import app.databinding.SearchInputBinding;
import app.ixnenor.roomusers.UserAdapter;

import com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel;
import com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InviteUsersObserver implements Observer {
    public final /* synthetic */ InviteCampFragment fragment;

    public InviteUsersObserver(InviteCampFragment inviteCampFragment) {
        this.fragment = inviteCampFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        InviteCampFragment inviteCampFragment = this.fragment;
        ArrayList<UserDv> users = (ArrayList<UserDv>) o;
        Intrinsics.checkNotNullParameter(inviteCampFragment, "this$0");
        SearchInputBinding searchInputBinding = inviteCampFragment.getBinding().contentState;
        ConstraintLayout constraintLayout = searchInputBinding.rootContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "loadingState");
        ViewAnimations.hide(constraintLayout);
        RecyclerView recyclerView = searchInputBinding.resultsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "users");
        ViewAnimations.show(recyclerView);
        Intrinsics.checkNotNullExpressionValue(users, "list");
        // The list is locked while it is filtered and marked, so other code that synchronizes on
        // the same list cannot see it half-edited.
        synchronized (users) {
            List<UserDv> value = (List<UserDv>) inviteCampFragment.getAdminViewModel().getAdmins().getValue();
            // If there is no admins value yet, the admin filter is skipped and every received user
            // stays in the list.
            if (value != null) {
                Intrinsics.checkNotNullExpressionValue(value, "value");
                ArrayList selectedAdmins = new ArrayList();
                // Only admins flagged as selected count; entries in the admins list that are not
                // selected never remove anyone.
                for (Object obj : value) {
                    if (((UserDv) obj).getUser().isSelected()) {
                        selectedAdmins.add(obj);
                    }
                }
                // Drop users that are already selected as admins
                Iterator it = selectedAdmins.iterator();
                // Users are matched by id, and only the first match for each admin is removed. For
                // example, users with ids [1, 2, 3] and selected admin 2 become [1, 3].
                while (it.hasNext()) {
                    UserDv userDv = (UserDv) it.next();
                    Iterator<UserDv> usersIterator = users.iterator();
                    UserDv match = null;
                    while (true) {
                        if (!usersIterator.hasNext()) {
                            break;
                        }
                        UserDv next = usersIterator.next();
                        if (next.getUser().getId() == userDv.getUser().getId()) {
                            match = next;
                            break;
                        }
                    }
                    if (match != null) {
                        users.remove(match);
                    }
                }
            }
            // Every user whose id equals a picked user's id is marked, including duplicates. For
            // example, picking id 3 flags the entry with id 3 in [1, 3].
            for (UserDv selectedUser : inviteCampFragment.getInviteViewModel().getSelectedUsers()) {
                Iterator<UserDv> usersIterator = users.iterator();
                while (usersIterator.hasNext()) {
                    UserDv next = usersIterator.next();
                    if (next.getUser().getId() == selectedUser.getUser().getId()) {
                        next.getUser().setSelected(true);
                    }
                }
            }
            // The adapter is cleared first so that addUsers replaces the old results instead of
            // appending to them. A missing adapter throws an uninitialized-property error rather
            // than silently dropping the list.
            UserAdapter userAdapter = inviteCampFragment.getAdapter();
            if (userAdapter != null) {
                userAdapter.clearUsers();
                UserAdapter currentAdapter = inviteCampFragment.getAdapter();
                if (currentAdapter != null) {
                    currentAdapter.addUsers(users);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
