/*
 * Binds the view pager stream item fragment to a Hilt fragment component. When attached, it wraps
 * the host context a single time. inject then obtains the lazily built component and hands the
 * fragment to its onFragment, skipping this if injected is already true. The overridden getContext
 * and onGetLayoutInflater expose that wrapper, and the view model factory is taken from Hilt.
 */
package com.selrevel.refactor.stream.fragments;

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


public abstract class Hilt_ViewPagerStreamViewItemFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public Hilt_ViewPagerStreamViewItemFragment() {
    }

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        // Needs a non-null super.getContext(), so it is first called only after super.onAttach;
        // later calls keep the existing wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // Double-checked locking over componentLock creates at most one manager. Making the
            // field volatile keeps the unsynchronized read from seeing a half-built object.
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped around this fragment rather
        // than the plain activity context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Marked before the callback runs, so it is delivered once even though attaching can
            // run both onAttach overloads.
            injected = true;
            app.stream.listeners2.FragmentCallback injector =
                    ((app.stream.listeners2.FragmentCallback) generatedComponent());
            // Succeeds only when this object is a ViewPagerStreamViewItemFragment; otherwise it
            // throws ClassCastException.
            ViewPagerStreamViewItemFragment dialog = (ViewPagerStreamViewItemFragment) this;
            injector.onFragment(dialog);
        }
    }

    @Override
    public Context getContext() {
        // An unattached fragment with no wrapper yields null. Any existing wrapper is returned
        // regardless of current attachment.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper from a previous attach maps to a different
        // activity than this one.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
