/*
 * Casts each received object to an ActivityResult and hands it, labelled "result", to a0.l.b.f.i;
 * nothing else is done.
 */
package app.lantaren.listeners;

import androidx.activity.result.ActivityResult;


public final class ActivityResultListener implements r.a.n.a {
    public static final ActivityResultListener INSTANCE = new ActivityResultListener();

    @Override
    public final void a(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        a0.l.b.f.i(activityResult, "result");
    }
}
