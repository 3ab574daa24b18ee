/*
 * Acts as the Hilt base for HashtagCategoryFeedFragment. When the fragment is attached, it wraps
 * the host context, lazily builds a single FragmentComponentManager, and passes the fragment once
 * to the component's HashtagFeedCallback.onFeedReady. getContext and onGetLayoutInflater both hand
 * out the wrapped context, so code that reads the context or inflates views sees the wrapper
 * rather than the bare host. The wrapper, the manager and the injected flag are per-instance state
 * shared by every method.
 */
package com.selrevel.refactor.discover.hashtagcategoryfeed;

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

import app.discover2.HashtagFeedCallback;

public abstract class Hilt_HashtagCategoryFeedFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. It is null until the first time it is needed with a host
     * present, and it is kept afterwards.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only while the field is null, so the fragment keeps one wrapper and later
     * calls return that same object.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the recheck inside the lock means that if two threads both saw null, only the first to
        // take the lock creates a manager.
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
        // Rewraps the inflater's context so that views inflated for this fragment receive the
        // fragment's wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_HashtagCategoryFeedFragment() {
    }

    public Hilt_HashtagCategoryFeedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void inject() {
        // The flag makes the hand-off to onFeedReady happen at most once, even though both
        // onAttach overloads call inject.
        if (!injected) {
            injected = true;
            ((HashtagFeedCallback) generatedComponent()).onFeedReady((HashtagCategoryFeedFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and no earlier wrapper there is nothing to wrap, so null is
        // returned. Once a wrapper exists, it is returned even if the host context is later gone.
        if ((super.getContext() == null) && (componentContext == null)) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();

        // Hands the framework's own factory to Hilt's helper, which returns the factory actually
        // used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is the one now attaching. A different activity makes checkState throw.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;

        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run for one attach, these calls do nothing the second time, because
        // the wrapper is already set and injected is true.
        initContextWrapper();
        inject();
    }
}
