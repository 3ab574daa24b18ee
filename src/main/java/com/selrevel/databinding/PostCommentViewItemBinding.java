/*
 * Gives typed access to the 27 views of post_comment_view_item. These include a SwipeRevealLayout
 * with an end menu of reply, pin, report and delete icons, a main container with the user image,
 * name and comment text, and counters for loves, replies and post time. The constructor stores the
 * views a subclass supplies. The static factories inflate or bind this layout through ViewDataBinding
 * and cast the result. The overloads without a component forward null to the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.selrevel.R;
import com.selrevel.utils.customviews.CustomViewUser;

/**
 * Data bindings for post_comment_view_item.xml
 */
public abstract class PostCommentViewItemBinding extends ViewDataBinding {

  /**
   * All 27 fields are final and set only in the constructor. They are declared in alphabetical
   * order, which is also the constructor's parameter order.
   */
  public final View botomDivider;
  public final View botomDividerSpacer;
  public final TextView commentDisclaimer;
  public final ImageView commentPinned;
  /**
   * The field has the app's CustomViewUser type, not a platform widget type, so code reading it
   * gets that class's own methods.
   */
  public final CustomViewUser commentsCustomViewUserName;
  /**
   * The container and mainContainer fields hold two different views: the subclass fills container
   * from slot 0 and mainContainer from slot 10.
   */
  public final ConstraintLayout container;
  public final ImageView delete;
  public final LinearLayout endMenu;
  public final RelativeLayout infoContainer;
  public final ImageView loveImage;
  public final TextView lovesQty;
  public final TextView lovesTitle;
  public final ConstraintLayout mainContainer;
  public final ImageView pin;
  public final TextView postTime;
  public final TextView postUsernameComment;
  public final View replaySeparator;
  public final TextView reply;
  public final ImageView replyExtra;
  public final TextView replyLeft;
  public final ImageView report;
  /**
   * The field has the library's SwipeRevealLayout type, so callers can use its own methods without
   * a cast.
   */
  public final SwipeRevealLayout swipeRevealLayout;
  public final ImageView userEmpty;
  public final ImageView userImage;
  /**
   * The view, view2 and view3 fields are plain View objects taken from the layout ids of the same
   * names.
   */
  public final View view;
  public final View view2;
  public final View view3;

  /**
   * Many arguments share a type (seven ImageView, eight TextView, five View), so passing two
   * same-typed views in swapped order compiles and silently fills the wrong fields. Keep the
   * alphabetical order in step with the field list.
   */
  public PostCommentViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View botomDivider, View botomDividerSpacer, TextView commentDisclaimer,
      ImageView commentPinned, CustomViewUser commentsCustomViewUserName,
      ConstraintLayout container, ImageView delete, LinearLayout endMenu,
      RelativeLayout infoContainer, ImageView loveImage, TextView lovesQty, TextView lovesTitle,
      ConstraintLayout mainContainer, ImageView pin, TextView postTime, TextView postUsernameComment,
      View replaySeparator, TextView reply, ImageView replyExtra, TextView replyLeft,
      ImageView report, SwipeRevealLayout swipeRevealLayout, ImageView userEmpty,
      ImageView userImage, View view, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botomDivider = botomDivider;
    this.botomDividerSpacer = botomDividerSpacer;
    this.commentDisclaimer = commentDisclaimer;
    this.commentPinned = commentPinned;
    this.commentsCustomViewUserName = commentsCustomViewUserName;
    this.container = container;
    this.delete = delete;
    this.endMenu = endMenu;
    this.infoContainer = infoContainer;
    this.loveImage = loveImage;
    this.lovesQty = lovesQty;
    this.lovesTitle = lovesTitle;
    this.mainContainer = mainContainer;
    this.pin = pin;
    this.postTime = postTime;
    this.postUsernameComment = postUsernameComment;
    this.replaySeparator = replaySeparator;
    this.reply = reply;
    this.replyExtra = replyExtra;
    this.replyLeft = replyLeft;
    this.report = report;
    this.swipeRevealLayout = swipeRevealLayout;
    this.userEmpty = userEmpty;
    this.userImage = userImage;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  public static PostCommentViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes null as the component and leaves root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PostCommentViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A result of another binding type makes this cast throw ClassCastException; null passes
    // through.
    return (PostCommentViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_comment_view_item, root, attachToRoot, component);
  }

  public static PostCommentViewItemBinding inflate(LayoutInflater inflater) {
    // The only two-argument match is (LayoutInflater, Object), so this inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PostCommentViewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated without a parent, so it is not attached by this call.
    return (PostCommentViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_comment_view_item, null, false, component);
  }

  /**
   *  Binds this binding to the view hierarchy passed in.
   *
   * @param view The root of the view hierarchy to acquire components from.
   *
   * @return A component containing all the views our binding has.
   */
  public static PostCommentViewItemBinding bind(View view) {
    // Forwards to the deprecated bind with a null component.
    return bind(view, null);
  }

  /**
   *  Binds this binding to the view hierarchy passed in.
   *
   * @param view The root of the view hierarchy to acquire components from.
   * @param component A component to associate with the inner views.
   *
   * @return A component containing all the views our binding has.
   */
  @Deprecated
  public static PostCommentViewItemBinding bind(View view, Object component) {
    // ViewDataBinding.bind expects the component first, then the view, then this layout's id.
    return (PostCommentViewItemBinding) ViewDataBinding.bind(component, view, R.layout.post_comment_view_item);
  }
}
