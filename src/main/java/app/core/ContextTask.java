package app.core;

import android.content.Context;

/**
 * Loads features for the given context on whichever thread runs this task.
 */
public class ContextTask implements Runnable {

    public final Context context;
    @Override
    public void run() {
        FeatureFlags.loadFeatures(this.context);
    }

    public ContextTask(Context context)
    {
        this.context = context;
    }
}
