/*
 * Wraps an inflated subscription_item_view layout, a ConstraintLayout root with avatar and badge
 * images, a card and four text views, in a final holder whose fields are set once in the private
 * constructor. inflate turns the layout resource into a view and hands it to bind, which looks up
 * each child by id and either returns the holder or throws, naming the first id it could not find.
 * getRoot and getRootLayout return the same root object.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class SubscriptionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBadge;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root view: bind assigns the cast root here rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView renewLabel;

  @NonNull
  public final TextView unsubscribeButton;

  @NonNull
  public final TextView username;

  private SubscriptionItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBadge, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull TextView name, @NonNull TextView renewLabel,
      @NonNull TextView unsubscribeButton, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBadge = avatarBadge;
    this.cardView = cardView;
    this.container = container;
    this.name = name;
    this.renewLabel = renewLabel;
    this.unsubscribeButton = unsubscribeButton;
    this.username = username;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout parameters
    // and the call returns the new root; the view is added afterwards. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemViewBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, reported if it is missing
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the id of
    // the missing view; if avatar and avatar_badge are found but card_view is not, id holds
    // R.id.card_view and the exception names that resource.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      ImageView avatarBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_badge);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException; id is
      // not updated because the root cannot be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.renew_label;
      TextView renewLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.renew_label);
      if (renewLabel == null) {
        break missingId;
      }

      id = R.id.unsubscribe_button;
      TextView unsubscribeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.unsubscribe_button);
      if (unsubscribeButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, R.id.username);
      if (username == null) {
        break missingId;
      }

      return new SubscriptionItemViewBinding((ConstraintLayout) rootView, avatar, avatarBadge,
          cardView, container, name, renewLabel, unsubscribeButton, username);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
