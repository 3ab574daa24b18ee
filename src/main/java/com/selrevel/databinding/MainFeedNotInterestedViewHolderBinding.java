/*
 * Binds the feed's not-interested item layout. inflate builds the view tree from
 * R.layout.main_feed_not_interested_view_holder and passes it to bind, which looks up thirteen
 * required child views by id and stores them in final fields. Two ConstraintLayout groups,
 * preThanksView and thanksView, each come with their own title, description, undo and icon fields.
 * Unlike the data-binding classes here, it has no dirty state and no rebind step; it only holds
 * view references, with the FrameLayout returned by getRoot as the root.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;


public final class MainFeedNotInterestedViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notInterestedContent;

  @NonNull
  public final ImageView notInterestedContentIcon;

  @NonNull
  public final TextView notInterestedDescription;

  @NonNull
  public final TextView notInterestedThanksDescription;

  @NonNull
  public final ImageView notInterestedThanksIcon;

  @NonNull
  public final TextView notInterestedThanksTitle;

  @NonNull
  public final TextView notInterestedThanksUndo;

  @NonNull
  public final TextView notInterestedTitle;

  @NonNull
  public final TextView notInterestedUndo;

  @NonNull
  public final TextView notInterestedUser;

  @NonNull
  public final ImageView notInterestedUserIcon;

  @NonNull
  public final ConstraintLayout preThanksView;

  @NonNull
  public final ConstraintLayout thanksView;

  /**
   * The constructor is private, so instances come only from bind, which passes a view here only
   * after finding it.
   */
  private MainFeedNotInterestedViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notInterestedContent, @NonNull ImageView notInterestedContentIcon,
      @NonNull TextView notInterestedDescription,
      @NonNull TextView notInterestedThanksDescription, @NonNull ImageView notInterestedThanksIcon,
      @NonNull TextView notInterestedThanksTitle, @NonNull TextView notInterestedThanksUndo,
      @NonNull TextView notInterestedTitle, @NonNull TextView notInterestedUndo,
      @NonNull TextView notInterestedUser, @NonNull ImageView notInterestedUserIcon,
      @NonNull ConstraintLayout preThanksView, @NonNull ConstraintLayout thanksView) {
    this.rootView = rootView;
    this.notInterestedContent = notInterestedContent;
    this.notInterestedContentIcon = notInterestedContentIcon;
    this.notInterestedDescription = notInterestedDescription;
    this.notInterestedThanksDescription = notInterestedThanksDescription;
    this.notInterestedThanksIcon = notInterestedThanksIcon;
    this.notInterestedThanksTitle = notInterestedThanksTitle;
    this.notInterestedThanksUndo = notInterestedThanksUndo;
    this.notInterestedTitle = notInterestedTitle;
    this.notInterestedUndo = notInterestedUndo;
    this.notInterestedUser = notInterestedUser;
    this.notInterestedUserIcon = notInterestedUserIcon;
    this.preThanksView = preThanksView;
    this.thanksView = thanksView;
  }

  /**
   * Returns the same FrameLayout that bind cast from its argument; this is the view a caller
   * attaches or hands to a holder.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFeedNotInterestedViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not applied, and the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFeedNotInterestedViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build matching LayoutParams, and attaching is done
    // separately below. Because of that, the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.main_feed_not_interested_view_holder, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFeedNotInterestedViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id of the view
    // that was not found. The labeled block lets all thirteen checks share the single failure path
    // after it instead of each one throwing.
    missingId: {
      id = R.id.not_interested_content;
      TextView notInterestedContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedContent == null) {
        break missingId;
      }

      id = R.id.not_interested_content_icon;
      ImageView notInterestedContentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedContentIcon == null) {
        break missingId;
      }

      id = R.id.not_interested_description;
      TextView notInterestedDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedDescription == null) {
        break missingId;
      }

      id = R.id.not_interested_thanks_description;
      TextView notInterestedThanksDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedThanksDescription == null) {
        break missingId;
      }

      id = R.id.not_interested_thanks_icon;
      ImageView notInterestedThanksIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedThanksIcon == null) {
        break missingId;
      }

      id = R.id.not_interested_thanks_title;
      TextView notInterestedThanksTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedThanksTitle == null) {
        break missingId;
      }

      id = R.id.not_interested_thanks_undo;
      TextView notInterestedThanksUndo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedThanksUndo == null) {
        break missingId;
      }

      id = R.id.not_interested_title;
      TextView notInterestedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedTitle == null) {
        break missingId;
      }

      id = R.id.not_interested_undo;
      TextView notInterestedUndo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedUndo == null) {
        break missingId;
      }

      id = R.id.not_interested_user;
      TextView notInterestedUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedUser == null) {
        break missingId;
      }

      id = R.id.not_interested_user_icon;
      ImageView notInterestedUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedUserIcon == null) {
        break missingId;
      }

      id = R.id.pre_thanks_view;
      ConstraintLayout preThanksView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (preThanksView == null) {
        break missingId;
      }

      id = R.id.thanks_view;
      ConstraintLayout thanksView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thanksView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the layout root to be a
      // FrameLayout; any other root type throws ClassCastException here.
      return new MainFeedNotInterestedViewHolderBinding((FrameLayout) rootView,
          notInterestedContent, notInterestedContentIcon, notInterestedDescription,
          notInterestedThanksDescription, notInterestedThanksIcon, notInterestedThanksTitle,
          notInterestedThanksUndo, notInterestedTitle, notInterestedUndo, notInterestedUser,
          notInterestedUserIcon, preThanksView, thanksView);
    }
    // For example, if only thanksView is absent, id still holds R.id.thanks_view, so
    // getResourceName yields that view's full package:type/name rather than an earlier view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure throws instead of returning a partly built binding, so a caller never receives a
    // binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
