/*
 * Gives a bottom-sheet dialog a component holder created on demand and a context wrapper built
 * from the host context, and checks the component's type once at the first attach. getContext
 * returns that single wrapper, while onGetLayoutInflater puts a new wrapper around each inflater.
 * Both onAttach overloads create the wrapper and consult the shared injected flag. The Activity
 * overload first checks that any wrapper already held belongs to the attaching activity.
 */
package com.selrevel.ui.postcomments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.Checks;
import unnamed.CommentsBottomSheetInjector;
import unnamed.ContextPolicy;
import unnamed.ContextWrappers;
import unnamed.FragmentComponentHolder;
import unnamed.GeneratedComponentOwner;
import unnamed.ViewModelFactories;

/**
 * Base class of {@link CommentsBottomSheet} that holds its injection component and context wrapper.
 */
public abstract class Hilt_CommentsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentOwner {
    /**
     * The wrapper is created a single time by ensureContextWrapper and keeps referring to that
     * first host context.
     */
    public ContextWrappers.FragmentWrapper contextWrapper;

    /**
     * This records ContextPolicy.keepsWrapper for the host context at the moment the wrapper is
     * built. getContext reads it once the host context has gone.
     */
    public boolean hasContextWrapper;

    public volatile FragmentComponentHolder componentHolder;

    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ContextWrappers.FragmentWrapper(super.getContext(), this);
            hasContextWrapper = ContextPolicy.keepsWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the lock is taken only while the holder is
        // missing, and the inner check stops a second holder from being created by a racing
        // thread.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Traced: with a null host context and keepsWrapper false, the result is null. With
        // keepsWrapper true, the wrapper from the first attach comes back unchanged, since
        // ensureContextWrapper does nothing when it already exists.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(
            this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag flips before the casts, so a cast failure is not repeated on a later
            // attach, and the block runs only once when both onAttach overloads are called.
            injected = true;
            // No members are injected; the casts only check the component and sheet types.
            CommentsBottomSheetInjector injector = (CommentsBottomSheetInjector) generatedComponent();
            CommentsBottomSheet sheet = (CommentsBottomSheet) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater from the bottom-sheet base class is cloned onto a fresh wrapper, so
        // inflated views receive the wrapper as their context.
        return inflater.cloneInContext(new ContextWrappers.FragmentWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrappers.FragmentWrapper wrapper = contextWrapper;
        // This passes when no wrapper exists yet. After that, it passes only when the existing
        // wrapper resolves to the activity passed in.
        Checks.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members are injected; the casts only check the component and sheet types.
            CommentsBottomSheetInjector injector = (CommentsBottomSheetInjector) generatedComponent();
            CommentsBottomSheet sheet = (CommentsBottomSheet) this;
        }
    }
}
