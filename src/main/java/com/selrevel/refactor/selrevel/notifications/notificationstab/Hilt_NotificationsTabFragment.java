/*
 * Hooks a fragment into Hilt. Each onAttach wraps the host context once, builds the fragment's
 * component on first request and hands the fragment to that component's attach method one time.
 * After that, getContext and onGetLayoutInflater return Hilt-aware contexts, and view models come
 * from Hilt's factory. The wrapper, the lazily built manager and the injected flag are shared by
 * all of these methods.
 */
package com.selrevel.refactor.selrevel.notifications.notificationstab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;


import androidx.lifecycle.ViewModelProvider;

import app.notifications.tab.TabFragmentBinder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationsTabFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    // Lazily wraps the host context so that views inflated by this fragment can reach Hilt.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is called here because this class's getContext override calls
            // back into this method, which would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once a manager exists, and
            // the recheck inside the lock stops two threads from each creating one.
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
        // Views inflated through this inflater get a context that can reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Injects this fragment's dependencies once, on its first attach.
    public void inject() {
        // The flag is set before the component is fetched, so a repeated attach through either
        // onAttach overload injects only once.
        if (!injected) {
            injected = true;
            ((TabFragmentBinder) generatedComponent()).attach((NotificationsTabFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and no wrapper yet, this returns null as Fragment does. Once a
        // wrapper exists, it is returned even after the host context is gone.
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
        // Reattaching with a wrapper built for a different activity fails this check instead of
        // quietly keeping the old activity's context.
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
