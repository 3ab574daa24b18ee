/*
 * Connects the subscribers fragment to a Hilt fragment component. Attaching first lets the
 * superclass set the host, then wraps the context once. inject passes the fragment to the
 * component's onSubscribers, and the injected flag prevents a second delivery. getContext and
 * onGetLayoutInflater return wrapped contexts, and view models use Hilt's fragment factory.
 */
package com.selrevel.refactor.subscribers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.subscribers.SubscribersCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscribersFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public Hilt_SubscribersFragment() {
        super();
    }

    /**
     * The layout id goes to Fragment, which inflates it in the default onCreateView.
     */
    public Hilt_SubscribersFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call creates a wrapper; it depends on super.getContext() being set by
            // super.onAttach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile field and the recheck inside the synchronized block together ensure a
        // single manager that every thread sees fully built.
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
        // Wraps the inflater's context so anything inflated by this fragment sees a fragment-bound
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first makes repeat calls no-ops, including the one from the second
            // onAttach overload.
            injected = true;
            SubscribersCallback injector = ((SubscribersCallback) generatedComponent());
            // Requires this to be a SubscribersFragment; other subclasses fail with
            // ClassCastException.
            SubscribersFragment dialog = (SubscribersFragment) this;
            injector.onSubscribers(dialog);
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only while no host exists and no wrapper was ever made.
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
        // Throws IllegalStateException if an earlier wrapper's activity differs from the one
        // attaching now.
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
