/*
 * Injects the interactions activity once its context becomes available. The injected flag makes
 * this happen once per activity, and the component is cast to InteractionsInjector.
 */
package app.interactions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.interactions.Hilt_InteractionsActivity;
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity;

public class InteractionsContextListener implements OnContextAvailableListener {
    public final Hilt_InteractionsActivity activity;

    public InteractionsContextListener(Hilt_InteractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_InteractionsActivity interactionsActivity = this.activity;
        // Setting the flag first means repeated callbacks skip injection.
        if(!interactionsActivity.injected) {
            interactionsActivity.injected = true;
            ((InteractionsInjector) interactionsActivity.generatedComponent()).injectInteractionsActivity((InteractionsActivity) interactionsActivity);
        }
    }
}
