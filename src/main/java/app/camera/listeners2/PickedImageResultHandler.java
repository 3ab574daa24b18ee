package app.camera.listeners2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.ui.camerax.SelrevelCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PickedImageResultHandler implements r.a.n.a {

  public final SelrevelCameraFragment fragment;

  public PickedImageResultHandler(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override // r.a.n.a
  public final void a(Object obj) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    ActivityResult activityResult = (ActivityResult) obj;
    String[] requiredPermissions = SelrevelCameraFragment.REQUIRED_PERMISSIONS;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    // Only a -1 result (Activity.RESULT_OK) is handled, and cancels are ignored. A null Intent
    // passes null to handlePickedImage.
    if (activityResult.a_4 == -1) {
      Intent intent = activityResult.b;
      selrevelCameraFragment.handlePickedImage(intent == null ? null : intent.getData());
    }
  }
}
