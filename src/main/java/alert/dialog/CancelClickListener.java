/*
 * Shared, stateless click listener that cancels the dialog, which also fires any cancel listener;
 * it is the default negative-button action.
 */
package alert.dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
