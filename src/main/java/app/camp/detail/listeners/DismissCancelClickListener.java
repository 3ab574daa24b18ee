/*
 * Dialog button handler whose only effect is dismissing the camp detail fragment's alert dialog;
 * the button index is ignored.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

public final class DismissCancelClickListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public DismissCancelClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CampDetailFragment campDetailFragment = this.fragment;
        // Goes through the fragment's getter, so it acts on the dialog the fragment holds at click
        // time.
        campDetailFragment.getAlertDialog().dismiss();
    }
}
