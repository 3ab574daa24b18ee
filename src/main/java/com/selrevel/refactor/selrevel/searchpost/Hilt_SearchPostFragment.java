/*
 * Hooks a fragment into Hilt. On attach it wraps the host context once, builds the fragment's
 * component on first request and passes the fragment to the component's attachSearchFragment one
 * time. getContext and onGetLayoutInflater return Hilt-aware contexts, and view models come from
 * Hilt's factory. The wrapper, the lazily built manager and the injected flag are shared by these
 * methods.
 */
package com.selrevel.refactor.selrevel.searchpost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;


import androidx.lifecycle.ViewModelProvider;

import app.player.ui.SearchPostFragmentCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchPostFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    // Lazily wraps the host context so that views inflated by this fragment can reach Hilt.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() avoids this class's getContext override, which calls this method
            // and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile field lets later calls skip the lock, and the check inside the lock
            // keeps racing threads from creating two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater can reach the fragment's component from their
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public Hilt_SearchPostFragment() {
    }

    public Hilt_SearchPostFragment(int contentLayoutId) {
        // The layout id goes to Fragment's constructor, which by default inflates that layout in
        // onCreateView.
        super(contentLayoutId);
    }

    // Injects this fragment's dependencies once, on its first attach.
    public void inject() {
        // The flag is set before the component is fetched, so a repeated attach through either
        // overload injects only once.
        if (!injected) {
            injected = true;
            ((SearchPostFragmentCallback) generatedComponent()).attachSearchFragment((SearchPostFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // This returns null only before attach, when there is neither a host context nor a
        // wrapper. An existing wrapper is still returned after the host context is gone.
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
        ContextWrapper wrapper = contextWrapper;
        // This fails when an existing wrapper belongs to another activity, rather than carrying
        // that activity's context into the new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The wrapper is set before inject runs, so getContext already returns it while
        // dependencies are attached.
        inject();
    }

}
