/*
 * Handles the result of a picker launched from the camera activity. On an OK result with data, it
 * takes the mediaString extra, falling back to an empty string when the extra is absent. It then
 * starts StoriesEditorActivity with that value as image_file and finishes the camera activity.
 */
package app.camera.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.stories.edit.StoriesEditorActivity;
import com.selrevel.ui.camerax.SelrevelCameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryResultHandler implements ActivityResultCallback<ActivityResult> {

  public final SelrevelCameraActivity activity;

  public GalleryResultHandler(SelrevelCameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult activityResult) {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    Intrinsics.checkNotNullParameter(activityResult, "result");
    // Acts only on Activity.RESULT_OK. Other codes and a null Intent
    // leave the camera open.
    if (activityResult.getResultCode() == Activity.RESULT_OK) {
      Intent data = activityResult.getData();
      if (data != null) {
        // The value is read from a string extra, not from Intent.getData. A result that carries
        // only a data URI and no mediaString extra still opens the editor, with the fallback
        // value.
        String mediaString = data.getStringExtra("mediaString");
        if (mediaString == null) {
          mediaString = "";
        }
        Intrinsics.checkNotNullExpressionValue(mediaString, "it.getStringExtra(\"mediaString\")?:\"\"");
        Context baseContext = selrevelCameraActivity.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        Intrinsics.checkNotNullParameter(baseContext, "context");
        Intrinsics.checkNotNullParameter(mediaString, "imageUri");
        Intent intent = new Intent(baseContext, StoriesEditorActivity.class);
        intent.putExtra("image_file", mediaString);
        // Same hand-off order as CaptureResultHandler: the editor is started first, then the
        // camera activity finishes.
        selrevelCameraActivity.startActivity(intent);
        selrevelCameraActivity.finish();
      }
    }
  }
}
