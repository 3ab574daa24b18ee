/*
 * Runs the unlock dialog's onDismiss callback, read when run rather than at construction so a
 * callback set later is used. A null callback does nothing.
 */
package app.dialog.listeners;

import com.selrevel.refactor.component.UnlockDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockCallbackRunnable implements Runnable {
    public final UnlockDialog dialog;

    public UnlockCallbackRunnable(UnlockDialog unlockDialog) {
        this.dialog = unlockDialog;
    }

    @Override
    public final void run() {
        Function0<Unit> onComplete = this.dialog.getOnDismiss();
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
