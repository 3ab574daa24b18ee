/*
 * Each click flips the fragment's useRearCamera and then calls rebindCamera. The flag changes
 * first because FragmentCameraBindRunnable reads it to choose between the back and front selector.
 */
package app.camera.listeners2;

import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSwitchListener implements View.OnClickListener {

  public final SelrevelCameraFragment fragment;

  public CameraSwitchListener(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    selrevelCameraFragment.useRearCamera = !selrevelCameraFragment.useRearCamera;
    selrevelCameraFragment.rebindCamera();
  }
}
