/*
 * Dialog button handler that closes the alert dialog held by the camp detail fragment, with the
 * same behavior as CampDetailDismissDialogListener.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public DismissDialogListener(CampDetailFragment campDetailFragment) {
        fragment = campDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the fragment's stored dialog, not the dialog passed in.
        fragment.getAlertDialog().dismiss();
    }
}
