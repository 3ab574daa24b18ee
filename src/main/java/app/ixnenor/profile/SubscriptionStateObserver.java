package app.ixnenor.profile;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;

import r.u.g0;

import app.databinding.PostActionsBinding;

/**
 * Each emitted subscription replaces the unsubscribe listener, so a tap always acts on the latest
 * value, even a null one.
 */
public final class SubscriptionStateObserver implements g0 {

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
        final UserSubscriptionResponse subscription = (UserSubscriptionResponse) obj;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        a0.l.b.f.i($this_with, "$this_with");
        a0.l.b.f.i(this$0, "this$0");
        $this_with.unsubscribe.setOnClickListener(new UnsubscribeClickListener(this$0, subscription));
    }
}
