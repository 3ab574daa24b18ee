/*
 * On click, navigates through the global subscribers action with the view model's user id under
 * the bundle key "id" and no options or extras.
 */
package app.profile;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribersNavClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SubscribersNavClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The clicked view must sit inside a navigation host, or findNavController throws
        // IllegalStateException.
        Navigation.findNavController(view).navigate(R.id.action_global_subscribers, BundleKt.bundleOf(new Pair("id", fragment.getProfileViewModel().getUserId())), null, null);
    }

}
