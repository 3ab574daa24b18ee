/*
 * Empty dialog click handler with no fields, so the single static INSTANCE can be reused wherever
 * a listener is required.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

public final class CampDetailNoOpDialogListener implements DialogInterface.OnClickListener {

    public static final CampDetailNoOpDialogListener INSTANCE = new CampDetailNoOpDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
