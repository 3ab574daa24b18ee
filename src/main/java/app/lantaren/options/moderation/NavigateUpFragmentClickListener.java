/*
 * Click listener on RegularUserRoomOptions that asks the view model to move the clicked user to
 * the audience and then navigates up from the host's fragment field.
 */
package app.lantaren.options.moderation;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpFragmentClickListener implements View.OnClickListener {
    public final RegularUserRoomOptions host;

    public NavigateUpFragmentClickListener(RegularUserRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        RegularUserRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().moveToAudience(this$0.getArgs().getClickedUser().getId());
        // fragment is a late-initialised property. If it is still null, the click throws
        // UninitializedPropertyAccessException after moveToAudience has already run.
        Fragment fragment = this$0.fragment;
        if (fragment != null) {
            NavHostFragment.findNavController(fragment).navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
    }
}
