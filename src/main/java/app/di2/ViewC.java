/*
 * Holds the app-wide component and one View for view-level injection. Its Builder requires a
 * non-null View before build() creates the component. Injecting a SuggestionView assigns no
 * fields.
 */
package app.di2;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import com.selrevel.utils.suggestions.SuggestionView;

import dagger.internal.Preconditions;

/**
 * The view-level component, one per injected view, as Hilt's generator writes it.
 */
public final class ViewC extends IxneNorViewEvent implements ViewComponent {

    private final AppComponent singletonC;

    private final View view;

    ViewC(AppComponent singletonC, View view) {
        this.singletonC = singletonC;
        this.view = view;
    }

    @Override
    public void injectSuggestionView(SuggestionView suggestionView) {
    }

    /**
     * view() throws NullPointerException on null, and build() throws IllegalStateException if
     * view() was never called, so a ViewC from this builder always holds a view.
     */
    static final class Builder implements ViewComponentBuilder {

        private final AppComponent singletonC;

        private View view;

        Builder(AppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public Builder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewC(singletonC, view);
        }
    }
}
