/*
 * Supplies an activity with a Hilt activity component and registers a
 * FlicksAudioActivityContextListener on construction. The ActivityComponentManager is created on
 * first request under componentLock and then reused.
 */
package com.selrevel.refactor.misabex.soundclip;

import androidx.lifecycle.ViewModelProvider;

import survey.db.HiltUtils;
import misabex.soundclip.audio.FlicksAudioActivityContextListener;

import com.selrevel.refactor.ixnenor.utils.PermissionsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** A class extending {@link com.selrevel.refactor.ixnenor.utils.PermissionsActivity PermissionsActivity}. */
public abstract class Hilt_FlicksAudioActivity extends PermissionsActivity
        implements GeneratedComponentManager {
    // Generated Component
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_FlicksAudioActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new FlicksAudioActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads racing here build only one manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltUtils.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
