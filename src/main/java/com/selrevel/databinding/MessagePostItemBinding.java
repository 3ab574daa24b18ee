/*
 * Holds the twenty views of message_post_item. These are the sender and post usernames, the
 * avatar, the preview image with its gradient, the description, an unlock area with its guideline,
 * an unlock button and a subscribe button, and a play-video area with its background, play icon
 * and watch text. Static factories bind an inflated view or inflate the layout. The non-deprecated
 * ones read DataBindingUtil's mapper and delegate with a null component. The deprecated ones pass
 * R.layout.message_post_item to the inherited bind or inflateInternal and cast the result to this
 * type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Declares only final view references and factories; any showing, hiding or click handling of
 * these views happens outside this class.
 */
public abstract class MessagePostItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrow;

  @NonNull
  public final ConstraintLayout constrainPlayVideo;

  @NonNull
  public final ConstraintLayout constrainUnlock;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fbBackground;

  @NonNull
  public final ImageView fbPlay;

  @NonNull
  public final TextView fbWatch;

  /**
   * guidelineUnlock is typed as a Guideline, not an ImageView or TextView, so subclasses must put
   * a Guideline in that slot or their cast fails.
   */
  @NonNull
  public final Guideline guidelineUnlock;

  @NonNull
  public final ImageView liveAvatar;

  @NonNull
  public final ImageView loveIconUnlock;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView previewImageGradient;

  @NonNull
  public final ConstraintLayout subscribeButton;

  @NonNull
  public final ImageView subscribeUnlock;

  @NonNull
  public final TextView subscribeUnlockText;

  @NonNull
  public final ConstraintLayout unlockButton;

  @NonNull
  public final TextView unlockText;

  @NonNull
  public final TextView usernamePost;

  @NonNull
  public final TextView usernameSender;

  /**
   * The parameters are in alphabetical order of field name. A subclass must pass each view in
   * exactly this position, because several neighbours share a type and a swap would still compile.
   * For example, subscribeButton and unlockButton are both ConstraintLayout.
   */
  public MessagePostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, ConstraintLayout constrainPlayVideo, ConstraintLayout constrainUnlock,
      TextView description, ImageView fbBackground, ImageView fbPlay, TextView fbWatch,
      Guideline guidelineUnlock, ImageView liveAvatar, ImageView loveIconUnlock,
      ConstraintLayout message, ImageView previewImage, ImageView previewImageGradient,
      ConstraintLayout subscribeButton, ImageView subscribeUnlock, TextView subscribeUnlockText,
      ConstraintLayout unlockButton, TextView unlockText, TextView usernamePost,
      TextView usernameSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.constrainPlayVideo = constrainPlayVideo;
    this.constrainUnlock = constrainUnlock;
    this.description = description;
    this.fbBackground = fbBackground;
    this.fbPlay = fbPlay;
    this.fbWatch = fbWatch;
    this.guidelineUnlock = guidelineUnlock;
    this.liveAvatar = liveAvatar;
    this.loveIconUnlock = loveIconUnlock;
    this.message = message;
    this.previewImage = previewImage;
    this.previewImageGradient = previewImageGradient;
    this.subscribeButton = subscribeButton;
    this.subscribeUnlock = subscribeUnlock;
    this.subscribeUnlockText = subscribeUnlockText;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
    this.usernamePost = usernamePost;
    this.usernameSender = usernameSender;
  }

  @NonNull
  public static MessagePostItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MessagePostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result for this layout id. The component is null when reached from
    // the one-argument bind.
    return (MessagePostItemBinding)bind(component, view, R.layout.message_post_item);
  }

  @NonNull
  public static MessagePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Forwards container and attachToParent unchanged with a null component.
    return inflate(inflater, container, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static MessagePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // container and attachToParent go to inflateInternal unchanged, with the layout id fixed to
    // message_post_item.
    return (MessagePostItemBinding)inflateInternal(inflater, R.layout.message_post_item, container, attachToParent, component);
  }

  @NonNull
  public static MessagePostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component to the overload below, which inflates without a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MessagePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null container and attachToParent false, so this call never attaches the inflated
    // views to a parent.
    return (MessagePostItemBinding)inflateInternal(inflater, R.layout.message_post_item, null, false, component);
  }
}
