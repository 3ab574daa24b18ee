package app.stories.edit;

import android.net.Uri;

import a0.l.b.Intrinsics;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment$initSeekBar$1;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment$initSeekBar$2;
import r.u.Observer;

import kotlin.text.StringsKt__IndentKt;

import t.q.a.c.MediaItem;
import t.q.a.c.q1;

/**
 * Sets up the trim seek bar and the player once a positive duration arrives. Null or zero is
 * ignored.
 */
public final class TrimmerDurationObserver implements Observer {
  public final StoriesVideoTrimmerFragment fragment;

  public TrimmerDurationObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Object obj) {
    StoriesVideoTrimmerFragment fragment = this.fragment;
    Long l = (Long) obj;
    int i = StoriesVideoTrimmerFragment.DEFAULT_OFFSET;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    if (l != null && l.longValue() > 0) {
      long longValue = l.longValue();
      fragment.getBinding().seekBar.setStoriesTrimmer(true);
      fragment.getBinding().seekBar.setHasStopState(false);
      fragment.getBinding().seekBar.setListenerRealTime(fragment);
      fragment.getBinding().seekBar.setListenerPost(fragment);
      // Integer division drops the fraction: 42500 gives a seek bar range of 0 to 42.
      long j = longValue / 1000;
      fragment.getViewModel().calculateSegment(longValue);
      // Any duration above 15 passes 15 as the last range argument. A duration of 15 or less
      // passes null.
      Float f = longValue <= 15 ? null : Float.valueOf(15.0f);
      long j2 = j;
      fragment.getBinding().seekBar.setRangeValues(0.0f, (float) j2, 1.0f, f);
      // The initial selection covers the first 15 units, or the whole range if it is shorter: 42
      // gives 0–15 and 9 gives 0–9.
      float f2 = j2 < 15 ? (float) j2 : 15.0f;
      fragment.getBinding().seekBar.setValues(0.0f, f2);
      fragment.getBinding().seekBar.setOnThumbPress(new StoriesVideoTrimmerFragment$initSeekBar$1(fragment));
      fragment.getBinding().seekBar.setGetDuration(new StoriesVideoTrimmerFragment$initSeekBar$2(fragment));
      q1 build = new q1.b(fragment.requireContext()).a();
      Intrinsics.checkNotNullExpressionValue(build, "Builder(this.requireContext()).build()");
      Intrinsics.checkNotNullParameter(build, "<set-?>");
      // A new player is built on each positive duration and replaces the one in the field.
      fragment.player = build;
      Uri value = fragment.getSelectorViewModel().videoUri.getValue();
      String path = value != null ? value.getPath() : null;
      // '#' would otherwise be read as the start of a URI fragment
      String encodedPath = path != null ? StringsKt__IndentKt.I(path, "#", "%23", false, 4) : null;
      MediaItem fromUri = MediaItem.fromUri(Uri.parse(encodedPath));
      Intrinsics.checkNotNullExpressionValue(fromUri, "fromUri(Uri.parse(encodedPath))");
      fragment.getPlayer().E(fromUri);
      fragment.getBinding().playerView.setPlayer(fragment.getPlayer());
      fragment.getPlayer().b();
      // Progress updates start only after the player has its media item and view.
      fragment.mainHandler.post(new TrimmerProgressRunnable(fragment));
    }
  }
}
