/*
 * Binds the floating_direct_voide layout, a ConstraintLayout root holding two avatar images, a
 * microphone button inside its container, a room type icon, and text views for the room and user
 * names. inflate builds the tree detached, adds it to the parent when asked and calls bind, which
 * looks up each required child by id and stops at the first one that is absent. The root is
 * exposed twice, as rootView through getRoot and as floatingContainer.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class FloatingDirectVoideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatar2;

  /**
   * The same object as the root; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout floatingContainer;

  @NonNull
  public final ImageView microphoneBtn;

  @NonNull
  public final RelativeLayout microphoneContainer;

  @NonNull
  public final ImageView roomIconType;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView userName;

  private FloatingDirectVoideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatar2, @NonNull ConstraintLayout floatingContainer,
      @NonNull ImageView microphoneBtn, @NonNull RelativeLayout microphoneContainer,
      @NonNull ImageView roomIconType, @NonNull TextView roomName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.floatingContainer = floatingContainer;
    this.microphoneBtn = microphoneBtn;
    this.microphoneContainer = microphoneContainer;
    this.roomIconType = roomIconType;
    this.roomName = roomName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingDirectVoideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingDirectVoideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.floating_direct_voide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDirectVoideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set, for the error message.
    int id;
    // Lookups follow field order, so if both avatar2 and user_name are absent the error names
    // avatar2, the earlier one.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      // No lookup and no null check: the root view is cast and used as the container.
      ConstraintLayout floatingContainer = (ConstraintLayout) rootView;

      id = R.id.microphoneBtn;
      ImageView microphoneBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (microphoneBtn == null) {
        break missingId;
      }

      id = R.id.microphoneContainer;
      // The cast expects a RelativeLayout; changing that view's type in the layout means changing
      // this cast and the field with it.
      RelativeLayout microphoneContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (microphoneContainer == null) {
        break missingId;
      }

      id = R.id.room_icon_type;
      ImageView roomIconType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomIconType == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FloatingDirectVoideBinding((ConstraintLayout) rootView, avatar, avatar2,
          floatingContainer, microphoneBtn, microphoneContainer, roomIconType, roomName, userName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
