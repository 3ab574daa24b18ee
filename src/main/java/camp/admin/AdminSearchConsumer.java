/*
 * Restarts the admin search each time the search stream emits. It empties the adapter first so
 * results from the last query don't stay on screen. It then asks the view model to load users for
 * the text that is in the search input field when the event is handled.
 */
package camp.admin;

import com.selrevel.databinding.FragmentAdminCampBinding;
import app.ixnenor.roomusers.UserAdapter;
import com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel;
import com.selrevel.refactor.ixnenor.camp.addadmin.AdminsCampFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AdminSearchConsumer implements Consumer {
    public final AdminsCampFragment fragment;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // The fragment's adapter and binding must both be set before the stream first emits.
        // Otherwise the handler throws Kotlin's UninitializedPropertyAccessException, and under
        // RxJava that error ends the subscription.
        AdminsCampFragment fragment = this.fragment;
        CharSequence it = (CharSequence) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserAdapter userAdapter = fragment.getAdapter();
        if (userAdapter != null) {
            userAdapter.clearUsers();
            AdminCampViewModel viewModel = fragment.getViewModel();
            FragmentAdminCampBinding adminsCampBinding = fragment.binding;
            if (adminsCampBinding != null) {
                // The second argument is passed as true on every search.
                viewModel.loadUsers(adminsCampBinding.selectedUser.searchInput.getText().toString(), true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public AdminSearchConsumer(AdminsCampFragment adminsCampFragment) {
        this.fragment = adminsCampFragment;
    }
}
