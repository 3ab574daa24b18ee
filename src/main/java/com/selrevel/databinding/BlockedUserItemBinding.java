/*
 * Holds the views of one blocked_user_item row: the root ConstraintLayout plus two images and
 * three text views found by id. Inflation is always detached, followed by an optional manual
 * addView, and ends in bind. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. All fields are set once and never
 * change.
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

public final class BlockedUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named bagde after its view id R.id.bagde.
   */
  @NonNull
  public final ImageView bagde;

  @NonNull
  public final ImageView blockedUsersAvatar;

  @NonNull
  public final TextView blockedUsersUnblockButton;

  @NonNull
  public final TextView blockedUsersUsername;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView realName;

  /**
   * Private; instances come only from bind, after every view is found.
   */
  private BlockedUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bagde,
      @NonNull ImageView blockedUsersAvatar, @NonNull TextView blockedUsersUnblockButton,
      @NonNull TextView blockedUsersUsername, @NonNull ConstraintLayout constraint,
      @NonNull TextView realName) {
    this.rootView = rootView;
    this.bagde = bagde;
    this.blockedUsersAvatar = blockedUsersAvatar;
    this.blockedUsersUnblockButton = blockedUsersUnblockButton;
    this.blockedUsersUsername = blockedUsersUsername;
    this.constraint = constraint;
    this.realName = realName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.blocked_user_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedUserItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure message names it.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. Example: with both
      // bagde and real_name absent, the message names bagde.
      id = R.id.bagde;
      ImageView bagde = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bagde == null) {
        break missingId;
      }

      id = R.id.blocked_users_avatar;
      ImageView blockedUsersAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersAvatar == null) {
        break missingId;
      }

      id = R.id.blocked_users_unblock_button;
      TextView blockedUsersUnblockButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersUnblockButton == null) {
        break missingId;
      }

      id = R.id.blocked_users_username;
      TextView blockedUsersUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersUsername == null) {
        break missingId;
      }

      // Takes the root directly and leaves id unchanged, so this step can never be the one
      // reported.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // Last check; if it fails, id is real_name.
      id = R.id.real_name;
      TextView realName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraint.
      return new BlockedUserItemBinding((ConstraintLayout) rootView, bagde, blockedUsersAvatar,
          blockedUsersUnblockButton, blockedUsersUsername, constraint, realName);
    }
    // Reached only through break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
