/*
 * A stateless dialog button listener that does nothing, shared through one INSTANCE since it holds
 * no data.
 */
package app.share.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener2 INSTANCE = new NoOpDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
