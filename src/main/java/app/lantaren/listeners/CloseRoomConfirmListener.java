/*
 * Dialog button handler that makes the fragment leave the room and then navigates back through the
 * fragment's NavController with JsonParser.goBackIfPresent. The dialog itself and the button index
 * play no part in what it does.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import app.chat.listeners.JsonParser;

public final class CloseRoomConfirmListener implements DialogInterface.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public CloseRoomConfirmListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LantaRenWithServiceFragment fragment = this.fragment;
        which = LantaRenWithServiceFragment.CLASS_INIT_TRIGGER;
        a0.l.b.f.i(fragment, "this$0");
        // Leaving comes first, so the room is left even if findNavController then throws because
        // the fragment is not inside a navigation host.
        fragment.leaveRoom();
        NavController controller = NavHostFragment.findNavController(fragment);
        a0.l.b.f.e(controller, "NavHostFragment.findNavController(this)");
        JsonParser.goBackIfPresent(controller);
    }
}
