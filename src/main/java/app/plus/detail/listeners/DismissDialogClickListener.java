/*
 * Button listener that closes the dialog the activity currently holds through getAlertDialog(),
 * not the dialog passed to onClick, so the activity must have stored it there first.
 */
package app.plus.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getAlertDialog().dismiss();
    }

    public DismissDialogClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
