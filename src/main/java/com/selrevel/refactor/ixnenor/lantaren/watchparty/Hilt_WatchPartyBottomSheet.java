/*
 * Wraps a DialogFragment's host Context in a component-aware context and fetches its dependency
 * component only once per instance. Both onAttach overloads call initContext and then check the
 * injected flag, so the component lookup happens a single time. generatedComponent creates the
 * FragmentComponentManager lazily under componentManagerLock. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then hand out the wrapped context or a Hilt-aware factory, so
 * views and view models created for the sheet see the same component.
 */
package com.selrevel.refactor.ixnenor.lantaren.watchparty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.FragmentComponentManager;
import unnamed.GeneratedComponent;
import unnamed.HiltViewModelFactories;
import unnamed.ContextUtils;
import unnamed.Preconditions;
import unnamed.ViewComponentManager;
import unnamed.WatchPartyBottomSheetInjector;

// Hilt base of WatchPartyBottomSheet: tracks the host Context and sets up the component once.

public abstract class Hilt_WatchPartyBottomSheet extends DialogFragment implements GeneratedComponent {
    public ViewComponentManager.ComponentContext componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in initContext from the base context. Once true, getContext keeps returning the wrapper
     * even if super.getContext() is null.
     */
    public boolean contextReady;
    public boolean injected;
    public final Object componentManagerLock;

    public Hilt_WatchPartyBottomSheet() {
        componentManagerLock = new Object();
        injected = false;
    }

    public Hilt_WatchPartyBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
    }

    public final void initContext() {
        // Only the first call builds the wrapper, so a later attach keeps the first context;
        // onAttach(Activity) rejects a re-attach to a different activity before this runs.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.ComponentContext(super.getContext(), this);
            contextReady = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.ComponentContext componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (injected) {
            return;
        }
        // Set before the component lookup, so when both onAttach overloads run for one attach, the
        // second returns early.
        injected = true;
        // The sheet has no injected members.
        WatchPartyBottomSheetInjector injector = (WatchPartyBottomSheetInjector) generatedComponent();
        WatchPartyBottomSheet sheet = (WatchPartyBottomSheet) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (injected) {
            return;
        }
        injected = true;
        // The sheet has no injected members.
        WatchPartyBottomSheetInjector injector = (WatchPartyBottomSheetInjector) generatedComponent();
        WatchPartyBottomSheet sheet = (WatchPartyBottomSheet) this;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, and without a Hilt base context, this returns null like a plain fragment
        // instead of wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a ComponentContext tied to this sheet, so views inflated for it
        // get the sheet's component context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.ComponentContext(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory in as the delegate that the Hilt factory is built
        // around.
        return HiltViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
