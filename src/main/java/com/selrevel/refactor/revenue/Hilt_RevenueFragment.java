/*
 * Connects a fragment to Hilt dependency injection. On attach it wraps the host context, builds
 * one FragmentComponentManager on first use, and asks that component, cast to
 * RevenueFragmentBinder, to bind this fragment as a RevenueFragment. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, so lookups through the fragment's context reach
 * the fragment component. The injected flag limits binding to one run per instance, whichever
 * onAttach overload fires.
 */
package com.selrevel.refactor.revenue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.revenue.RevenueFragmentBinder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RevenueFragment extends Fragment implements GeneratedComponentManager {

    // Wrapped base context, created lazily and handed out by getContext().
    public ContextWrapper contextWrapper;

    /**
     * Set once under componentLock; volatile so a thread that reads it as non-null without the
     * lock also sees the manager fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: if two threads both saw null, the one entering
                // second finds the first one's manager and keeps it, so only one manager exists.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_RevenueFragment() {
        super();
    }

    public Hilt_RevenueFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void inject() {
        if (!injected) {
            // Set before binding, so any later call returns at once, even if bindFragment threw.
            injected = true;
            ((RevenueFragmentBinder) generatedComponent()).bindFragment((RevenueFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null only while detached and never wrapped; once a wrapper exists it keeps being
        // returned even after the fragment detaches.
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The AndroidX superclass forwards to onAttach(Activity) when an activity hosts the
        // fragment, so this path can reach inject() twice; the second call does nothing because
        // injected is already true.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
