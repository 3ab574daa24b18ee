/*
 * Blocks or restores touch input on the stories publish window as an observed Boolean changes:
 * true sets FLAG_NOT_TOUCHABLE, false clears it.
 */
package app.stories.publish;

import android.app.Activity;
import android.view.WindowManager;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import androidx.lifecycle.Observer;

public final class TouchBlockObserver implements Observer<Boolean> {
    public final StoriesPublishActivity activity;

    public TouchBlockObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        Activity activity = this.activity;
        // The Boolean is unboxed here, so a null emission throws NullPointerException.
        if (value) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
