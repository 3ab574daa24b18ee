/*
 * Dialog button listener whose onClick does no work of its own, so the button it is attached to
 * triggers no action here.
 */
package app.stream.listeners2;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * A single stateless instance can be reused by every dialog that needs it.
     */
    public static final EmptyDialogClickListener2 instance = new EmptyDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ViewPagerStreamViewItemFragment.$r8$clinit;
    }
}
