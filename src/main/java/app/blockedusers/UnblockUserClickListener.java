/*
 * Handles the confirm button of an unblock dialog for one user. The click hands the user id to the
 * view model's delete task, together with a callback object built from the activity, id and
 * username.
 */
package app.blockedusers;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity;
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity$unblockUser$1$1;
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel;
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel$deleteBlockedUser$1;

import java.util.Objects;

import a0.q.t.a.s.n.d1.n;
import b0.a.a0_2;
import b0.a.d0_2;
import b0.a.i2.p;
import b0.a.n0;
import kotlin.jvm.internal.Intrinsics;

public final class UnblockUserClickListener implements DialogInterface.OnClickListener {
    public final BlockedUsersActivity activity;
    public final int userId;
    public final String username;

    /**
     * The username is kept only for the callback; the delete request itself receives just the id.
     */
    public UnblockUserClickListener(BlockedUsersActivity activity, int i, String s) {
        this.activity = activity;
        this.userId = i;
        this.username = s;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BlockedUsersActivity blockedUsersActivity = this.activity;
        int id = this.userId;
        String string = this.username;
        int stable = BlockedUsersActivity.$stable;
        Intrinsics.checkNotNullParameter(blockedUsersActivity, "this$0");
        Intrinsics.checkNotNullParameter(string, "$username");
        BlockedUsersViewModel viewModel = blockedUsersActivity.getViewModel();
        // The callback is built before the request so the delete task can call it back with the
        // same id and username.
        BlockedUsersActivity$unblockUser$1$1 onUnblocked = new BlockedUsersActivity$unblockUser$1$1(blockedUsersActivity, id, string);
        // Throws if the activity returns no view model, before any request is started.
        Objects.requireNonNull(viewModel);
        // launches the view model's delete request in its own scope
        d0_2 scope = r.r.a.j(viewModel);
        a0_2 dispatcher = n0.a_4;
        n.B0(scope, p.c, null, new BlockedUsersViewModel$deleteBlockedUser$1(viewModel, id, onUnblocked, null), 2, null);
    }
}
