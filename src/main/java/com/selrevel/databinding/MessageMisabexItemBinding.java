/*
 * Holds the six views of the message_misabex_item layout and offers static factories that either
 * bind a view that is already inflated or inflate the layout. The public entry points read
 * DataBindingUtil's mapper first. They then call their deprecated overloads with a null
 * component. Those overloads pass R.layout.message_misabex_item to the inherited bind or
 * inflateInternal and cast the result to this type, so the cast only holds if that lookup returns
 * a MessageMisabexItemBinding for this layout id.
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
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class MessageMisabexItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView misabexIcon;

  @NonNull
  public final ImageView liveAvatar;

  @NonNull
  public final CardView message;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView usernamePost;

  @NonNull
  public final TextView usernameSender;

  /**
   * Receives views that a subclass has already resolved and casts nothing itself. The fields are
   * final, so a holder keeps pointing at the same views for its whole life.
   */
  public MessageMisabexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView misabexIcon, ImageView liveAvatar, CardView message, ImageView previewImage,
      TextView usernamePost, TextView usernameSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.misabexIcon = misabexIcon;
    this.liveAvatar = liveAvatar;
    this.message = message;
    this.previewImage = previewImage;
    this.usernamePost = usernamePost;
    this.usernameSender = usernameSender;
  }

  @NonNull
  public static MessageMisabexItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MessageMisabexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the inherited bind returns for this layout id. The component may be null,
    // which is what the one-argument bind passes.
    return (MessageMisabexItemBinding)bind(component, view, R.layout.message_misabex_item);
  }

  @NonNull
  public static MessageMisabexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Forwards container and attachToParent unchanged, adding only a null component.
    return inflate(inflater, container, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static MessageMisabexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the same layout.
    return (MessageMisabexItemBinding)inflateInternal(inflater, R.layout.message_misabex_item, container, attachToParent, component);
  }

  @NonNull
  public static MessageMisabexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MessageMisabexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no container and attachToParent false, so this call never adds the inflated views to
    // a parent.
    return (MessageMisabexItemBinding)inflateInternal(inflater, R.layout.message_misabex_item, null, false, component);
  }
}
