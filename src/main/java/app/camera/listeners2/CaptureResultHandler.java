/*
 * Receives recording events for the activity's video capture; VideoRecordLongClickListener passes
 * it to PendingRecording.start. Start and any event other than Finalize are ignored. A Finalize
 * with an error clears cameraReady. A clean Finalize sends the output file's path to
 * StoriesEditorActivity as the image_file extra and finishes the camera activity.
 */
package app.camera.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selrevel.refactor.stories.edit.StoriesEditorActivity;
import com.selrevel.ui.camerax.SelrevelCameraActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

public final class CaptureResultHandler implements Consumer<VideoRecordEvent> {

  public final SelrevelCameraActivity activity;

  public CaptureResultHandler(SelrevelCameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(VideoRecordEvent event) {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    if (!(event instanceof VideoRecordEvent.Start)) {
      if (event instanceof VideoRecordEvent.Finalize) {
        if (((VideoRecordEvent.Finalize) event).hasError()) {
          // A failed recording opens nothing; the next long press records again.
          selrevelCameraActivity.cameraReady = false;
          return;
        }
        // Only the path part of the output URI is kept and reparsed. A null path is replaced
        // before parsing so Uri.parse gets a non-null argument.
        String path = ((VideoRecordEvent.Finalize) event).getOutputResults().getOutputUri().getPath();
        Uri uri = Uri.parse(path == null ? "" : path);
        Context baseContext = selrevelCameraActivity.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        String imageUri = String.valueOf(uri);
        Intrinsics.checkNotNullParameter(baseContext, "context");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Intent intent = new Intent(baseContext, StoriesEditorActivity.class);
        intent.putExtra("image_file", imageUri);
        // The editor is started before finish, so the camera activity closes behind it.
        selrevelCameraActivity.startActivity(intent);
        selrevelCameraActivity.finish();
      }
    }
  }
}
