/*
 * Attaches a SelrevelBaseFragment subclass to Hilt. Each onAttach wraps the host context once,
 * then binds this fragment, as a StoryDisplayFragment, through the component cast to
 * StoryDisplayBinder. The FragmentComponentManager is built on first use of generatedComponent()
 * and shared afterwards, and getContext() returns the wrapper rather than the raw host context.
 */
package com.selrevel.refactor.stories.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selrevel.ui.base.SelrevelBaseFragment;

import androidx.lifecycle.ViewModelProvider;

import app.stories.display.StoryDisplayBinder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StoryDisplayFragment extends SelrevelBaseFragment implements GeneratedComponentManager {

    // Wrapped base context, created lazily and handed out by getContext().
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Creates the wrapper at most once; the onAttach overrides call it after super.onAttach, when
     * super.getContext() is the host rather than null.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Not cached: every call wraps the inflater the superclass returns, so inflated views see the
     * fragment component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Flipped before bindFragment runs; the cast of this requires the concrete instance to
            // be a StoryDisplayFragment.
            injected = true;
            ((StoryDisplayBinder) generatedComponent()).bindFragment((StoryDisplayFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet; otherwise the wrapper's activity must be this same
        // activity, or the check fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
