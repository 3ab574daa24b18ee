/*
 * A Runnable that starts the animation on the fragment's trim seek bar when it runs.
 */
package app.stories.edit;

import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarUpdater implements Runnable {
  public final StoriesVideoTrimmerFragment fragment;

  public SeekBarUpdater(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void run() {
    StoriesVideoTrimmerFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    CustomAudioTrimSeekBar customAudioTrimSeekBar = fragment.getBinding().trimSeekBar;
    // instanceof is also false for null. A missing seek bar therefore ends up null, and the next
    // check skips the call instead of throwing.
    if (!(customAudioTrimSeekBar instanceof CustomAudioTrimSeekBar)) {
      customAudioTrimSeekBar = null;
    }
    if (customAudioTrimSeekBar != null) {
      customAudioTrimSeekBar.startAnimation();
    }
  }
}
