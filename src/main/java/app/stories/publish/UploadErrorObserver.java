package app.stories.publish;

import android.widget.Toast;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import r.u.g0;

public final class UploadErrorObserver implements g0 {
    public final StoriesPublishActivity activity;

    public UploadErrorObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        StoriesPublishActivity activity = this.activity;
        Boolean value = (Boolean) obj;
        // Only true shows the long toast (1 is Toast.LENGTH_LONG) and then passes TRUE to
        // uploadErrorShown. False does nothing.
        if (value) {
            Toast.makeText(activity.getApplicationContext(), "There was an error while uploading. Please try again", 1).show();
            activity.getViewModel().uploadErrorShown.m(Boolean.TRUE);
        }
    }
}
