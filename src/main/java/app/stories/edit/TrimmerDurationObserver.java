/*
 * Once a positive duration in milliseconds arrives, sets up the trimmer screen. It configures the
 * trim seek bar with the fragment as listener and limits the selection to 15 seconds. It then
 * builds an ExoPlayer for the selected file, binds it to the player view, prepares it and posts a
 * progress runnable to the main handler. Null or non-positive values are ignored.
 */
package app.stories.edit;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.refactor.stories.edit.SeekBarPauseAction;
import com.selrevel.refactor.stories.edit.SeekBarPlayAction;
import androidx.lifecycle.Observer;


import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class TrimmerDurationObserver implements Observer {
  public final StoriesVideoTrimmerFragment fragment;

  public TrimmerDurationObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Object duration) {
    StoriesVideoTrimmerFragment fragment = this.fragment;
    Long durationMs = (Long) duration;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    if (durationMs != null && durationMs.longValue() > 0) {
      long longValue = durationMs.longValue();
      fragment.getBinding().trimSeekBar.setStoriesTrimmer(true);
      fragment.getBinding().trimSeekBar.setHasStopState(false);
      fragment.getBinding().trimSeekBar.setListenerRealTime(fragment);
      fragment.getBinding().trimSeekBar.setListenerPost(fragment);
      // Integer division gives whole seconds, so 45500 ms becomes 45.
      long durationSeconds = longValue / 1000;
      fragment.getViewModel().calculateSegment(longValue);
      // Clips of 15 seconds or less get no range limit; longer clips cap the selectable span at
      // 15.
      Float rangeLimit = durationSeconds <= 15 ? null : Float.valueOf(15.0f);
      fragment.getBinding().trimSeekBar.setRangeValues(0.0f, (float) durationSeconds, 1.0f, rangeLimit);
      // The first selection runs from 0 to the clip length or 15 seconds, whichever is smaller: 45
      // s gives 0–15 and 10 s gives 0–10.
      float selectionEnd = durationSeconds < 15 ? (float) durationSeconds : 15.0f;
      fragment.getBinding().trimSeekBar.setValues(0.0f, selectionEnd);
      fragment.getBinding().trimSeekBar.setOnThumbPress(new SeekBarPauseAction(fragment));
      fragment.getBinding().trimSeekBar.setGetDuration(new SeekBarPlayAction(fragment));
      // A new player is built for each positive duration and stored on the fragment before the
      // steps below use it.
      SimpleExoPlayer build = new SimpleExoPlayer.Builder(fragment.requireContext()).build();
      Intrinsics.checkNotNullExpressionValue(build, "Builder(this.requireContext()).build()");
      Intrinsics.checkNotNullParameter(build, "<set-?>");
      fragment.setPlayer(build);
      Uri value = fragment.getSelectorViewModel().getSelectedUri().getValue();
      String path = value != null ? value.getPath() : null;
      // '#' would otherwise be read as the start of a URI fragment
      String encodedPath = path != null ? path.replace("#", "%23") : null;
      MediaItem fromUri = MediaItem.fromUri(Uri.parse(encodedPath));
      Intrinsics.checkNotNullExpressionValue(fromUri, "fromUri(Uri.parse(encodedPath))");
      fragment.getPlayer().setMediaItem(fromUri);
      fragment.getBinding().playerView.setPlayer(fragment.getPlayer());
      fragment.getPlayer().prepare();
      fragment.getMainHandler().post(new TrimmerProgressRunnable(fragment));
    }
  }
}
