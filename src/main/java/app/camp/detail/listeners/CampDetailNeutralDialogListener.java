/*
 * Stateless dialog button handler whose click does nothing; one shared INSTANCE serves every
 * caller.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

public final class CampDetailNeutralDialogListener implements DialogInterface.OnClickListener {

    public static final CampDetailNeutralDialogListener INSTANCE = new CampDetailNeutralDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
