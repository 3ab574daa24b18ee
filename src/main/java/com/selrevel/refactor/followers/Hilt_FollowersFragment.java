/*
 * Ties a fragment to a Hilt fragment component built lazily under componentLock, and wraps its
 * context and layout inflater so they carry this fragment. On attach it passes the fragment to
 * injectFollowers on the component cast to FollowersInjector. onAttach creates the wrapper before
 * injecting, and from then on getContext returns it. The injected flag confines injection to the
 * first attach, and the cast requires the concrete instance to be a FollowersFragment.
 */
package com.selrevel.refactor.followers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.followers.FollowersInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FollowersFragment extends Fragment
        implements GeneratedComponentManager {
    /**
     * Built once on first attach and then kept, so getContext still returns it after the base
     * context is cleared.
     */
    public ContextWrapper fragmentContextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     *
     * @return the generated component for this fragment
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck inside stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public Hilt_FollowersFragment() {
        super();
    }

    public Hilt_FollowersFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((FollowersInjector) generatedComponent()).injectFollowers(((FollowersFragment) this));
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; once the wrapper exists it is returned even if the
        // fragment's own context is gone.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = fragmentContextWrapper;
        // A wrapper kept from an earlier attach must resolve to this same activity; a different
        // activity makes checkState throw with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX Fragment forwards onAttach(Context) to onAttach(Activity) when the host has an
        // activity, so the two calls below then find the wrapper and the flag already set.
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }
}
