/*
 * Dismisses the select-people dialog on click, the same action that the cancel listener performs.
 */
package app.ixnenor.pingpeople.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

/*
 * Listener for closing SelectPeopleDialog
 */
public final class DismissClickListener implements View.OnClickListener {

    public final SelectPeopleDialog dialog;

    public DismissClickListener(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Closing is the only effect of the click.
        dialog.dismiss();
    }
}
