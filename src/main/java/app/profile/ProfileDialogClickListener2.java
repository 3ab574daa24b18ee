/*
 * Shared dialog click handler that ignores the dialog and the button clicked; a click does nothing
 * beyond reading ProfileFragment.TAG.
 */
package app.profile;

import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;

public final class ProfileDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog it is passed to.
     */
    public static final ProfileDialogClickListener2 instance = new ProfileDialogClickListener2();

    public ProfileDialogClickListener2() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        String unused = ProfileFragment.TAG;
    }
}
