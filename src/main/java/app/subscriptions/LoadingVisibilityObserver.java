/*
 * Toggles the subscription fragment's empty container from an observed Boolean loading flag. As a
 * raw Observer it casts each value to Boolean, so a value of another type throws
 * ClassCastException.
 */
package app.subscriptions;

import android.view.View;
import android.view.ViewGroup;

import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.databinding.ContentCardBinding;

public final class LoadingVisibilityObserver implements Observer {
    public final SubscriptionFragment fragment;

    public LoadingVisibilityObserver(SubscriptionFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        SubscriptionFragment fragment = this.fragment;
        Boolean loading = (Boolean) o;
        ContentCardBinding binding = fragment.binding;
        // An unset binding throws through the Kotlin runtime helper, naming the binding property,
        // before any view is touched.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup progressLayout = binding.emptyContainer;
        // A null value fails when it is unboxed. True shows the progress layout and false
        // removes it.
        progressLayout.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
