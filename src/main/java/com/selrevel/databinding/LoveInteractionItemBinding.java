/*
 * Declares typed handles for the nine views of a love interaction list item, plus static entry
 * points to inflate or bind the layout. The views include a profile image, a username, a love icon
 * with its count, and paired follow and unfollow buttons with labels. The short overloads read the
 * shared mapper and delegate with a null component to the deprecated overloads. Those call the
 * base bind or inflateInternal with this layout id and cast the result.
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
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class LoveInteractionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonFollow;

  @NonNull
  public final ImageView buttonUnfollow;

  @NonNull
  public final TextView loveCount;

  @NonNull
  public final ImageView loveIcon;

  @NonNull
  public final ConstraintLayout loveInteractionItemContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textUnfollow;

  @NonNull
  public final TextView username;

  public LoveInteractionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonFollow, ImageView buttonUnfollow, TextView loveCount, ImageView loveIcon,
      ConstraintLayout loveInteractionItemContainer, ImageView profileImage, TextView textFollow,
      TextView textUnfollow, TextView username) {
    // The nine views are stored in parameter order. Several share a type; for example,
    // buttonFollow and buttonUnfollow are both ImageView, so swapping them in a subclass would
    // compile and bind the wrong button.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFollow = buttonFollow;
    this.buttonUnfollow = buttonUnfollow;
    this.loveCount = loveCount;
    this.loveIcon = loveIcon;
    this.loveInteractionItemContainer = loveInteractionItemContainer;
    this.profileImage = profileImage;
    this.textFollow = textFollow;
    this.textUnfollow = textUnfollow;
    this.username = username;
  }

  @NonNull
  public static LoveInteractionItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LoveInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated overload with no parent and attachToRoot false, so the item is
    // created detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LoveInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LoveInteractionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating one. The cast relies on the
    // base bind returning this binding type.
    return (LoveInteractionItemBinding)bind(component, view, R.layout.love_interaction_item);
  }

  @Deprecated
  @NonNull
  public static LoveInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoveInteractionItemBinding)inflateInternal(inflater, R.layout.love_interaction_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoveInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (LoveInteractionItemBinding)inflateInternal(inflater, R.layout.love_interaction_item, null, false, component);
  }
}
