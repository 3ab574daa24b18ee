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
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import unnamed.AllContentTabFragmentInjector;

/**
 * Base class of {@link AllContentTabFragment} that holds its injection component and context wrapper.
 */
public abstract class Hilt_AllContentTabFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapper is built once and never reset in this class, so it keeps the host context of the
     * first attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * This is set only at the moment the wrapper is built: true once it exists, as in the sibling
     * Hilt_ fragments, whose wrapper outlives a detach.
     */
    public boolean hasContextWrapper;

    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextWrapper = contextWrapper != null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids the lock after the first build, and the recheck under the lock
        // keeps concurrent callers from creating two holders.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // For example, after detach the host context is null. Before the first attach this
        // returns null; once the wrapper exists it is still returned, because
        // ensureContextWrapper finds it already built.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. On any later attach,
        // it passes only if the wrapper resolves to the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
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
