/*
 * Forwards a click to the adapter's listener as onRoleClick, passing the captured user and an int
 * index that were fixed when this listener was built.
 */
package app.camp.detail.tabs.users;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp;

public final class UserIndexClickListener implements View.OnClickListener {
    public final /* synthetic */ UserCampAdapter adapter;
    public final /* synthetic */ UserCamp user;
    /**
     * Fixed at construction, so if the list changes afterwards the click still reports this
     * earlier value.
     */
    public final /* synthetic */ int index;

    public UserIndexClickListener(UserCampAdapter userCampAdapter, UserCamp userCamp, int i) {
        this.adapter = userCampAdapter;
        this.user = userCamp;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserCampAdapter adapter = this.adapter;
        UserCamp userCamp = this.user;
        int i = this.index;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(userCamp, "$user");
        adapter.getListener().onRoleClick(userCamp, i);
    }
}
