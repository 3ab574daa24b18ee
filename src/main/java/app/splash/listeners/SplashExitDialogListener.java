/*
 * Closes the splash activity when the dialog button it is attached to is clicked; neither the
 * dialog nor the button index is consulted, so any button wired to it finishes the activity.
 */
package app.splash.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.splash.SplashActivity;

public final class SplashExitDialogListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

}
