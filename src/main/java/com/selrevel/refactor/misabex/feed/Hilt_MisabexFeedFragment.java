/*
 * Connects a Fragment subclass to a lazily built Hilt fragment component and injects it when it is
 * attached. Both onAttach overloads cache a context wrapper first and then call injectFragment.
 * That method is guarded by the injected flag, so the callback reaches the component once per
 * instance. getContext and onGetLayoutInflater both hand out the wrapped context, so lookups and
 * inflated views go through it rather than the raw host context.
 */
package com.selrevel.refactor.misabex.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;


import androidx.lifecycle.ViewModelProvider;

import app.misabex.feed.FeedFragmentCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated class from Hilt.
 */
public abstract class Hilt_MisabexFeedFragment extends Fragment implements GeneratedComponentManager
{
    /**
     * Set only by ensureContextWrapper and never cleared here, so it outlives detachment once set.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Lazily wraps the host context from the Fragment superclass, building the wrapper only on the
     * first call that finds the field null.
     */
    public final void ensureContextWrapper(){
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the activity classes: one FragmentComponentManager per
        // fragment, published through the volatile field.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        // Only the inflater's context is rewrapped, so layouts inflated for this fragment see the
        // fragment-level wrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_MisabexFeedFragment(){
    }

    /**
     * Passes the layout resource to Fragment, which inflates it as the fragment's view.
     */
    public Hilt_MisabexFeedFragment(int resId){
        super(resId);
    }

    /**
     * Both onAttach overloads call this after ensureContextWrapper, so the component sees the
     * wrapper when the callback runs.
     */
    public void injectFragment(){
        // The flag is set before the callback, so repeated onAttach calls inject only once. The
        // casts throw unless the component implements FeedFragmentCallback and this is a
        // MisabexFeedFragment.
        if (!injected) {
            injected = true;
            ((FeedFragmentCallback) this.generatedComponent()).onFeedFragmentReady(((MisabexFeedFragment) this));
        }
    }

    @Override
    public Context getContext(){
        // Before attach both are null and null is returned. After onAttach the cached wrapper is
        // returned. After detach, super.getContext() is null but the wrapper is still returned.
        if(super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field is read before ensureContextWrapper runs, so the check compares the activity
        // with any wrapper from an earlier attach. On a first attach it passes because the value
        // is null.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
                );
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whichever overload runs first builds the wrapper and injects. A later call finds the
        // wrapper set and injected true, so it does nothing more.
        ensureContextWrapper();
        injectFragment();
    }

}
