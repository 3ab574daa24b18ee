/*
 * Adapts a no-argument callback to a dialog button click; the dialog and button index are ignored,
 * and a null callback makes the click do nothing.
 */
package app.splash.listeners;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {

    public final Function0 callback;

    public DialogPositiveListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

}
