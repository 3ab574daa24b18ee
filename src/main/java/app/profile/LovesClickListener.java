/*
 * Opens LovesAndSubscriptionsActivity when clicked, passing true for both flags of createIntent,
 * unlike LovesAltClickListener, which passes false as the second flag.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LovesClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LovesClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireContext throws IllegalStateException when the fragment is detached, so a click
        // after detaching fails instead of starting the activity.
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this$0.startActivity(LovesAndSubscriptionsActivity.Companion.createIntent(requireContext, true, true));
    }
}
