/*
 * Injection entry point that UserSuggestionsContextListener reaches by casting the activity's
 * generated component.
 */
package app.usersuggestions;

import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

public interface UserSuggestionsComponent {
    void inject(UserSuggestionsActivity userSuggestionsActivity);
}
