/*
 * Attaches a Hilt component to the more options bottom sheet and injects it once via
 * MoreOptionsSheetCallback.onMoreSheetReady. On attach, the host context is wrapped directly in a
 * ViewComponentManager.FragmentContextWrapper and stored. inject then gets the component from a
 * FragmentComponentManager built lazily in generatedComponent. The view model factory and the
 * attach check go through HiltUtils. The cast to MoreOptionsBottomSheet ties this parent to that
 * one subclass.
 */
package com.selrevel.refactor.ixnenor.userprofileroom.moreoptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.lantaren.options.moreoptions.MoreOptionsSheetCallback;
import survey.db.HiltUtils;

public abstract class Hilt_MoreOptionsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set once, when the fragment first has a host, and then reused by getContext and by the
     * attach check.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile because generatedComponent reads it before taking componentLock.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Set before the callback runs, so the sheet is injected once even when both attach callbacks
     * fire.
     */
    public boolean injected = false;

    /**
     * Needs super.onAttach to have run; before that, super.getContext() is null and the wrapper
     * would wrap null.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner null check keeps two racing threads from each building
        // a manager.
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
        // Views inflated for the sheet get a wrapper bound to this fragment, the same wrapper type
        // getContext returns.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Throws ClassCastException if the object is not a MoreOptionsBottomSheet.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((MoreOptionsSheetCallback) generatedComponent()).onMoreSheetReady(((MoreOptionsBottomSheet) (this)));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && componentContext == null) {
            // Not attached yet: there is no context to wrap.
            return null;
        }
        // For example, after detach super.getContext() is null but the old wrapper remains, so
        // getContext returns it instead of null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The stock factory from BottomSheetDialogFragment is passed to HiltUtils, and whatever
        // that returns becomes this fragment's default factory.
        return HiltUtils.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Both attach callbacks inject; inject() only acts on the first call.
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the host context exists before it is wrapped and used for
        // injection.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment already wrapped for one activity must not be attached to another.
        ContextWrapper wrappedActivity = componentContext;
        // The condition is true on a first attach (no wrapper yet) or when the wrapper's activity
        // is this same instance; HiltUtils.checkAttachContext receives it together with the
        // message.
        HiltUtils.checkAttachContext(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
