/*
 * Gives the scroll stream fragment a Hilt fragment component. On attach, the host context is
 * wrapped once, and inject passes the fragment to the component's bindFragment, with the injected
 * flag preventing a second delivery. getContext and the inflater from onGetLayoutInflater both use
 * wrappers tied to this fragment, and view model factories come from Hilt's fragment factory.
 */
package com.selrevel.refactor.stream.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_ScrollStreamFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public Hilt_ScrollStreamFragment() {
        super();
    }

    /**
     * Hands the layout id to Fragment, which inflates it as the default view when onCreateView is
     * not overridden.
     */
    public Hilt_ScrollStreamFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        // Built only once; super.getContext() must be non-null here, which holds after
        // super.onAttach has run.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // The lock ensures only one thread creates the manager. The volatile write makes the
            // finished object visible to the unlocked check above.
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so views inflated by this fragment receive a context
        // bound to it, not the bare host activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            app.stream.listeners2.ScrollStreamFragmentCallback injector =
                    ((app.stream.listeners2.ScrollStreamFragmentCallback) generatedComponent());
            ScrollStreamFragment dialog = (ScrollStreamFragment) this;
            // Only a ScrollStreamFragment passes this cast; any other subclass throws
            // ClassCastException.
            injector.bindFragment(dialog);
        }
    }

    @Override
    public Context getContext() {
        // Both being null means the fragment has never been attached, so there is nothing to wrap.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if an existing wrapper resolves to an activity other
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The order matters because ensureContextWrapper depends on the context that
        // super.onAttach supplies.
        ensureContextWrapper();
        inject();
    }
}
