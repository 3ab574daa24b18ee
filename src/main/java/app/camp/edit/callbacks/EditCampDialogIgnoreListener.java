/*
 * A shared dialog button listener whose onClick does nothing. EditCampStateObserver passes it as
 * the second-to-last listener of its error dialog.
 */
package app.camp.edit.callbacks;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.edit.EditCampFragment;

public final class EditCampDialogIgnoreListener implements DialogInterface.OnClickListener {
    public static final EditCampDialogIgnoreListener INSTANCE = new EditCampDialogIgnoreListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
