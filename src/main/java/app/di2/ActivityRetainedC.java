/*
 * Holds the objects that are kept across an activity's configuration changes and hands out
 * builders for the activity components beneath it. A Builder made by the app component must
 * receive a SavedStateHandleHolder before build() is called. The component it builds passes both
 * the app component and itself to each ActivityC.Builder. It also memoizes its retained lifecycle,
 * so every caller sees one instance.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The retained-activity component, which outlives configuration changes, as Hilt's generator
 * writes it. It builds the activity components and, through them, the view-model components.
 */
public final class ActivityRetainedC extends AbstractCoreComponent {

    private final AppComponent singletonC;

    /**
     * DoubleCheck memoizes the factory, so the lifecycle object is created on the first
     * getActivityRetainedLifecycle() call and that same object is returned for the rest of this
     * component's life.
     */
    private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider =
            DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private final SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedC(AppComponent singletonC, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonC = singletonC;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder. Passing both parents lets activity components reach
        // app-wide and retained objects.
        return new ActivityC.Builder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycleProvider.get();
    }

    static final class Builder implements ActivityRetainedComponentBuilder {

        private final AppComponent singletonC;

        private SavedStateHandleHolder savedStateHandleHolder;

        Builder(AppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedC build() {
            // Throws if the holder was never set, so a component never starts without one.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedC(singletonC, savedStateHandleHolder);
        }
    }
}
