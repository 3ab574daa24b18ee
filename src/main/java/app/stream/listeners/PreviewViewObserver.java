/*
 * Adds each ImagePreviewView emitted by the observed LiveData to the streaming activity's
 * buttonContainer. Earlier views are not removed, and addView throws if the emitted view already
 * has a parent.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.amazonaws.ivs.broadcast.ImagePreviewView;
import com.selrevel.refactor.stream.activities.StreamingActivity;

public final class PreviewViewObserver implements Observer {
    public final StreamingActivity activity;

    public PreviewViewObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        ImagePreviewView imagePreviewView2 = (ImagePreviewView) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().buttonContainer.addView(imagePreviewView2);
    }
}
