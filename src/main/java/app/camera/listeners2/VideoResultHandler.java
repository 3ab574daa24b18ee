package app.camera.listeners2;

import android.net.Uri;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

import kotlin.jvm.internal.Intrinsics;

import app.post.PostCreationViewModel;

import r.e.d.q1;

/**
 * Handles recording events for the video fragment; only q1.a acts.
 */
public final class VideoResultHandler implements r.k.k.a {

  public final SelrevelCameraVideoFragment fragment;

  public VideoResultHandler(SelrevelCameraVideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override // r.k.k.a
  public final void accept(Object obj) {
    SelrevelCameraVideoFragment selrevelCameraVideoFragment = this.fragment;
    q1 event = (q1) obj;
    String[] requiredPermissions = SelrevelCameraVideoFragment.REQUIRED_PERMISSIONS;
    Intrinsics.checkNotNullParameter(selrevelCameraVideoFragment, "this$0");
    if (!(event instanceof q1.d)) {
      if (event instanceof q1.a) {
        Uri uri = Uri.parse(((q1.a) event).b.a().getPath());
        Log.d("ffmpeg", String.valueOf(uri));
        ((PostCreationViewModel) selrevelCameraVideoFragment.viewModel.getValue()).videoUri.m(uri);
        // videoUri is set in the view model before navigating, so it is already in place when the
        // trim fragment opens.
        try {
          Intrinsics.checkParameterIsNotNull(selrevelCameraVideoFragment, "$this$findNavController");
          NavController controller = NavHostFragment.findNavController(selrevelCameraVideoFragment);
          Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
          // navigate throws IllegalArgumentException when the action is not valid from the current
          // destination, such as after an earlier navigation. That case is silently dropped.
          controller.navigate(R.id.action_selrevelCameraVideoFragment_to_videoTrimFragment, null, null, null);
        } catch (IllegalArgumentException unused) {
        }
      }
    }
  }
}
