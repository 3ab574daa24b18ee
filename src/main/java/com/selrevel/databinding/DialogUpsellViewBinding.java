/*
 * Holds the upsell dialog's views as public final fields set once in the constructor: two image
 * views (avatar and image), a guideline, subscribe and unlock texts, title, description and the
 * root container. Static helpers create a binding in one of two ways. They either inflate
 * dialog_upsell_view through ViewDataBinding.inflateInternal or wrap an existing view through the
 * inherited bind. The short overloads read DataBindingUtil's mapper and then delegate to the
 * deprecated ones with a null component.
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

public abstract class DialogUpsellViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * Typed as the ConstraintLayout Guideline, so it positions other views rather than showing
   * content of its own.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView unlock;

  @NonNull
  public final TextView upsellDescription;

  @NonNull
  public final TextView upsellTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Takes avatar before container, matching what the subclass passes: slot 4 first, then slot 0.
   */
  public DialogUpsellViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView avatar, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull TextView subscribe,
      @NonNull TextView unlock, @NonNull TextView upsellDescription, @NonNull TextView upsellTitle) {
    super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
    this.avatar = avatar;
    this.guideline = guideline;
    this.image = image;
    this.subscribe = subscribe;
    this.unlock = unlock;
    this.upsellDescription = upsellDescription;
    this.upsellTitle = upsellTitle;
  }

  @NonNull
  public static DialogUpsellViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogUpsellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument inflate, which inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Nullable
  public static DialogUpsellViewBinding bind(@NonNull View root) {
    // May return null; a null result from the inherited bind passes the cast unchanged.
    return bind(root, null);
  }

  @Deprecated
  @NonNull
  public static DialogUpsellViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogUpsellViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upsell_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpsellViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogUpsellViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upsell_view, null, false, component);
  }

  @Deprecated
  @Nullable
  public static DialogUpsellViewBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast throws ClassCastException if the inherited bind returns a binding of another type
    // for this view.
    return (DialogUpsellViewBinding)bind(component, root, R.layout.dialog_upsell_view);
  }
}
