package app.camera.listeners2;

import android.content.Intent;
import android.view.View;

import com.selrevel.ui.camerax.SelrevelCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryClickListener implements View.OnClickListener {

  public final SelrevelCameraFragment fragment;

  public GalleryClickListener(SelrevelCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SelrevelCameraFragment selrevelCameraFragment = this.fragment;
    Intrinsics.checkNotNullParameter(selrevelCameraFragment, "this$0");
    // ACTION_PICK is limited to image MIME types. The result arrives at the callback registered
    // for galleryLauncher.
    Intent intent = new Intent("android.intent.action.PICK");
    intent.setType("image/*");
    selrevelCameraFragment.galleryLauncher.launch(intent, null);
  }
}
