package app.di2;

import app.suggestions.SuggestionViewInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins SuggestionViewInjector with GeneratedComponent. A concrete subclass must implement both.
 */
public abstract class IxneNorViewEvent implements
    SuggestionViewInjector,
    GeneratedComponent {
}
