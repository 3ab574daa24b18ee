/*
 * Moves from the camera fragment to the media picker fragment on click. It finds the NavController
 * through the fragment's navigation host and navigates with the camera-to-picker action, passing
 * no arguments, options or extras. navigate throws IllegalArgumentException when the current
 * destination has no such action.
 */
package app.camera.listeners2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.ui.camerax.SelrevelCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPickerClickListener implements View.OnClickListener {

  public final SelrevelCameraFragment fragment;

  public MediaPickerClickListener(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    Intrinsics.checkParameterIsNotNull(selrevelCameraFragment, "$this$findNavController");
    NavController controller = NavHostFragment.findNavController(selrevelCameraFragment);
    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
    controller.navigate(R.id.action_selrevelCameraFragment_to_mediaPickerFragment, null, null, null);
  }
}
