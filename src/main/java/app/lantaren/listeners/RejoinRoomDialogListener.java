/*
 * On a dialog button press, asks the LantaRen view model to join the channel again with the
 * session data that the application preferences hold at click time, not with a value captured when
 * the listener was built.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.ui.base.ApplicationState;

public final class RejoinRoomDialogListener implements DialogInterface.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public RejoinRoomDialogListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LantaRenWithServiceFragment fragment = this.fragment;
        a0.l.b.f.i(fragment, "this$0");
        fragment.getLantaRenViewModel().joinChannel(ApplicationState.getInstance().getPreferences().getSessionData());
    }
}
