/*
 * Forwards each change of a compound button's checked state to the streaming view model's
 * shouldSaveStream, so the view model receives the toggle's new state on every change.
 */
package app.stream.listeners;

import android.widget.CompoundButton;


import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;


public final class SaveStreamToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final StreamingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        StreamingActivity activity = this.activity;
        StreamingViewModel model = activity.getStreamViewModel();
        // The button itself is not read; only the isChecked argument is passed on.
        model.shouldSaveStream(isChecked);
    }

    public SaveStreamToggleListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
