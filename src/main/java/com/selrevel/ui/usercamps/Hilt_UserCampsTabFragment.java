/*
 * Gives a fragment a component holder created when first requested and a single context wrapper
 * over its host, and checks the component's type once on the first attach. getContext returns that
 * wrapper, and each inflater is cloned around a new wrapper. The onAttach overloads both create
 * the wrapper and share the injected flag. The Activity overload additionally checks that any
 * earlier wrapper belongs to the activity now attaching.
 */
package com.selrevel.ui.usercamps;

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
import unnamed.UserCampsTabFragmentInjector;

/**
 * Base class of {@link UserCampsTabFragment} that holds its injection component and context wrapper.
 */
public abstract class Hilt_UserCampsTabFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Once built from the host context, the wrapper is not reset in this class, so later attaches
     * reuse it.
     */
    public ContextWrapper contextWrapper;

    /**
     * This is computed only alongside the wrapper: true once it exists, as in the sibling Hilt_
     * fragments, whose wrapper outlives a detach.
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
        // The outer check on the volatile field avoids locking after creation, and the inner check
        // under the lock keeps racing callers from each building a holder.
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
        // Worked case: with no host context, this returns null before the first attach. After a
        // detach it returns the wrapper from the first attach, which ensureContextWrapper leaves as
        // it is.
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
            // The flag is set before the casts, so a cast that fails is not retried on reattach,
            // and the block runs once even if both onAttach overloads are called.
            injected = true;
            // No members are injected; the casts only check the component and fragment types.
            UserCampsTabFragmentInjector injector = (UserCampsTabFragmentInjector) generatedComponent();
            UserCampsTabFragment fragment = (UserCampsTabFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call clones the inflater onto a fresh wrapper, so inflated views get the wrapper
        // rather than the raw host as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // With no wrapper yet, the check passes. Otherwise the wrapper's activity must be the same
        // one passed in to this attach.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members are injected; the casts only check the component and fragment types.
            UserCampsTabFragmentInjector injector = (UserCampsTabFragmentInjector) generatedComponent();
            UserCampsTabFragment fragment = (UserCampsTabFragment) this;
        }
    }

}
