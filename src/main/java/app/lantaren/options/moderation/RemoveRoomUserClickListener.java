/*
 * Click listener on ModeratorProfileRoomOptions that calls canNavigateBack. It then posts an
 * InviteToStage UI event carrying the clicked user's id to the view model's uiEvents.
 */
package app.lantaren.options.moderation;

import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveRoomUserClickListener implements View.OnClickListener {
    public final ModeratorProfileRoomOptions host;

    public RemoveRoomUserClickListener(ModeratorProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ModeratorProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.canNavigateBack();
        // canNavigateBack runs before the event is posted, so anything it changes on the host is
        // already in place when the event goes out.
        this$0.getViewModel().getUiEvents().setValue(new LantaRenViewModel.UiEvent.InviteToStage(this$0.getArgs().getClickedUser().getId()));
    }
}
