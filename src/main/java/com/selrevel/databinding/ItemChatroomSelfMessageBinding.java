/*
 * Declares the typed view fields for the chat row of the user's own message: container, avatar,
 * like animation, like icon and count, and message and timestamp text, without the muted and
 * unmuted film panels of the other-message row. Every inflate overload ends in inflateInternal
 * with R.layout.item_chatroom_self_message, and bind ends in the inherited three-argument bind
 * with that layout; each result is cast to this abstract type. The non-deprecated overloads only
 * supply a null component and delegate.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public abstract class ItemChatroomSelfMessageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayoutCompat clTextContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LottieAnimationView lottieLove;

  @NonNull
  public final ImageView love;

  @NonNull
  public final TextView loveQty;

  @NonNull
  public final RelativeLayout relativeLottie;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Parameter order fixes how the subclass must pass its cast views; the superclass gets
   * component, view and localFieldCount before any field is assigned.
   */
  public ItemChatroomSelfMessageBinding(Object component, View view, int localFieldCount,
      ConstraintLayout clContainer, LinearLayoutCompat clTextContainer, ImageView ivAvatar,
      LottieAnimationView lottieLove, ImageView love, TextView loveQty,
      RelativeLayout relativeLottie, TextView tvMessage, TextView tvTimestamp) {
    super(component, view, localFieldCount);
    this.clContainer = clContainer;
    this.clTextContainer = clTextContainer;
    this.ivAvatar = ivAvatar;
    this.lottieLove = lottieLove;
    this.love = love;
    this.loveQty = loveQty;
    this.relativeLottie = relativeLottie;
    this.tvMessage = tvMessage;
    this.tvTimestamp = tvTimestamp;
  }

  @NonNull
  public static ItemChatroomSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object component) overload, giving no parent, no attachment and a
    // null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemChatroomSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatroomSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed through to inflateInternal rather than handled here.
    return (ItemChatroomSelfMessageBinding) inflateInternal(inflater, R.layout.item_chatroom_self_message, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatroomSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatroomSelfMessageBinding) inflateInternal(inflater, R.layout.item_chatroom_self_message, null, false, component);
  }

  @NonNull
  public static ItemChatroomSelfMessageBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemChatroomSelfMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order flips here: the inherited bind takes component before view.
    return (ItemChatroomSelfMessageBinding)bind(component, view, R.layout.item_chatroom_self_message);
  }
}
