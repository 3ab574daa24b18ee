/*
 * Builds the Hilt activity component for a subclass that extends AppCompatActivity directly rather
 * than BaseActivity. The constructor registers an EditMisabexContextListener, created with this
 * activity, to be called once a context is available. generatedComponent creates the
 * ActivityComponentManager on its first call and reuses it.
 */
package com.selrevel.refactor.misabex.edit;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import app.misabex.edit.listeners.EditMisabexContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated class from Hilt.
 */
public abstract class Hilt_EditMisabexActivity extends AppCompatActivity implements GeneratedComponentManager
{
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_EditMisabexActivity(){
		addOnContextAvailableListener(new EditMisabexContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the second null test under componentLock means only one manager
		// is ever assigned. Volatile publishes it to other threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		// Hands the inherited factory to Hilt as the delegate instead of replacing it.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
