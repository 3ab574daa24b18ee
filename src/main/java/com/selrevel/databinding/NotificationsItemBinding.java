/*
 * Gives typed access to the views of one notifications_item row: a ConstraintLayout root with a
 * date, a message image, post and profile images, and a text view. inflate creates the row and
 * passes it to bind. bind resolves the five children in a fixed order and stops at the first one
 * that is missing. The resulting object holds final references only; it never changes them.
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

public final class NotificationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imgPostNotif;

  @NonNull
  public final ImageView imgProfileNotif;

  @NonNull
  public final TextView tvNotifText;

  private NotificationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull ImageView imageMessage,
      @NonNull ImageView imgPostNotif, @NonNull ImageView imgProfileNotif,
      @NonNull TextView tvNotifText) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.imageMessage = imageMessage;
    this.imgPostNotif = imgPostNotif;
    this.imgProfileNotif = imgProfileNotif;
    this.tvNotifText = tvNotifText;
  }

  /**
   * This returns the same root that getRoot exposes as a plain View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();}

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself. Attaching is done separately,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemBinding bind(@NonNull View rootView) {
    // The root is cast once up front and reused as the container field.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;

    int id;
    // The lookups run date, image_message, img_post_notif, img_profile_notif, tv_notif_text. If
    // date is found but image_message is not, the block breaks with id equal to
    // R.id.image_message, and that name goes into the exception.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.img_post_notif;
      ImageView imgPostNotif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPostNotif == null) {
        break missingId;
      }

      id = R.id.img_profile_notif;
      ImageView imgProfileNotif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfileNotif == null) {
        break missingId;
      }

      id = R.id.tv_notif_text;
      TextView tvNotifText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifText == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as container, so both fields refer to the same
      // layout.
      return new NotificationsItemBinding((ConstraintLayout) rootView, rootView1, date,
          imageMessage, imgPostNotif, imgProfileNotif, tvNotifText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException, and the message carries the resource name from the lookup
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
