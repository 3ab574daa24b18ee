/*
 * Gives a fragment a lazily built component holder and a wrapped context, and checks the
 * component's type once on the first attach. ensureContextWrapper builds the wrapper once from the
 * host context, getContext hands that wrapper out, and every layout inflater is cloned onto a
 * fresh wrapper. Both onAttach overloads build the wrapper and share the injected flag. The
 * Activity overload also requires that an existing wrapper still belongs to the attaching
 * activity.
 */
package com.selrevel.ui.allcontent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AllContentTabFragmentInjector;
import unnamed.Checks;
import unnamed.ContextPolicy;
import unnamed.ContextWrappers;
import unnamed.FragmentComponentHolder;
import unnamed.GeneratedComponentOwner;
import unnamed.ViewModelFactories;

/**
 * Base class of {@link AllContentTabFragment} that holds its injection component and context wrapper.
 */
public abstract class Hilt_AllContentTabFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * The wrapper is built once and never reset in this class, so it keeps the host context of the
     * first attach.
     */
    public ContextWrappers.FragmentWrapper contextWrapper;

    /**
     * This is set only at the moment the wrapper is built, from ContextPolicy.keepsWrapper applied
     * to that host context.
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
        // The volatile read avoids the lock after the first build, and the recheck under the lock
        // keeps concurrent callers from creating two holders.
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
        // For example, after detach the host context is null. If keepsWrapper was false, this
        // returns null. If it was true, the wrapper from the first attach is still returned,
        // because ensureContextWrapper finds it already built.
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
            // The flag is set before the casts, so a cast that fails is not retried on a later
            // attach. The flag also limits the block to one run when both onAttach overloads fire
            // for the same attach.
            injected = true;
            // No members are injected; the casts only check the component and fragment types.
            AllContentTabFragmentInjector injector = (AllContentTabFragmentInjector) generatedComponent();
            AllContentTabFragment fragment = (AllContentTabFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper, so views inflated through it see a
        // wrapper context rather than the bare host.
        return inflater.cloneInContext(new ContextWrappers.FragmentWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrappers.FragmentWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. On any later attach,
        // it passes only if the wrapper resolves to the same activity.
        Checks.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members are injected; the casts only check the component and fragment types.
            AllContentTabFragmentInjector injector = (AllContentTabFragmentInjector) generatedComponent();
            AllContentTabFragment fragment = (AllContentTabFragment) this;
        }
    }
}
