/*
 * Keeps the fragment and one subscription response fixed at construction; a click passes that
 * subscription's attributes to openSubscriptionManagement.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final UserSubscriptionResponse subscription;

    public SubscriptionClickListener(ProfileFragment profileFragment, UserSubscriptionResponse userSubscriptionResponse) {
        this.fragment = profileFragment;
        this.subscription = userSubscriptionResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        UserSubscriptionResponse subscriptionResponse = this.subscription;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The attributes are read at click time rather than at construction, so they reflect the
        // response object's state when the click happens.
        this$0.openSubscriptionManagement(subscriptionResponse.getAttributes());
    }
}
