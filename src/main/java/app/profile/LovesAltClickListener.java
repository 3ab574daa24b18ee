/*
 * Opens LovesAndSubscriptionsActivity when clicked, passing true and false as the two flags to
 * createIntent; LovesClickListener does the same with true and true.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LovesAltClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LovesAltClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // click must arrive while it is attached.
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this$0.startActivity(LovesAndSubscriptionsActivity.Companion.createIntent(requireContext, true, false));
    }
}
