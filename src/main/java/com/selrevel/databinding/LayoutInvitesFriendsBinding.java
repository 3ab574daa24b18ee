/*
 * Holds the views of the layout_invites_friends layout: a LinearLayoutCompat root with a card, two
 * AppCompatImageViews and two TextViews. Both inflate overloads end in bind, which looks up each
 * child by id. It builds the binding only when all five are found and otherwise throws. getRoot
 * returns the root that bind cast to LinearLayoutCompat.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class LayoutInvitesFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvInviteFriends;

  @NonNull
  public final AppCompatImageView ivInviteFriends;

  @NonNull
  public final AppCompatImageView ivInviteFriendsClose;

  @NonNull
  public final TextView tvInviteFriendsDescription;

  @NonNull
  public final TextView tvInviteFriendsTitle;

  private LayoutInvitesFriendsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvInviteFriends, @NonNull AppCompatImageView ivInviteFriends,
      @NonNull AppCompatImageView ivInviteFriendsClose,
      @NonNull TextView tvInviteFriendsDescription, @NonNull TextView tvInviteFriendsTitle) {
    this.rootView = rootView;
    this.cvInviteFriends = cvInviteFriends;
    this.ivInviteFriends = ivInviteFriends;
    this.ivInviteFriendsClose = ivInviteFriendsClose;
    this.tvInviteFriendsDescription = tvInviteFriendsDescription;
    this.tvInviteFriendsTitle = tvInviteFriendsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitesFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvitesFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout parameters and the view is added by hand below. A null parent with
    // attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_invites_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvitesFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a lookup returns null, the break leaves id
    // naming the first missing view in this order, and the throw below reports that resource name.
    missingId: {
      id = R.id.cvInviteFriends;
      CardView cvInviteFriends = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvInviteFriends == null) {
        break missingId;
      }

      id = R.id.ivInviteFriends;
      AppCompatImageView ivInviteFriends = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.ivInviteFriendsClose;
      AppCompatImageView ivInviteFriendsClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriendsClose == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsDescription;
      TextView tvInviteFriendsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsDescription == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsTitle;
      TextView tvInviteFriendsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // given root is not a LinearLayoutCompat.
      return new LayoutInvitesFriendsBinding((LinearLayoutCompat) rootView, cvInviteFriends,
          ivInviteFriends, ivInviteFriendsClose, tvInviteFriendsDescription, tvInviteFriendsTitle);
    }
    // For example, if the close icon is absent, id still holds R.id.ivInviteFriendsClose and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
