/*
 * Declares the typed view fields for the chat row of another user's message, from the outer
 * container and avatar to the like animation, like count, muted and unmuted film panels, and the
 * message and timestamp text. Every inflate overload ends in inflateInternal with
 * R.layout.item_chatroom_other_message, and bind ends in the inherited three-argument bind with
 * that same layout. Each result is cast to this abstract type, so it has to be an instance of a
 * subclass such as the Impl. The non-deprecated overloads only fill in null for the component and
 * delegate.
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

public abstract class ItemChatroomOtherMessageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFilmMuted;

  @NonNull
  public final ConstraintLayout clFilmUnMuted;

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
   * Each view is passed in by the subclass after mapping; component, view and localFieldCount go
   * unchanged to the superclass constructor before any field is set.
   */
  public ItemChatroomOtherMessageBinding(Object component, View view, int localFieldCount,
      ConstraintLayout clContainer, ConstraintLayout clFilmMuted, ConstraintLayout clFilmUnMuted,
      LinearLayoutCompat clTextContainer, ImageView ivAvatar, LottieAnimationView lottieLove,
      ImageView love, TextView loveQty, RelativeLayout relativeLottie, TextView tvMessage,
      TextView tvTimestamp) {
    super(component, view, localFieldCount);
    this.clContainer = clContainer;
    this.clFilmMuted = clFilmMuted;
    this.clFilmUnMuted = clFilmUnMuted;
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
  public static ItemChatroomOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as the second argument, this resolves to the (inflater, Object component)
    // overload, so the row is inflated with no parent, not attached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemChatroomOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatroomOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemChatroomOtherMessageBinding) inflateInternal(inflater, R.layout.item_chatroom_other_message, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatroomOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatroomOtherMessageBinding) inflateInternal(inflater, R.layout.item_chatroom_other_message, null, false, component);
  }

  @NonNull
  public static ItemChatroomOtherMessageBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemChatroomOtherMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives component first and view second, the reverse of this method's
    // parameters.
    return (ItemChatroomOtherMessageBinding)bind(component, view, R.layout.item_chatroom_other_message);
  }
}
