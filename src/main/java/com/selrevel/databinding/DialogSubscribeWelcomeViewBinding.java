/*
 * Binds dialog_subscribe_welcome_view through plain view binding, without data binding. It
 * inflates the layout, finds the description, title and unlock image by id, and wraps them
 * together with the ConstraintLayout root. inflate always delegates to bind, so the same lookup
 * runs whether the tree is new or supplied by a caller. There is no dirty state or rebinding; the
 * object is a fixed set of view references.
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

public final class DialogSubscribeWelcomeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subscribeDescription;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final ImageView unlockImage;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private DialogSubscribeWelcomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscribeDescription, @NonNull TextView subscribeTitle,
      @NonNull ImageView unlockImage) {
    this.rootView = rootView;
    this.subscribeDescription = subscribeDescription;
    this.subscribeTitle = subscribeTitle;
    this.unlockImage = unlockImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeWelcomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which gives the root parent's layout params, then
   * adds it by hand. Passing attachToParent as true therefore requires a non-null parent, or
   * addView throws.
   */
  @NonNull
  public static DialogSubscribeWelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first, so when a lookup fails, id names the view that was missing.
   * A null result exits the labeled block at once.
   */
  @NonNull
  public static DialogSubscribeWelcomeViewBinding bind(@NonNull View rootView) {
    // on the first missing child view, id holds the id that was looked up
    int id;
    missingId: {
      id = R.id.subscribe_description;
      TextView subscribeDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_description);
      if (subscribeDescription == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_title);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.unlock_image;
      ImageView unlockImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.unlock_image);
      if (unlockImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so only roots of
      // this layout are accepted.
      return new DialogSubscribeWelcomeViewBinding((ConstraintLayout) rootView, subscribeDescription,
          subscribeTitle, unlockImage);
    }
    // For example, if unlock_image is absent, the message ends with that id's full resource name
    // as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
