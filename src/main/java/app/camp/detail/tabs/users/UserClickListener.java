/*
 * Forwards a click on a user row to the adapter's listener as onUserClick, passing the user
 * captured when this listener was built.
 */
package app.camp.detail.tabs.users;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp;

public final class UserClickListener implements View.OnClickListener {
    public final /* synthetic */ UserCampAdapter adapter;
    public final /* synthetic */ UserCamp user;

    public UserClickListener(UserCampAdapter userCampAdapter, UserCamp userCamp) {
        this.adapter = userCampAdapter;
        this.user = userCamp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserCampAdapter adapter = this.adapter;
        UserCamp userCamp = this.user;
        // Both captured values are checked for null only at click time, not at construction, so a
        // null adapter or user fails when the view is clicked.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(userCamp, "$user");
        adapter.getListener().onUserClick(userCamp);
    }
}
