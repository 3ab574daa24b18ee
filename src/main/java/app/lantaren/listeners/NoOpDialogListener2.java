/*
 * Stateless shared dialog button handler that performs no action; it is the second listener handed
 * to the pin-link dialog built in PinLinkShareDialogClickListener.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener2 INSTANCE = new NoOpDialogListener2();

    public NoOpDialogListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        which = LantaRenWithServiceFragment.CLASS_INIT_TRIGGER;
    }
}
