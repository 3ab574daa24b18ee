/*
 * Closes the ping dialog when its cancel control is clicked, and does nothing else.
 */
package app.ixnenor.pingpeople.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

/*
 * Listener that closes the Ping dialog
 */
public final class CancelClickListener implements View.OnClickListener {

    public final SelectPeopleDialog dialog;

    public CancelClickListener(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only dismisses; no callback is run and no view model is told.
        dialog.dismiss();
    }
}
