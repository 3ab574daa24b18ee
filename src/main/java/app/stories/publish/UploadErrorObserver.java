/*
 * Reports a failed upload to the user with a long toast and records in the view model that the
 * error was shown. Emitted values must be non-null, since they are unboxed.
 */
package app.stories.publish;

import android.widget.Toast;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import androidx.lifecycle.Observer;

public final class UploadErrorObserver implements Observer<Boolean> {
    public final StoriesPublishActivity activity;

    public UploadErrorObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        StoriesPublishActivity activity = this.activity;
        // Only true shows the long toast and then passes TRUE to
        // uploadErrorShown. False does nothing.
        if (value) {
            Toast.makeText(activity.getApplicationContext(), "There was an error while uploading. Please try again", Toast.LENGTH_LONG).show();
            // Observers of uploadErrorShown see TRUE only after the toast has been shown.
            activity.getViewModel().getUploadErrorShown().setValue(Boolean.TRUE);
        }
    }
}
