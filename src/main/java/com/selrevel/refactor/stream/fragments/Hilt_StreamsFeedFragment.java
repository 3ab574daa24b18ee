/*
 * Ties the streams feed fragment to a Hilt fragment component. The first attach wraps the host
 * context. inject then creates the component on demand and passes the fragment to the component's
 * onFeedFragment once, guarded by the injected flag. Both getContext and onGetLayoutInflater
 * return wrapped contexts, and view model creation goes through Hilt's fragment factory.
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
import dagger.hilt.internal.GeneratedComponentManager;

import app.stream.listeners2.StreamsFeedCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StreamsFeedFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public Hilt_StreamsFeedFragment() {
        super();
    }

    /**
     * Forwards a content layout id to Fragment, whose default onCreateView inflates it.
     */
    public Hilt_StreamsFeedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        // Wraps the current host context on first use and keeps the result for later calls.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Fast path skips the lock once the manager exists. The volatile field ensures that a
        // reader seeing non-null also sees a fully constructed manager.
        if (component == null) {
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
        // The returned inflater carries a fragment-bound wrapper around the original inflater's
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is flipped first, so the second onAttach overload or any later call leaves
            // the component untouched.
            injected = true;
            StreamsFeedCallback injector = (StreamsFeedCallback) generatedComponent();
            // This cast requires the concrete class to be StreamsFeedFragment; any other subclass
            // throws ClassCastException.
            StreamsFeedFragment dialog = (StreamsFeedFragment) this;
            injector.onFeedFragment(dialog);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach. After that, the saved wrapper keeps being returned.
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
        // Rejects reattachment to a different activity by throwing IllegalStateException, since
        // the wrapper is kept and would point at the old one.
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
        ensureContextWrapper();
        inject();
    }
}
