/*
 * Receives recording events for SelrevelCameraVideoFragment and ignores all but Finalize. A failed
 * Finalize clears the fragment's recording flag. A clean Finalize turns the output URI's path into
 * a Uri, logs it, and publishes it on the view model's videoUri. It then navigates to the video
 * trim screen.
 */
package app.camera.listeners2;

import android.net.Uri;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

import kotlin.jvm.internal.Intrinsics;

import app.post.PostCreationViewModel;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

public final class VideoResultHandler implements Consumer<VideoRecordEvent> {

  public final SelrevelCameraVideoFragment fragment;

  public VideoResultHandler(SelrevelCameraVideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(VideoRecordEvent event) {
    SelrevelCameraVideoFragment selrevelCameraVideoFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraVideoFragment, "this$0");
    if (!(event instanceof VideoRecordEvent.Start)) {
      if (event instanceof VideoRecordEvent.Finalize) {
        if (((VideoRecordEvent.Finalize) event).hasError()) {
          // A failed recording goes nowhere; the next tap records again.
          selrevelCameraVideoFragment.setRecording(false);
          return;
        }
        // Only the path of the output URI is parsed, so the stored Uri holds a bare file path
        // without a scheme.
        Uri uri = Uri.parse(((VideoRecordEvent.Finalize) event).getOutputResults().getOutputUri().getPath());
        Log.d("ffmpeg", String.valueOf(uri));
        // The URI is published before navigating, so it is already in the view model when the trim
        // destination opens.
        selrevelCameraVideoFragment.getViewModel().getVideoUri().setValue(uri);
        try {
          Intrinsics.checkParameterIsNotNull(selrevelCameraVideoFragment, "$this$findNavController");
          NavController controller = NavHostFragment.findNavController(selrevelCameraVideoFragment);
          Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
          controller.navigate(R.id.action_selrevelCameraVideoFragment_to_videoTrimFragment, null, null, null);
        } catch (IllegalArgumentException unused) {
        }
      }
    }
  }
}
