package app.stories.edit;

import android.net.Uri;
import android.os.Environment;

import a0.l.b.Intrinsics;
import app.helpers.common.AppHelpers;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerViewModel$codeVideo$1;
import com.selrevel.ui.base.ApplicationState;
import r.r.ViewModelKt;
import r.u.Observer;

import java.io.File;
import java.util.Objects;

import a0.q.t.a.s.n.d1.BuildersKt;

/**
 * When the flag becomes true, encodes the selected video in the background into a new temporary
 * .mp4 file.
 */
public final class VideoCodeObserver implements Observer {
  public final StoriesVideoTrimmerFragment fragment;

  public VideoCodeObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Object obj) {
    // Any throwable, checked ones included, leaves this method unchanged.
    try {
      StoriesVideoTrimmerFragment fragment = this.fragment;
      Boolean bool = (Boolean) obj;
      int i = StoriesVideoTrimmerFragment.DEFAULT_OFFSET;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (bool != null && bool.booleanValue()) {
        Uri value = fragment.getSelectorViewModel().videoUri.getValue();
        String path = value != null ? value.getPath() : null;
        // A missing URI or path becomes empty and nothing is encoded.
        if (path == null) {
          path = "";
        }
        if (path.length() > 0) {
          SongTrimViewModel viewModel = fragment.getViewModel();
          Objects.requireNonNull(viewModel);
          Intrinsics.checkNotNullParameter(path, "path");
          viewModel.isPlaying.setValue(Boolean.TRUE);
          Intrinsics.checkNotNullParameter(".mp4", "extension");
          // The output goes in the temp folder under the app's external movies directory, named
          // from the current time plus ".mp4".
          File file = new File(ApplicationState.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES + "/temp"), AppHelpers.appendCurrentTimeAndString(new StringBuilder(), ".mp4"));
          // The result is ignored, so an existing file with the same name is reused. An
          // IOException goes out through the rethrow below.
          file.createNewFile();
          Uri fromFile = Uri.fromFile(file);
          Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(com.selrevel.uti\u2026Util.getTempFile(\".mp4\"))");
          Intrinsics.checkNotNullParameter(path, "inputPath");
          Intrinsics.checkNotNullParameter(fromFile, "outputPath");
          // Encoding runs in the view model's scope and stops if that scope is cancelled.
          BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new StoriesVideoTrimmerViewModel$codeVideo$1(viewModel, path, fromFile, null), 3, null);
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked exceptions unchanged without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
