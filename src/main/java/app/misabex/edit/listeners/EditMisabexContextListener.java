package app.misabex.edit.listeners;

import android.content.Context;

import com.selrevel.refactor.misabex.edit.EditMisabexActivity;
import com.selrevel.refactor.misabex.edit.Hilt_EditMisabexActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity from its context-available callback. The casts require the component to be
 * an EditMisabexInjector and the activity an EditMisabexActivity.
 */
public class EditMisabexContextListener implements OnContextAvailableListener {
    public final Hilt_EditMisabexActivity activity;

    public EditMisabexContextListener(Hilt_EditMisabexActivity hilt_EditMisabexActivity) {
        this.activity = hilt_EditMisabexActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_EditMisabexActivity hilt_EditMisabexActivity = this.activity;
        // Inject only once, on the first context callback
        if (!hilt_EditMisabexActivity.injected) {
            // The flag is set before inject, so a callback repeated during injection skips it.
            hilt_EditMisabexActivity.injected = true;
            ((EditMisabexInjector) hilt_EditMisabexActivity.generatedComponent()).inject((EditMisabexActivity) hilt_EditMisabexActivity);
        }
    }
}
