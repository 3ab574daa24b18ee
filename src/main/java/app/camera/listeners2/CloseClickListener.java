/*
 * Closes the camera activity on any click by calling finish; nothing is stopped or saved here
 * first.
 */
package app.camera.listeners2;

import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {

  public final SelrevelCameraActivity activity;

  public CloseClickListener(SelrevelCameraActivity activity) {
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SelrevelCameraActivity selrevelCameraActivity = this.activity;
    Intrinsics.checkNotNullParameter(selrevelCameraActivity, "this$0");
    selrevelCameraActivity.finish();
  }
}
