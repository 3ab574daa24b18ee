/*
 * Holds the twenty-four views of the user_stage_item layout as final fields: speaker image and
 * name, a reaction card, mute and love buttons, five Lottie love animations plus a multilove one,
 * and image-and-container pairs named love100, love500 and love1000. Static factories inflate the
 * layout or wrap an existing view, and each ends in a ViewDataBinding call keyed by
 * R.layout.user_stage_item and a cast to this abstract type. Non-deprecated overloads read
 * DataBindingUtil's mapper, then forward to deprecated overloads with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public abstract class UserStageItemBinding extends ViewDataBinding {
  /**
   * Like every view field here, set only in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView circleSpeaker;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final LottieAnimationView lottieLove;

  @NonNull
  public final LottieAnimationView lottieLove1;

  @NonNull
  public final LottieAnimationView lottieLove2;

  @NonNull
  public final LottieAnimationView lottieLove3;

  @NonNull
  public final LottieAnimationView lottieLove4;

  @NonNull
  public final LottieAnimationView lottieLoveMultilove;

  @NonNull
  public final ImageView love100;

  @NonNull
  public final ImageView love1000;

  /**
   * Declared before love100Container, so the constructor takes love1000Container first; callers
   * must follow this order, not the numeric one.
   */
  @NonNull
  public final RelativeLayout love1000Container;

  @NonNull
  public final RelativeLayout love100Container;

  @NonNull
  public final ImageView love500;

  @NonNull
  public final RelativeLayout love500Container;

  @NonNull
  public final ImageButton loveBtnUser;

  @NonNull
  public final ImageButton mutedMicIcon;

  @NonNull
  public final TextView reaction;

  @NonNull
  public final CardView reactionContainer;

  @NonNull
  public final RelativeLayout relativeLottie;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final ImageView speakerModIcon;

  @NonNull
  public final TextView speakerName;

  /**
   * Parameters run in field-declaration order, which is unrelated to the layout's id order. A
   * subclass must line each view up with its parameter, and because many parameters share a type
   * such as ImageView or LottieAnimationView, a misplaced argument would compile and cast without
   * error.
   */
  public UserStageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, ImageView circleSpeaker, ConstraintLayout container,
      RelativeLayout imageContainer, LottieAnimationView lottieLove,
      LottieAnimationView lottieLove1, LottieAnimationView lottieLove2,
      LottieAnimationView lottieLove3, LottieAnimationView lottieLove4,
      LottieAnimationView lottieLoveMultilove, ImageView love100, ImageView love1000,
      RelativeLayout love1000Container, RelativeLayout love100Container, ImageView love500,
      RelativeLayout love500Container, ImageButton loveBtnUser, ImageButton mutedMicIcon,
      TextView reaction, CardView reactionContainer, RelativeLayout relativeLottie,
      ImageView speakerImage, ImageView speakerModIcon, TextView speakerName) {
    // _localFieldCount goes to ViewDataBinding; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.circleSpeaker = circleSpeaker;
    this.container = container;
    this.imageContainer = imageContainer;
    this.lottieLove = lottieLove;
    this.lottieLove1 = lottieLove1;
    this.lottieLove2 = lottieLove2;
    this.lottieLove3 = lottieLove3;
    this.lottieLove4 = lottieLove4;
    this.lottieLoveMultilove = lottieLoveMultilove;
    this.love100 = love100;
    this.love1000 = love1000;
    this.love1000Container = love1000Container;
    this.love100Container = love100Container;
    this.love500 = love500;
    this.love500Container = love500Container;
    this.loveBtnUser = loveBtnUser;
    this.mutedMicIcon = mutedMicIcon;
    this.reaction = reaction;
    this.reactionContainer = reactionContainer;
    this.relativeLottie = relativeLottie;
    this.speakerImage = speakerImage;
    this.speakerModIcon = speakerModIcon;
    this.speakerName = speakerName;
  }

  @NonNull
  public static UserStageItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Forwards with a null component, with root and attachToRoot passing through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static UserStageItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot,
     @Nullable final Object component) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding for a different layout.
    return (UserStageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_stage_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserStageItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static UserStageItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final Object component) {
    return (UserStageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_stage_item, null, false, component);
  }

  public static UserStageItemBinding bind(@NonNull final View view) {
    // view should be a root inflated from user_stage_item, the layout id passed to
    // ViewDataBinding.bind below.
    return bind(view, null);
  }

  @Deprecated
  public static UserStageItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Any component given here reaches ViewDataBinding.bind, while the plain bind overload always
    // passes null.
    return (UserStageItemBinding) ViewDataBinding.bind(component, view, R.layout.user_stage_item);
  }
}
