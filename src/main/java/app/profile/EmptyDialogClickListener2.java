/*
 * Stateless dialog button handler shared through one static instance; onClick only reads
 * ProfileFragment.TAG into a local and changes nothing.
 */
package app.profile;

import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener2 instance = new EmptyDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String str = ProfileFragment.TAG;
    }
}
