package com.selrevel.refactor.stream.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import survey.db.m;

public abstract class Hilt_ViewPagerStreamViewItemFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public Hilt_ViewPagerStreamViewItemFragment() {
    }

    /**
     * Volatile so reads outside the lock see a fully built manager.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() so this never recurses into the overridden getContext().
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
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
        // Views inflated here get a context pointing back to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public void inject() {
        // Raised before injecting, so onAttach(Activity), nested inside onAttach(Context), does
        // not inject a second time.
        if (!injected) {
            injected = true;
            ViewPagerStreamViewItemFragment_GeneratedInjector injector =
                    ((ViewPagerStreamViewItemFragment_GeneratedInjector) generatedComponent());
            // Only ViewPagerStreamViewItemFragment may extend this class; other subclasses fail
            // this cast.
            ViewPagerStreamViewItemFragment dialog = (ViewPagerStreamViewItemFragment) this;
            injector.injectViewPagerStreamViewItemFragment(dialog);
        }
    }

    @Override
    public Context getContext() {
        // An existing wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m.f1(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True only on first attach, or when reattaching to the activity the wrapper already
        // holds.
        m.J0(contextWrapper == null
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
