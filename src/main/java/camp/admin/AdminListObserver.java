/*
 * Keeps the admin list screen in step with the latest list of users. When a new list arrives, it
 * hides the loading container, shows the results list and merges the list into the adapter in
 * place. Users already shown stay in their position, users missing from the new list are removed,
 * and the genuinely new ones are appended. The adapter is then told to redraw everything. A
 * missing binding or adapter ends in Kotlin's UninitializedPropertyAccessException.
 */
package camp.admin;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.databinding.FragmentAdminCampBinding;
import app.databinding.SearchInputBinding;
import app.ixnenor.roomusers.UserAdapter;
import app.anim.ViewAnimations;
import com.selrevel.refactor.ixnenor.camp.addadmin.AdminsCampFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdminListObserver implements Observer {
    public final AdminsCampFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AdminsCampFragment fragment = this.fragment;
        List admins = (List) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The binding is read on every change, so observing before the view exists or after it is
        // torn down reaches the throw at the end.
        FragmentAdminCampBinding adminsCampBinding = fragment.binding;
        if (adminsCampBinding != null) {
            SearchInputBinding searchInputBinding = adminsCampBinding.selectedUser;
            ConstraintLayout loadingState = searchInputBinding.rootContainer;
            Intrinsics.checkNotNullExpressionValue(loadingState, "loadingState");
            ViewAnimations.hide(loadingState);
            RecyclerView users = searchInputBinding.resultsList;
            Intrinsics.checkNotNullExpressionValue(users, "users");
            ViewAnimations.show(users);
            UserAdapter userAdapter = fragment.getAdapter();
            if (userAdapter != null) {
                Intrinsics.checkNotNullExpressionValue(admins, "admins");
                Intrinsics.checkNotNullParameter(admins, "newUsers");
                // Locks on the adapter's own list, so other code that locks the same list cannot
                // see it half merged.
                synchronized (userAdapter.getUsers()) {
                    // Works on a copy, so entries can be crossed off without touching the emitted
                    // list. Example: shown ids 1 and 2, new ids 2 and 3: 1 is removed, 2 is kept
                    // and crossed off, and 3 is appended, giving 2 then 3.
                    List<UserDv> remaining = CollectionsKt.toMutableList(admins);
                    // keep users that are still present, drop the rest; matched new users are not added again
                    Iterator<UserDv> it = userAdapter.getUsers().iterator();
                    while (it.hasNext()) {
                        UserDv existUser = it.next();
                        Iterator it2 = ((ArrayList) remaining).iterator();
                        UserDv userDv = null;
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            Object next = it2.next();
                            // Only the first copy with a matching id is crossed off. A second copy
                            // of an already shown id stays in the remaining list and goes on to
                            // the step that removes duplicates.
                            if (((UserDv) next).getId() == existUser.getId()) {
                                userDv = (UserDv) next;
                                break;
                            }
                        }
                        UserDv userDv2 = userDv;
                        if (userDv2 == null) {
                            it.remove();
                        } else {
                            ((ArrayList) remaining).remove(userDv2);
                        }
                    }
                    // append the new users, one per user id
                    List adapterUsers = userAdapter.getUsers();
                    HashSet set = new HashSet();
                    ArrayList distinctUsers = new ArrayList();
                    for (Object item : (ArrayList) remaining) {
                        // Duplicates are found by the nested user's id, while the matching loop
                        // above compares UserDv.getId().
                        if (set.add(((UserDv) item).getUser().getId())) {
                            distinctUsers.add(item);
                        }
                    }
                    adapterUsers.addAll(distinctUsers);
                }
                // Called outside the lock and after every change, so the whole list is redrawn
                // even when nothing moved.
                userAdapter.notifyDataSetChanged();
                return;
            }
            // Reached only when getAdapter returns null; the throw that follows is never hit.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public AdminListObserver(AdminsCampFragment adminsCampFragment) {
        this.fragment = adminsCampFragment;
    }
}
