package app.invocation.prompt;

import android.view.View;

import com.instabug.library.invocation.invocationdialog.l;

/**
 * Forwards view click events to the dialog fragment's I3.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final l dialog;

    public DialogDismissClickListener(l dialog) {
        this.dialog = dialog;
    }

    /**
     * Every click calls I3 on the dialog, whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        dialog.I3();
    }
}
