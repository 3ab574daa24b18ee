/*
 * On click, collapses the bottom sheet by setting the view model's isBottomSheetExpanded to false
 * and opens the scroll streams. Then it installs a RevenueClickListener on the toolbar's wallet
 * view.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

import app.databinding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSetupClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileSetupClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getProfileViewModel().isBottomSheetExpanded().setValue(Boolean.FALSE);
        fragment.openScrollStreams();
        ProfileBinding profileBinding = fragment.binding;
        // Throws if the fragment's binding was never assigned. By that point the first two steps
        // have already run.
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        profileBinding.profileToolbar.wallet.setOnClickListener(new RevenueClickListener(fragment));
    }

}
