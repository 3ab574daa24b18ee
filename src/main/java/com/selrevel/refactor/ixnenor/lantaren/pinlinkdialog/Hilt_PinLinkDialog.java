/*
 * Adds Hilt injection to the pin link dialog. It wraps the host context into componentContext on
 * attach and lazily builds a FragmentComponentManager in generatedComponent. It then passes itself
 * once to PinLinkDialogCallback.onPinLinkDialog. getContext returns the wrapper, and
 * onGetLayoutInflater wraps the dialog's inflater, so views inflated for the dialog see a context
 * bound to this fragment. Because inject casts to PinLinkDialog, this class only works as
 * PinLinkDialog's parent.
 */
package com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import lantaren.pinlink.listeners.PinLinkDialogCallback;

public abstract class Hilt_PinLinkDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * The wrapper is built once and kept; getContext returns it even after the host context is
     * gone.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that generatedComponent's check outside the lock sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Becomes true before the callback runs, so a second attach callback does not inject again.
     */
    public boolean injected = false;

    /**
     * Expects super.onAttach to have run so that super.getContext() returns the host context
     * rather than null.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking after creation; the inner check under componentLock
        // prevents a second manager.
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater the dialog uses for its views is rebuilt around a context wrapping this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public Hilt_PinLinkDialog() {
        super();
    }

    /**
     * Passes the layout id to DialogFragment, which inflates it as the default view.
     */
    public Hilt_PinLinkDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Throws ClassCastException when this object is not a PinLinkDialog.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PinLinkDialogCallback) generatedComponent()).onPinLinkDialog(((PinLinkDialog) (this)));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && componentContext == null) {
            // Not attached yet: there is no context to wrap.
            return null;
        }
        // Either a host context or an earlier wrapper exists here, so componentContext is set
        // before it is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Both attach callbacks inject; inject() only acts on the first call.
    @Override
    public void onAttach(Context context) {
        // The host context comes from super.onAttach, so it must run before the wrapper is made
        // and injection happens.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment already wrapped for one activity must not be attached to another.
        ContextWrapper wrappedActivity = componentContext;
        // True on a first attach or when the wrapper's activity is the same instance; any other
        // activity fails the state check.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
