/*
 * Injects dependencies into the trimmer activity the first time its context becomes available. It
 * casts the activity's generated component to VideoTrimmerActivityInjector to do so.
 */
package app.stories.edit;

import android.content.Context;

import com.selrevel.refactor.stories.edit.Hilt_VideoTrimmerActivity;
import com.selrevel.refactor.stories.edit.VideoTrimmerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class VideoTrimmerContextListener implements OnContextAvailableListener {
  public final Hilt_VideoTrimmerActivity activity;

  public VideoTrimmerContextListener(Hilt_VideoTrimmerActivity hilt_VideoTrimmerActivity) {
    this.activity = hilt_VideoTrimmerActivity;
  }

  public void onContextAvailable(Context context) {
    Hilt_VideoTrimmerActivity activity = this.activity;
    // inject only once
    if (!activity.injected) {
      // The flag is set before the call, so a failed injection is not retried on a later callback.
      // The cast below requires the activity to be a VideoTrimmerActivity.
      activity.injected = true;
      ((VideoTrimmerActivityInjector) activity.generatedComponent()).injectVideoTrimmerActivity((VideoTrimmerActivity) activity);
    }
  }
}
