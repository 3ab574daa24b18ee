/*
 * Dialog button callback that dismisses its dialog, ignoring which button fired; one shared
 * stateless INSTANCE serves every use.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

public final class CloseDismissListener implements DialogInterface.OnClickListener {
    public static final CloseDismissListener INSTANCE = new CloseDismissListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
