/*
 * Base Fragment for DvProfileFragment that wraps its context and inflater through
 * FragmentComponentManager, supplies a ViewModel factory from DefaultViewModelFactories, and runs
 * one injection step on attach. Attaching first builds the context wrapper once, then inject
 * fetches the lazily created component, casts it to ProfileFragmentListener and calls
 * onFragmentReady with this fragment. The injected flag, false from construction, limits that call
 * to one per instance.
 */
package com.selrevel.refactor.ixnenor.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ixnenor.profile.ProfileFragmentListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DvProfileFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean injected;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public Hilt_DvProfileFragment() {
    injected = false;
  }

  /**
   * No-op once a wrapper exists; the first call wraps the superclass context, not an earlier
   * wrapper.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * First callers may race, so creation is checked again under componentLock. The volatile field
   * publishes the built manager to later lock-free reads.
   */
  @Override
  public final Object generatedComponent() {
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns an inflater over a context wrapper built from the superclass inflater and this
    // fragment, so inflated views get that wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Runs member injection only once per instance.
  public void inject() {
    if (!injected) {
      // Setting the flag first means a failing onFragmentReady is not attempted again. Both casts
      // must hold: component as ProfileFragmentListener, this as DvProfileFragment.
      injected = true;
      ((ProfileFragmentListener) generatedComponent()).onFragmentReady((DvProfileFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Gives null only when the fragment has neither a host context nor a wrapper; otherwise it
    // returns the wrapper, making one if needed.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Example: first attached to activity A, then reattached to activity B while keeping A's
    // wrapper; findActivity yields A, not B, so the check throws.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper)
            == activity, "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If this overload and the Activity overload both run for one attach, the second inject finds
    // injected true and returns.
    initContextWrapper();
    inject();
  }
}
