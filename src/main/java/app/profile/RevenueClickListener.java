/*
 * When clicked, navigates to the revenue destination with a bundle holding id 1, through the
 * NavController found from the fragment's view.
 */
package app.profile;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RevenueClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public RevenueClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Pair[] pairArr = {new Pair("id", 1)};
        Bundle bundle = BundleKt.bundleOf(pairArr);
        // requireView throws when the fragment has no view, so the click is ignored in that case
        // instead of crashing.
        if (this$0.getView() != null) {
            Navigation.findNavController(this$0.requireView()).navigate(R.id.action_global_revenueFragment, bundle, null, null);
        }
    }
}
