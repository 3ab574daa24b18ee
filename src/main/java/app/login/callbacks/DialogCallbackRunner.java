/*
 * Adapts an optional Kotlin no-argument function into a dialog button listener that runs that
 * function on any button press.
 */
package app.login.callbacks;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.login.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class DialogCallbackRunner implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public DialogCallbackRunner(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 action = this.callback;
        int zero = LoginActivity.zeroValue;
        // A null callback is allowed and makes the press run nothing; LoginResponseObserver relies
        // on this for its info dialog.
        if (action != null) {
            action.invoke();
        }
    }
}
