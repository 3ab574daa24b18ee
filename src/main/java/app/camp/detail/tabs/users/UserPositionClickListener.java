/*
 * Forwards a click to the adapter's listener as onFollowClick, passing the captured user and a
 * position that were fixed when this listener was built.
 */
package app.camp.detail.tabs.users;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp;

public final class UserPositionClickListener implements View.OnClickListener {
    public final /* synthetic */ UserCampAdapter adapter;
    public final /* synthetic */ UserCamp user;
    /**
     * Fixed at construction, so if items move later the click still reports the position the row
     * had when it was bound.
     */
    public final /* synthetic */ int position;

    public UserPositionClickListener(UserCampAdapter userCampAdapter, UserCamp userCamp, int i) {
        this.adapter = userCampAdapter;
        this.user = userCamp;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserCampAdapter adapter = this.adapter;
        UserCamp userCamp = this.user;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(userCamp, "$user");
        adapter.getListener().onFollowClick(userCamp, i);
    }
}
