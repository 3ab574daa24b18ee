package com.selrevel.refactor.comments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.comments.CommentsFragmentInjector;

import r.u.w0;

import survey.db.m;

import u.a.a.c.c.f;
import u.a.b.b;

public abstract class Hilt_CommentsFragment extends Fragment implements b {
    public ContextWrapper contextWrapper;
    public volatile f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void createContextWrapper() {
        if (this.contextWrapper == null) {
            // This calls super.getContext(). The getContext() override below calls back into this
            // method, so calling it here would recurse.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call makes a new wrapper around the inflater. It does not reuse contextWrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public w0.b getDefaultViewModelProviderFactory() {
        return m.f1(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This stays true on the first attach, when no wrapper exists yet. Only a later attach is
        // compared against the activity.
        boolean sameActivity = true;
        if (contextWrapper != null && f.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        m.J0(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null is returned only when neither the fragment's own context nor an earlier wrapper
        // exists. Once a wrapper is made, it keeps being returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return this.contextWrapper;
    }

    public void injectFragment() {
        // Both onAttach overloads call this method. The flag makes inject run once per fragment
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((CommentsFragmentInjector) generatedComponent()).inject((CommentsFragment) this);
        }
    }
}
