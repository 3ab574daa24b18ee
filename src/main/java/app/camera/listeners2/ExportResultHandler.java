/*
 * Handles an export result for the camera activity. Only a non-null ExportResult.Success leads
 * anywhere, and all other results are dropped. From a success it reads three file paths: one from
 * success.b, and two from entries 1 and 0 of success.a_4. It starts LandingContainer with them as
 * the preview, video and watermark-video extras. The camera activity is not finished here, so it
 * stays beneath the new screen.
 */
package app.camera.listeners2;

import android.content.Intent;

import com.fenriro.sdk.export.data.ExportResult;
import com.selrevel.ui.camerax.SelrevelCameraActivity;
import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.jvm.internal.Intrinsics;

public final class ExportResultHandler implements r.a.n.a {

  public final SelrevelCameraActivity activity;

  public ExportResultHandler(SelrevelCameraActivity activity) {
    this.activity = activity;
  }

  @Override // r.a.n.a
  public final void a(Object obj) {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    ExportResult exportResult = (ExportResult) obj;
    SelrevelCameraActivity.Companion companion = SelrevelCameraActivity.Companion;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    if (exportResult != null) {
      if (exportResult instanceof ExportResult.Success) {
        ExportResult.Success success = (ExportResult.Success) exportResult;
        // Each path is checked with checkNotNull, so a null path throws instead of reaching the
        // intent.
        String path = success.b.getPath();
        Intrinsics.checkNotNull(path);
        // a_4 needs at least two entries, with index 1 giving the video and index 0 the watermark
        // video. A shorter list throws IndexOutOfBoundsException.
        String path2 = success.a_4.get(1).a_4.getPath();
        Intrinsics.checkNotNull(path2);
        String path3 = success.a_4.get(0).a_4.getPath();
        Intrinsics.checkNotNull(path3);
        Intrinsics.checkNotNullParameter(selrevelCameraActivity, "context");
        Intrinsics.checkNotNullParameter(path, "preview");
        Intrinsics.checkNotNullParameter(path2, "video");
        Intrinsics.checkNotNullParameter(path3, "wmVideo");
        Intent intent = new Intent(selrevelCameraActivity, LandingContainer.class);
        intent.putExtra("EXTRA_MISABEX_PREVIEW", path);
        intent.putExtra("EXTRA_MISABEX_VIDEO", path2);
        intent.putExtra("EXTRA_MISABEX_WATERMARK_VIDEO", path3);
        selrevelCameraActivity.startActivity(intent);
      }
    }
  }
}
