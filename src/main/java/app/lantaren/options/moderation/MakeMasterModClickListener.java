package app.lantaren.options.moderation;

import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$makeMasterMod$1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls canNavigateBack first, then starts the master-moderator request for the host's target user
 * id.
 */
public final class MakeMasterModClickListener implements View.OnClickListener {
    public final MyProfileRoomOptions host;

    public MakeMasterModClickListener(MyProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MyProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.canNavigateBack();
        LantaRenViewModel viewModel = this$0.viewModel;
        int id = this$0.args.user.getId();
        // A null view model throws NullPointerException here, before any request is started.
        Objects.requireNonNull(viewModel);
        // Launches the master-moderator request in the view model's coroutine scope
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new LantaRenViewModel$makeMasterMod$1(viewModel, id, null), 3, null);
    }
}
