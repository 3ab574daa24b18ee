/*
 * Hooks a fragment into Hilt. Attaching wraps the host context once, builds the fragment's
 * component on first request and passes the fragment to the component's bindFragment one time.
 * getContext and onGetLayoutInflater then return Hilt-aware contexts, and view models come from
 * Hilt's factory. All of these methods share the context wrapper, the lazily built manager and the
 * injected flag.
 */
package com.selrevel.refactor.selrevel.profile.userpost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;


import androidx.lifecycle.ViewModelProvider;

import app.profile.posts.UserPostFragmentCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UserPostFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    // Lazily wraps the host context so that views inflated by this fragment can reach Hilt.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // This calls super.getContext(), since this class's getContext override calls back
            // into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile read avoids the lock after creation, and the
            // inner check stops two threads from each making a manager.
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
        // Views inflated through the returned inflater can find this fragment's component through
        // their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Injects this fragment's dependencies once, on its first attach.
    public void inject() {
        // The flag is set before injection, so both onAttach overloads, or a repeated attach,
        // inject only once.
        if (!injected) {
            injected = true;
            ((UserPostFragmentCallback) generatedComponent()).bindFragment((UserPostFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // This returns null before attach, when there is no host context and no wrapper. Once
        // built, the wrapper keeps being returned even without a host.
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
        // If a wrapper already exists for another activity, this check fails instead of reusing
        // that activity's context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
