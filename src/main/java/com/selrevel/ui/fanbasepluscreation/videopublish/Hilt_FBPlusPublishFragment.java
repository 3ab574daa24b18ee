/*
 * Fragment base that hands its subclass to a per-fragment dependency-injection component. Each
 * onAttach overload wraps the fragment's context and then calls inject, which acts only once per
 * instance. getContext and onGetLayoutInflater expose wrapped contexts, the view-model factory is
 * wrapped with one from the component, and the component manager is built lazily under a lock.
 */
package com.selrevel.ui.fanbasepluscreation.videopublish;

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

import app.selrevel.publish.listeners.PublishFragmentCallback;

public abstract class Hilt_FBPlusPublishFragment extends Fragment implements GeneratedComponentManager {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment instead of the bare host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public Hilt_FBPlusPublishFragment() {
    }

    public Hilt_FBPlusPublishFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity the current wrapper resolves to; with
        // no wrapper yet, the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Null is returned only before any attach; after that the cached wrapper is returned even
        // when the base fragment has no context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // Built once from the base context and kept for later calls.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // Setting the flag before calling notifyFragment keeps later attaches from repeating it;
        // the cast requires this object to be an FBPlusPublishFragment.
        if (!injected) {
            injected = true;
            ((PublishFragmentCallback) generatedComponent()).notifyFragment((FBPlusPublishFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
