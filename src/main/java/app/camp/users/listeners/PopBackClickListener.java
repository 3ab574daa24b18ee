/*
 * A dialog button listener for the camp users screen. It navigates back through the fragment's
 * navigation controller only when it was built with popBack set to true; with false, the click
 * does nothing.
 */
package app.camp.users.listeners;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.chat.listeners.JsonParser;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampFragment;

public final class PopBackClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ boolean popBack;
    public final /* synthetic */ UsersCampFragment fragment;

    public PopBackClickListener(boolean shouldPopBack, UsersCampFragment usersCampFragment) {
        this.popBack = shouldPopBack;
        this.fragment = usersCampFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean shouldPopBack = this.popBack;
        UsersCampFragment usersCampFragment = this.fragment;
        Intrinsics.checkNotNullParameter(usersCampFragment, "this$0");
        // The flag is fixed at construction, so one listener class serves both dialogs that should
        // leave the screen and dialogs that should not. The fragment is null-checked even when no
        // navigation follows.
        if (shouldPopBack) {
            JsonParser.goBackIfPresent(NavHostFragment.findNavController(usersCampFragment));
        }
    }
}
