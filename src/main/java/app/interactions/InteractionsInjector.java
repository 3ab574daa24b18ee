/*
 * Contract the activity's component is cast to, to inject InteractionsActivity.
 */
package app.interactions;

import com.selrevel.refactor.selrevel.interactions.InteractionsActivity;

public interface InteractionsInjector  {
    void injectInteractionsActivity(InteractionsActivity activity);
}
