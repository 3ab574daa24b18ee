/*
 * Gives a fragment a lazily made component holder and a context wrapper over its host, and checks
 * the component's type once on the first attach. getContext hands out the single wrapper, and
 * every layout inflater is cloned onto a fresh wrapper. The two onAttach overloads both build the
 * wrapper and share the injected flag. The Activity overload also makes sure a previously built
 * wrapper still belongs to the attaching activity.
 */
package com.selrevel.ui.profileFeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Checks;
import unnamed.ContextPolicy;
import unnamed.ContextWrappers;
import unnamed.FragmentComponentHolder;
import unnamed.GeneratedComponentOwner;
import unnamed.ProfileFeedFragmentInjector;
import unnamed.ViewModelFactories;

/**
 * Base class of {@link ProfileFeedFragment} that holds its injection component and context wrapper.
 */
public abstract class Hilt_ProfileFeedFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * This is created on the first call to ensureContextWrapper and not reset afterwards in this
     * class, so it keeps the first host context.
     */
    public ContextWrappers.FragmentWrapper contextWrapper;


    /**
     * This flag is fixed when the wrapper is built, from ContextPolicy.keepsWrapper on the host
     * context at that time.
     */
    public boolean hasContextWrapper;

    public volatile FragmentComponentHolder componentHolder;

    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ContextWrappers.FragmentWrapper(super.getContext(), this);
            hasContextWrapper = ContextPolicy.keepsWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets later calls skip the lock entirely, and the second null check
        // under the lock prevents two threads from each making a holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // For instance, once detached the host context is null. The method then returns null if
        // keepsWrapper was false, or the existing wrapper if it was true, because
        // ensureContextWrapper will not rebuild it.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(
            this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Because the flag is set ahead of the casts, a failing cast is not attempted again,
            // and the block stays single-run when both onAttach overloads fire.
            injected = true;
            // No members are injected; the casts only check the component and fragment types.
            ProfileFeedFragmentInjector injector = (ProfileFeedFragmentInjector) generatedComponent();
            ProfileFeedFragment fragment = (ProfileFeedFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on every call, so inflated views see that
        // wrapper instead of the plain host context.
        return inflater.cloneInContext(new ContextWrappers.FragmentWrapper(inflater, this));
    }

    public Hilt_ProfileFeedFragment() {
        super();
    }

    /**
     * Passing a layout id to the Fragment constructor lets the base class inflate that layout as
     * the fragment's view.
     */
    public Hilt_ProfileFeedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrappers.FragmentWrapper wrapper = contextWrapper;
        // The first attach has no wrapper yet, so it always passes. A later attach passes only if
        // the stored wrapper resolves to the same activity.
        Checks.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members are injected; the casts only check the component and fragment types.
            ProfileFeedFragmentInjector injector = (ProfileFeedFragmentInjector) generatedComponent();
            ProfileFeedFragment fragment = (ProfileFeedFragment) this;
        }
    }

}
