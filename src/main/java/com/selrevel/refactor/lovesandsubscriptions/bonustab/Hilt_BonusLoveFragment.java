/*
 * Hands out a FragmentContextWrapper in place of the host context and lazily creates one
 * FragmentComponentManager for component lookups. Both onAttach overloads build the wrapper before
 * a one-time block guarded by the injected flag, so a second attach does not repeat it. getContext
 * returns null until the fragment has a parent context or the availability flag is set. Layout
 * inflaters are cloned around a fresh wrapper, so views inflated through them see the wrapper as
 * well.
 */
package com.selrevel.refactor.lovesandsubscriptions.bonustab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;
import unnamed.ViewComponentManager;

public abstract class Hilt_BonusLoveFragment extends Fragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.a when the wrapper is first built. When it is true, getContext
   * keeps returning the wrapper even after super.getContext() becomes null.
   */
  public boolean parentContextAvailable;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager created under
   * the lock by another thread.
   */
  public volatile FragmentComponentManager componentManagerHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerHolder.generatedComponent();
  }

  /**
   * Builds the wrapper only once, so a later attach keeps the first wrapper and the flag computed
   * alongside it.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentComponentImpl component = ((FragmentComponentImpl) generatedComponent());
      BonusLoveFragment frag= ((BonusLoveFragment) this);
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The condition holds when no wrapper exists yet or when FragmentComponentManager.b on the
    // existing wrapper returns this same activity. Any other case hands Preconditions.j a false
    // condition with the retained-fragment message.
    Preconditions.j(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentComponentImpl component = ((FragmentComponentImpl) generatedComponent());
      BonusLoveFragment frag= ((BonusLoveFragment) this);
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
