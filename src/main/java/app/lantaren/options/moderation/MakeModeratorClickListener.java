/*
 * Click listener on MyProfileRoomOptions that first calls the host's canNavigateBack. It then
 * passes the clicked user's id from the host arguments to makeModerator on the host's LantaRen
 * view model.
 */
package app.lantaren.options.moderation;

import android.view.View;


import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModelMakeModeratorKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MakeModeratorClickListener implements View.OnClickListener {
    public final MyProfileRoomOptions host;

    public MakeModeratorClickListener(MyProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MyProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.canNavigateBack();
        LantaRenViewModel viewModel = this$0.getViewModel();
        int id = this$0.getArgs().getClickedUser().getId();
        // requireNonNull throws NullPointerException before any request is launched if the view
        // model getter returned null, but only after canNavigateBack has already run.
        Objects.requireNonNull(viewModel);
        // Launches the moderator request in the view model's coroutine scope on the given dispatcher
        LantaRenViewModelMakeModeratorKt.makeModerator(viewModel, id);
    }
}
