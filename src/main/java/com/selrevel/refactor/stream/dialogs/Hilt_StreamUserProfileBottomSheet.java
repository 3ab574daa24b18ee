/*
 * Connects the profile bottom sheet to a Hilt fragment component. Attaching wraps the host context
 * once. inject then builds the component lazily through generatedComponent and passes the sheet to
 * its onSheetAction, with the injected flag stopping repeats. getContext and onGetLayoutInflater
 * both hand out the wrapped context rather than the raw host.
 */
package com.selrevel.refactor.stream.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import stream.profile.dialog.ProfileActionListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StreamUserProfileBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public Hilt_StreamUserProfileBottomSheet() {
    }

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Creates the wrapper on first need and then reuses it. It reads super.getContext(), which
     * must already be non-null, so both onAttach overloads call super.onAttach before this.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes a fully built manager to the
        // unsynchronized first read, and the second check under the lock stops two threads from
        // each building one.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Set before the callback runs, so a repeated call does nothing, such as one from the
            // other onAttach overload in the same attach.
            injected = true;
            ProfileActionListener injector = ((ProfileActionListener) generatedComponent());
            // Any subclass other than StreamUserProfileBottomSheet fails here with
            // ClassCastException.
            StreamUserProfileBottomSheet dialog = (StreamUserProfileBottomSheet) this;
            injector.onSheetAction(dialog);
        }
    }

    @Override
    public Context getContext() {
        // Null only while the fragment has no host and no wrapper exists yet. Once built, the
        // stored wrapper is returned even after the host is gone.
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
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, meaning the same instance is being attached again elsewhere.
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
