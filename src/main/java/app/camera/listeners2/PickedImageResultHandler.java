/*
 * Passes a picked item's URI back to the camera fragment. On an OK result it takes the data URI
 * from the returned Intent and calls navigateAfterCapture with it, leaving the rest to the
 * fragment.
 */
package app.camera.listeners2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.ui.camerax.SelrevelCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PickedImageResultHandler implements ActivityResultCallback<ActivityResult> {

  public final SelrevelCameraFragment fragment;

  public PickedImageResultHandler(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(ActivityResult activityResult) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    // Only Activity.RESULT_OK is handled, and cancels are ignored. A null Intent
    // passes null to navigateAfterCapture.
    if (activityResult.getResultCode() == Activity.RESULT_OK) {
      Intent intent = activityResult.getData();
      // getData gives the URI the picker put on the Intent; an Intent that carries none also
      // yields null.
      selrevelCameraFragment.navigateAfterCapture(intent == null ? null : intent.getData());
    }
  }
}
