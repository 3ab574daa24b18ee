/*
 * Gives the Discover tab content fragment a Hilt component and a context bound to the fragment,
 * and injects it once via DiscoverTabCallback.onTabContentReady. The first attach callback wraps
 * the host context into componentContext and runs inject. inject asks generatedComponent, which
 * builds the FragmentComponentManager lazily with double-checked locking. getContext and
 * onGetLayoutInflater expose wrapped contexts, so views and callers see the fragment-bound
 * context. Casting to DiscoverTabContentFragment ties this parent to that one subclass.
 */
package com.selrevel.refactor.discover.discoverfeed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.discover.feed.DiscoverTabCallback;

public abstract class Hilt_DiscoverTabContentFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays set once created; initializeComponentContext will not replace it.
     */
    public ContextWrapper componentContext;

    /**
     * Read without the lock in generatedComponent; volatile makes that read safe to rely on once
     * it is non-null.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Marks injection as started before the callback runs, so the second attach callback does
     * nothing.
     */
    public boolean injected = false;

    /**
     * Run after super.onAttach, when super.getContext() holds the host context to wrap.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The inner check under componentLock stops two threads that both saw null from creating
        // two managers.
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Throws ClassCastException if this object is not a DiscoverTabContentFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DiscoverTabCallback) generatedComponent()).onTabContentReady(((DiscoverTabContentFragment) (this)));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && componentContext == null) {
            // Not attached yet: there is no context to wrap.
            return null;
        }
        // For example, after detach the host context is null, but the wrapper from attach exists,
        // so that wrapper is returned rather than null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Both attach callbacks inject; inject() only acts on the first call.
    @Override
    public void onAttach(Context context) {
        // The order is host context first, then the wrapper, then injection; each step needs the
        // one before it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment already wrapped for one activity must not be attached to another.
        ContextWrapper wrappedActivity = componentContext;
        // The check is true on a first attach or for the same activity instance, and false for a
        // different activity.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
