/*
 * Handles the unlock button. While the preferences ask for an upsell, it counts the showing and
 * places an UpsellDialog over the unlock dialog. Otherwise it runs the unlock callback and
 * schedules the unlock dialog's dismissal.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selrevel.refactor.component.UnlockDialog;
import com.selrevel.refactor.component.UnlockDialogCloseAction;
import com.selrevel.refactor.component.UnlockDialogDoneAction;
import com.selrevel.refactor.component.UpsellDialog;
import com.selrevel.ui.base.ApplicationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockClickListener implements View.OnClickListener {
    public final UnlockDialog dialog;

    public UnlockClickListener(UnlockDialog unlockDialog) {
        this.dialog = unlockDialog;
    }

    @Override
    public final void onClick(View view) {
        UnlockDialog dialog = this.dialog;
        if (ApplicationState.getInstance().getPreferences().getShouldShowUpsell()) {
            ApplicationState.getInstance().getPreferences().incrementUpsellCount();
            // hide rather than dismiss keeps the unlock dialog fragment alive. The upsell is added
            // to that fragment's child fragment manager, and its close and done actions both
            // receive this dialog.
            Dialog shownDialog = dialog.getDialog();
            if (shownDialog != null) {
                shownDialog.hide();
            }
            new UpsellDialog(dialog.getAvatar(), dialog.getUserId(), dialog.getUserName(), new UnlockDialogCloseAction(dialog),
                    new UnlockDialogDoneAction(dialog)).show(dialog.getChildFragmentManager(), null);
        } else {
            // A null onUnlock skips only the callback. The dismissal 3000 ms later on the main
            // thread is still scheduled.
            Function0<Unit> onUnlock = dialog.getOnUnlock();
            if (onUnlock != null) {
                onUnlock.invoke();
            }
            // Close the dialog a few seconds after the unlock started
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedDismissRunnable(dialog), 3000L);
        }
    }
}
