/*
 * A dialog button listener that, when pressed, passes the invite fragment's navigation controller
 * to JsonParser.goBackIfPresent. CreateCampStateObserver builds one for its create-error dialog.
 */
package app.camp.invite.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;

import com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment;

public final class InviteCampPopBackListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ InviteCampFragment fragment;

    public InviteCampPopBackListener(InviteCampFragment inviteCampFragment) {
        this.fragment = inviteCampFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        InviteCampFragment inviteCampFragment = this.fragment;
        Intrinsics.checkNotNullParameter(inviteCampFragment, "this$0");
        // findNavController runs when the button is pressed, so the fragment must still be in a
        // navigation host at that moment.
        JsonParser.goBackIfPresent(NavHostFragment.findNavController(inviteCampFragment));
    }
}
