/*
 * Gives typed access to the reset alert's root row and its discard and cancel texts; inflate
 * builds the view tree from the layout, and bind resolves each child once, so callers read fields
 * instead of looking views up.
 */
package com.fenriro.sdk.cameraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrevel.R;

/**
 * View binding of camera_reset_gallery_dialog (the gallery-session reset alert), as the
 * view-binding generator writes it: bind looks each view up by id and fails on a missing one.
 */
public final class CameraResetGalleryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView alertDiscardButton;
  @NonNull
  public final TextView alertCancelButton;

  private CameraResetGalleryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDiscardButton, @NonNull TextView alertCancelButton) {
    this.rootView = rootView;
    this.alertDiscardButton = alertDiscardButton;
    this.alertCancelButton = alertCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraResetGalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so bind always gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.camera_reset_gallery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraResetGalleryDialogBinding bind(@NonNull View rootView) {
    // id always holds the lookup being tried, so after a break it names the child that was
    // missing.
    int id = R.id.alertDiscardButton;
    missing: {
      TextView alertDiscardButton = ViewBindings.findChildViewById(rootView, id);
      if (alertDiscardButton == null) break missing;
      id = R.id.alertCancelButton;
      TextView alertCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelButton == null) break missing;
      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new CameraResetGalleryDialogBinding((LinearLayout) rootView, alertDiscardButton,
          alertCancelButton);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
