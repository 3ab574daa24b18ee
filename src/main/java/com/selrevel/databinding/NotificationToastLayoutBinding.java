/*
 * Gives typed access to the notification_toast_layout views, a ConstraintLayout root with an image
 * and a text child. inflate builds the view tree and then always goes through bind. bind looks up
 * each required child by id and throws if one is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class NotificationToastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customToastContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private NotificationToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToastContainer, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static NotificationToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();}

  @NonNull
  public static NotificationToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false keeps the returned view as the layout root
    // instead of the parent. The parent is added to explicitly below.
    View root = inflater.inflate(R.layout.notification_toast_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToastLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails with ClassCastException before any lookup.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so when break leaves the block, id still names the first view
    // that was missing.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root serves as both rootView and customToastContainer.
      return new NotificationToastLayoutBinding((ConstraintLayout) rootView, rootView1, image, text
          );
    }
    // This turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
