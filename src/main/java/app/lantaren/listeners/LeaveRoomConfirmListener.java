/*
 * On a dialog button press, asks the LantaRen view model to leave the room named by the fragment's
 * current room. Unlike the close-room listeners it neither navigates back nor dismisses the
 * dialog.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class LeaveRoomConfirmListener implements DialogInterface.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public LeaveRoomConfirmListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LantaRenWithServiceFragment fragment = this.fragment;
        which = LantaRenWithServiceFragment.CLASS_INIT_TRIGGER;
        a0.l.b.f.i(fragment, "this$0");
        a0.l.b.f.i(dialogInterface, "<anonymous parameter 0>");
        // getRoom is dereferenced directly, so the fragment must have a room at this point.
        fragment.getLantaRenViewModel().leaveRoom(fragment.getRoom().getName());
    }
}
