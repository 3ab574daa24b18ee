/*
 * Click handler that finishes the given activity, closing the whole screen rather than only a
 * dialog.
 */
package app.survey;

import android.app.Activity;
import android.view.View;

public class ActivityFinishListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.finish();
    }
}
