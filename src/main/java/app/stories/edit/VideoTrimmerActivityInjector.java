/*
 * Lets the activity's component inject a VideoTrimmerActivity.
 */
package app.stories.edit;

import com.selrevel.refactor.stories.edit.VideoTrimmerActivity;

public interface VideoTrimmerActivityInjector {
  void injectVideoTrimmerActivity(VideoTrimmerActivity videotrimmeractivity);
}
