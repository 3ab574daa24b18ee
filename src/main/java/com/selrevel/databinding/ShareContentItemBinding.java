/*
 * Binds share_content_item, whose views include single and multiple avatar containers, profile and
 * verified images, a radio button, a checked-state image, and name and bio text. The twelve views
 * arrive through the constructor and are stored in final fields. Static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and bind overloads attach to an already inflated
 * view through ViewDataBinding.bind, each with this layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ShareContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatarContainer;

  @NonNull
  public final ConstraintLayout clMultipleAvatar;

  @NonNull
  public final ConstraintLayout clSingleAvatar;

  /**
   * The root container of the layout; the subclass reads it from slot 0.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageProfile1;

  @NonNull
  public final ImageView imageProfile2;

  @NonNull
  public final ImageView imageVerified;

  @NonNull
  public final ImageView ivCheckedState;

  /**
   * A RadioButton held alongside ivCheckedState; both are exposed, and the binding sets neither.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final TextView textName;

  /**
   * Parameter order is alphabetical by field name, and the subclass must follow it when passing
   * its slots.
   */
  public ShareContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatarContainer, ConstraintLayout clMultipleAvatar,
      ConstraintLayout clSingleAvatar, ConstraintLayout constraint, ImageView imageProfile,
      ImageView imageProfile1, ImageView imageProfile2, ImageView imageVerified,
      ImageView ivCheckedState, RadioButton radioButton, TextView textBio, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatarContainer = clAvatarContainer;
    this.clMultipleAvatar = clMultipleAvatar;
    this.clSingleAvatar = clSingleAvatar;
    this.constraint = constraint;
    this.imageProfile = imageProfile;
    this.imageProfile1 = imageProfile1;
    this.imageProfile2 = imageProfile2;
    this.imageVerified = imageVerified;
    this.ivCheckedState = ivCheckedState;
    this.radioButton = radioButton;
    this.textBio = textBio;
    this.textName = textName;
  }

  @NonNull
  public static ShareContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (LayoutInflater, Object) overload with a null component, so the view has no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ShareContentItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShareContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If inflateInternal produced a binding of another type, this cast would throw
    // ClassCastException.
    return (ShareContentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShareContentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_item, null, false, component);
  }

  public static ShareContentItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ShareContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order differs from this method's: component first, then view, then the layout id.
    return (ShareContentItemBinding)bind(component, view, R.layout.share_content_item);
  }
}
