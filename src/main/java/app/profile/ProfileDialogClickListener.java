/*
 * Dialog button handler that calls the fragment's navigateToSingleTop on every press, ignoring
 * both the dialog and the button index.
 */
package app.profile;

import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileFragment fragment = this.fragment;
        // The Kotlin check throws if the captured fragment is null, before any navigation is
        // attempted.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToSingleTop();
    }

}
