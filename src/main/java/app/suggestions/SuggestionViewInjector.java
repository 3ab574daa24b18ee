/*
 * Injection hook the generated component implements to fill a SuggestionView's dependencies.
 */
package app.suggestions;

import com.selrevel.utils.suggestions.SuggestionView;

public interface SuggestionViewInjector {
    void injectSuggestionView(SuggestionView suggestionView);
}
