package app.subscriptions;

import android.view.ViewGroup;

import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

import app.databinding.ContentCardBinding;

public final class LoadingVisibilityObserver implements g0 {
    public final SubscriptionFragment fragment;

    public LoadingVisibilityObserver(SubscriptionFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        SubscriptionFragment fragment = this.fragment;
        Boolean loading = (Boolean) o;
        ContentCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup progressLayout = binding.progressLayout;
        // A null value fails when it is unboxed. True shows the progress layout (View.VISIBLE) and
        // false removes it (View.GONE).
        progressLayout.setVisibility(loading.booleanValue() ? 0 : 8);
    }
}
