/*
 * Acts as the Hilt base for UserTabFragment. On attach it creates one context wrapper around the
 * host and delivers the fragment once to the component's UserTabCallback.onUserTabReady. The
 * component itself comes from a FragmentComponentManager built lazily under componentLock. Both
 * getContext and onGetLayoutInflater return the wrapper, so views and context lookups pass through
 * it.
 */
package com.selrevel.refactor.discover.usertab;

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

import app.discover.usertab.callbacks.UserTabCallback;

public abstract class Hilt_UserTabFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper over the host context. It is created when first needed and kept afterwards.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creating only on null keeps a single wrapper across repeated calls.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Once the volatile field is set no lock is taken, and the inner
        // check ensures only one manager is created when two threads arrive together.
        if (this.componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so inflated views see the fragment wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag keeps onUserTabReady to one call, although inject runs from both onAttach
        // overloads.
        if (!injected) {
            injected = true;
            ((UserTabCallback) generatedComponent()).onUserTabReady((UserTabFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when neither a host context nor a saved wrapper exists. A wrapper
        // from an earlier attach is still returned after the host context is gone.
        if ((super.getContext() == null) && (componentContext == null)) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();

        // Hilt's helper receives the framework default and returns the factory used for this
        // fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach or when re-attaching to the wrapper's own activity. Any other
        // activity makes checkState throw.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;

        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A second run in the same attach leaves things unchanged, because the wrapper is set and
        // injected is already true.
        initContextWrapper();
        inject();
    }
}
