/*
 * Handles the leave-room button. A current user with role 1 gets a confirmation dialog whose
 * positive button uses LeaveRoomConfirmListener and whose negative button uses
 * CloseDialogListener. Any other role leaves at once: LantaRenViewModel$leaveRoom$1, built with
 * the room name, is passed to a0.q.t.a.s.n.d1.n.B0.
 */
package app.lantaren.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$leaveRoom$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import java.util.Objects;

public final class LeaveRoomClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        a0.l.b.f.i(this$0, "this$0");
        // Role 1 is the only value that asks for confirmation; every other role skips the dialog.
        if (this$0.getCurrentUser().getRole() == 1) {
            Dialogs.Companion companion = Dialogs.factory;
            FragmentActivity requireActivity = this$0.requireActivity();
            a0.l.b.f.h(requireActivity, "requireActivity()");
            // The title, message and button labels come from string resources, so they follow the
            // device locale.
            String title = this$0.getResources().getString(R.string.exit_room_title);
            a0.l.b.f.h(title, "resources.getString(R.string.exit_room_title)");
            String message = this$0.getResources().getString(R.string.exit_room_msg);
            a0.l.b.f.h(message, "resources.getString(R.string.exit_room_msg)");
            String positiveLabel = this$0.getResources().getString(R.string.yes);
            a0.l.b.f.h(positiveLabel, "resources.getString(R.string.yes)");
            String negativeLabel = this$0.getResources().getString(R.string.no);
            a0.l.b.f.h(negativeLabel, "resources.getString(R.string.no)");
            // The dialog is shown right after it is created, and in this branch leaving waits on
            // LeaveRoomConfirmListener.
            Dialogs.Companion.createDialog(companion, requireActivity, title, message, positiveLabel, negativeLabel, null, new LeaveRoomConfirmListener(this$0), CloseDialogListener.INSTANCE, 32).show();
        } else {
            LantaRenViewModel viewModel = this$0.getLantaRenViewModel();
            String name = this$0.getRoom().getName();
            // requireNonNull throws if no view model is returned, before the room name is used.
            Objects.requireNonNull(viewModel);
            a0.l.b.f.i(name, "roomName");
            // Starts LantaRenViewModel$leaveRoom$1 for this view model with the current room
            // name.
            a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new LantaRenViewModel$leaveRoom$1(viewModel, name, null), 3,
                    null);
        }
    }


    public LeaveRoomClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
