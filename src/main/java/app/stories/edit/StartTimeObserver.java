/*
 * Logs, under the RANGE tag, the start of the trim range as an elapsed time each time the observed
 * value changes. It converts the value against the view model's current duration and writes
 * nothing back. TrimmerStartObserver registers it with observeForever.
 */
package app.stories.edit;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.ui.utils.TimeUtils;
import androidx.lifecycle.Observer;

public final class StartTimeObserver implements Observer {
  public final SongTrimViewModel viewModel;

  public StartTimeObserver(SongTrimViewModel songTrimViewModel) {
    this.viewModel = songTrimViewModel;
  }

  public final void onChanged(Object obj) {
    SongTrimViewModel songTrimViewModel = this.viewModel;
    Long startPercent = (Long) obj;
    Intrinsics.checkNotNullParameter(songTrimViewModel, "this$0");
    Long value2 = songTrimViewModel.getDuration().getValue();
    // Until a duration is known, nothing is logged.
    if (value2 != null) {
      Log.d("RANGE", new StringBuilder("Duration: ").append(TimeUtils.INSTANCE.formatElapsedHms(value2.longValue())).toString());
      StringBuilder sb = new StringBuilder().append("Start At: ");
      // the position is a percentage of the duration
      float longValue2 = value2.longValue() / 100.0f;
      Intrinsics.checkNotNullExpressionValue(startPercent, "it");
      Log.d("RANGE", sb.append(TimeUtils.INSTANCE.formatElapsedHms((long) (longValue2 * startPercent.longValue()))).toString());
    }
  }
}
