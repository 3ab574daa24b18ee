/*
 * Gives a dialog fragment a component holder built on first use and a context wrapper made from
 * its host, and checks the component's type on the first attach. getContext returns the wrapper
 * rather than the host context, and each inflater returned by onGetLayoutInflater is re-cloned
 * around a new wrapper. The injected flag is shared by both onAttach overloads. The Activity
 * overload also insists that a wrapper kept from an earlier attach points at the same activity.
 */
package com.selrevel.ui.feed.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Checks;
import unnamed.ContextPolicy;
import unnamed.ContextWrappers;
import unnamed.DialogAllContentInjector;
import unnamed.FragmentComponentHolder;
import unnamed.GeneratedComponentOwner;
import unnamed.ViewModelFactories;

/**
 * Base class of {@link DialogAllContent} that holds its injection component and context wrapper.
 */
public abstract class Hilt_DialogAllContent extends DialogFragment implements GeneratedComponentOwner {
    /**
     * This is built lazily the first time it is needed and not cleared here afterwards, so later
     * calls reuse the same wrapper.
     */
    public ContextWrappers.FragmentWrapper contextWrapper;

    /**
     * This is decided once, when the wrapper is created, by ContextPolicy.keepsWrapper on the host
     * context of that moment. It is not recomputed later.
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
        // The first check on the volatile field skips the lock once the holder exists, and the
        // second check under the lock keeps two threads from building two holders.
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
        // Example: once the host context is null, this returns null unless keepsWrapper was true
        // at creation. In that case the earlier wrapper is returned, because ensureContextWrapper
        // sees it already set.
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
            // Setting the flag first means a failed cast is never retried, and the block runs once
            // even when both onAttach overloads are called.
            injected = true;
            // No members are injected; the casts only check the component and dialog types.
            DialogAllContentInjector injector = (DialogAllContentInjector) generatedComponent();
            DialogAllContent content = (DialogAllContent) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // super is called first, so the new wrapper surrounds whatever inflater the dialog base
        // class returns, and views inflated through it get a wrapper context.
        return inflater.cloneInContext(new ContextWrappers.FragmentWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrappers.FragmentWrapper wrapper = contextWrapper;
        // A wrapper that is still null passes the check. Otherwise the activity the wrapper
        // resolves to must be the one now attaching.
        Checks.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members are injected; the casts only check the component and dialog types.
            DialogAllContentInjector injector = (DialogAllContentInjector) generatedComponent();
            DialogAllContent content = (DialogAllContent) this;
        }
    }
}
