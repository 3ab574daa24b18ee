/*
 * Base layout for SuggestionView that wires Hilt injection. Each constructor calls inject(), which
 * creates the ViewComponentManager if needed and asks the generated component to inject this view.
 */
package app.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selrevel.utils.suggestions.SuggestionView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SuggestionViewBase extends RelativeLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SuggestionViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public SuggestionViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }


    /**
     * The injected flag makes repeat calls do nothing; the cast requires the concrete subclass to
     * be a SuggestionView.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((SuggestionViewInjector) this.componentManager.generatedComponent()).injectSuggestionView((SuggestionView) this);
        }
    }

    /**
     * Also creates the manager lazily, so it works even if called before inject().
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
