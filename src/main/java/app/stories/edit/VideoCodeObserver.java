/*
 * When the observed flag is true and a non-empty path is selected, marks the view model as
 * playing. It then creates an empty .mp4 file, named after the current time, in the app's external
 * Movies/temp folder, and launches video coding from the selected path into that file's URI. Any
 * exception is rethrown through sneakyThrow.
 */
package app.stories.edit;

import android.net.Uri;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import com.selrevel.refactor.stories.edit.CodeVideoKt;
import com.selrevel.ui.base.ApplicationState;
import androidx.lifecycle.Observer;

import java.io.File;
import java.util.Objects;


public final class VideoCodeObserver implements Observer<Boolean> {
  public final StoriesVideoTrimmerFragment fragment;

  public VideoCodeObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Boolean bool) {
    try {
      StoriesVideoTrimmerFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (bool != null && bool.booleanValue()) {
        Uri value = fragment.getSelectorViewModel().getSelectedUri().getValue();
        String path = value != null ? value.getPath() : null;
        if (path == null) {
          path = "";
        }
        if (path.length() > 0) {
          SongTrimViewModel viewModel = fragment.getViewModel();
          Objects.requireNonNull(viewModel);
          Intrinsics.checkNotNullParameter(path, "path");
          viewModel.isPlaying().setValue(Boolean.TRUE);
          Intrinsics.checkNotNullParameter(".mp4", "extension");
          // The file name is the current time in milliseconds plus ".mp4", for example
          // 1700000000000.mp4.
          File file = new File(ApplicationState.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES + "/temp"), System.currentTimeMillis() + ".mp4");
          // The boolean result is ignored. An IOException is caught below and rethrown.
          file.createNewFile();
          Uri fromFile = Uri.fromFile(file);
          Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(com.selrevel.uti\u2026Util.getTempFile(\".mp4\"))");
          Intrinsics.checkNotNullParameter(path, "inputPath");
          Intrinsics.checkNotNullParameter(fromFile, "outputPath");
          CodeVideoKt.launchCodeVideo(viewModel, path, fromFile);
        }
      }
    } catch (Throwable throwable) {
      // sneakyThrow never returns. The throw keyword only lets the catch block end in a throw, and
      // the original exception, checked or not, reaches the caller unchanged.
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked exceptions unchanged without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it never raises ClassCastException at run time.
    throw (T) thrown;
  }
}
