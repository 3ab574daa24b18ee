/*
 * Observer that, each time a subscription response arrives, replaces the click listener on the
 * binding's repostText. The new listener is an UnsubscribeClickListener built from that response
 * and the fragment.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;

import androidx.lifecycle.Observer;

import app.databinding.PostActionsBinding;

public final class SubscriptionStateObserver implements Observer {

    private final PostActionsBinding binding;
    private final DvProfileFragment fragment;

    public SubscriptionStateObserver(final PostActionsBinding binding, final DvProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        final PostActionsBinding $this_with = this.binding;
        final DvProfileFragment this$0 = this.fragment;
        // A null value is passed on as it is; UnsubscribeClickListener returns without a dialog
        // when it has no subscription.
        final UserSubscriptionResponse subscription = (UserSubscriptionResponse) obj;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each emission replaces the previous listener, so a tap always uses the latest
        // subscription received.
        $this_with.repostText.setOnClickListener(new UnsubscribeClickListener(this$0, subscription));
    }
}
