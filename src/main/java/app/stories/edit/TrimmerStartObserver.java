/*
 * When the observed flag is true and a non-empty path is selected, starts trimmer setup on the
 * view model for that path. It then attaches observers that log the start and end of the trim
 * range.
 */
package app.stories.edit;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.refactor.stories.edit.InitTrimmerKt;
import androidx.lifecycle.Observer;

import java.util.Objects;


public final class TrimmerStartObserver implements Observer<Boolean> {
  public final StoriesVideoTrimmerFragment fragment;

  public TrimmerStartObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Boolean bool) {
    StoriesVideoTrimmerFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    if (bool != null && bool.booleanValue()) {
      Uri value = fragment.getSelectorViewModel().getSelectedUri().getValue();
      String path = value != null ? value.getPath() : null;
      // A null URI or path becomes empty, and the length check then skips it.
      if (path == null) {
        path = "";
      }
      if (path.length() > 0) {
        SongTrimViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(path, "path");
        InitTrimmerKt.launchInitTrimmer(viewModel, path);
        // observeForever has no lifecycle owner, so these observers stay attached until removed.
        // Each true value adds another pair.
        viewModel.getTrimStartMs().observeForever(new StartTimeObserver(viewModel));
        viewModel.getTrimEndMs().observeForever(new EndTimeObserver(viewModel));
      }
    }
  }
}
