/*
 * Injects an AppCompatActivity through Hilt. Both constructors register a listener that calls
 * inject once the activity's context is available. inject casts the lazily built component to
 * ReportActivity_GeneratedInjector and fills in the activity one time. componentManager() holds
 * the double-checked creation, and createComponentManager is the one place the manager is built.
 */
package com.selrevel.refactor.selrevel.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReportActivity extends AppCompatActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_ReportActivity() {
        _initHiltInternal();
    }

    public Hilt_ReportActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Each constructor calls this, so the listener is registered whichever superclass
        // constructor runs.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The manager is built through the overridable createComponentManager, so a
                    // subclass can supply a different one. The lock and the recheck keep it to a
                    // single instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set first, so a repeated context-available callback injects only once.
        if (!injected) {
            injected = true;
            ((ReportActivity_GeneratedInjector) generatedComponent()).injectReportActivity((ReportActivity) this);
        }
    }

}
