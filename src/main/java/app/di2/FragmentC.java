package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The fragment-level component, one per fragment, as Hilt's generator writes it: it fills each
 * fragment's injected fields and shares its activity's view-model factories.
 */
// Extends AbstractAppComponent again once every screen that AbstractAppComponent names compiles.
public final class FragmentC implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {

    private final AppComponent singletonC;

    private final ActivityRetainedC activityRetainedC;

    private final ActivityC activityC;

    private final Fragment fragment;

    FragmentC(AppComponent singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activityC = activityC;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }

    static final class Builder implements FragmentComponentBuilder {

        private final AppComponent singletonC;

        private final ActivityRetainedC activityRetainedC;

        private final ActivityC activityC;

        private Fragment fragment;

        Builder(AppComponent singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
        }
    }
}
