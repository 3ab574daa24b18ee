/*
 * Runnable that tells the gallery button its permission is granted, but only when its context
 * already holds WRITE_EXTERNAL_STORAGE. Otherwise run returns without calling anything on the
 * button.
 */
package app.ui.buttons.actions;

import android.Manifest;

import app.editor.core.sdk.base.permission.PermissionHelper;

import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton;

public final class GalleryStoragePermissionAction implements Runnable {

  public final GalleryButton galleryButton;

  public GalleryStoragePermissionAction(GalleryButton galleryButton) {
    this.galleryButton = galleryButton;
  }

  @Override public final void run() {
    GalleryButton galleryButton = this.galleryButton;

    if (PermissionHelper.hasPermissions(galleryButton.getContext(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
      galleryButton.onGranted();
    }
  }
}
