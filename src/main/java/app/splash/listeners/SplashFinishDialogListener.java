/*
 * Finishes the splash activity on a click from whichever dialog button it is set on, ignoring both
 * the dialog and which button fired, and throws first if no activity was given.
 */
package app.splash.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.splash.SplashActivity;

public final class SplashFinishDialogListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashFinishDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

}
