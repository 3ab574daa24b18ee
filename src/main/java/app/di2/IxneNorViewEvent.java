package app.di2;

import app.suggestions.SuggestionViewInjector;

/**
 * Joins SuggestionViewInjector with u.a.b.a. A concrete subclass must implement both.
 */
public abstract class IxneNorViewEvent implements
    SuggestionViewInjector,
    u.a.b.a {
}
