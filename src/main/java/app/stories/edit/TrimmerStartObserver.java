package app.stories.edit;

import android.net.Uri;

import a0.l.b.Intrinsics;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerViewModel$initTrimmer$1;
import r.r.ViewModelKt;
import r.u.Observer;

import java.util.Objects;

import a0.q.t.a.s.n.d1.BuildersKt;

/**
 * When the start flag becomes true, loads the selected video into the trim view model. False or
 * null is ignored.
 */
public final class TrimmerStartObserver implements Observer {
  public final StoriesVideoTrimmerFragment fragment;

  public TrimmerStartObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Object obj) {
    StoriesVideoTrimmerFragment fragment = this.fragment;
    Boolean bool = (Boolean) obj;
    int i = StoriesVideoTrimmerFragment.DEFAULT_OFFSET;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    if (bool != null && bool.booleanValue()) {
      Uri value = fragment.getSelectorViewModel().videoUri.getValue();
      String path = value != null ? value.getPath() : null;
      // A missing URI or path becomes empty and is skipped below.
      if (path == null) {
        path = "";
      }
      if (path.length() > 0) {
        SongTrimViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(path, "path");
        // The trimmer is initialised in a coroutine in the view model's scope, which is cancelled
        // when the view model is cleared.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new StoriesVideoTrimmerViewModel$initTrimmer$1(viewModel, path, null), 3, null);
        // These observers are not tied to a lifecycle. Every true value adds one more of each.
        viewModel.trimStartMs.observeForever(new StartTimeObserver(viewModel));
        viewModel.trimEndMs.observeForever(new EndTimeObserver(viewModel));
      }
    }
  }
}
