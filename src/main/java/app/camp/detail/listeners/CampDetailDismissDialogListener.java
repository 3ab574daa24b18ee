/*
 * Dialog button handler whose only action is closing the alert dialog the fragment currently
 * stores.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

public final class CampDetailDismissDialogListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public CampDetailDismissDialogListener(CampDetailFragment campDetailFragment) {
        fragment = campDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts on the fragment's stored dialog rather than the dialog argument, which is ignored.
        fragment.getAlertDialog().dismiss();
    }
}
