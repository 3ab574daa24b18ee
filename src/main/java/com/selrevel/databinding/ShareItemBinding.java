/*
 * Holds typed references to the six views of the share_item layout: a ConstraintLayout root, two
 * images, a RadioButton and two text views. Static factories create or attach the holder. The
 * overloads without a component read DataBindingUtil's mapper and forward with a null component. The deprecated
 * overloads pass R.layout.share_item to ViewDataBinding.inflateInternal or bind and cast the result to this
 * type. The fields are final, so the views a holder refers to never change after construction.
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

public abstract class ShareItemBinding extends ViewDataBinding {

  /**
   * Root container of the layout; ShareItemBindingImpl supplies it from bindings[0].
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageVerified;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final TextView textName;

  /**
   * Argument order is constraint, imageProfile, imageVerified, radioButton, textBio, textName. The
   * Impl subclass maps its binding slots into this order, so a change here must be matched there.
   */
  public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView imageProfile, ImageView imageVerified,
      RadioButton radioButton, TextView textBio, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.imageProfile = imageProfile;
    this.imageVerified = imageVerified;
    this.radioButton = radioButton;
    this.textBio = textBio;
    this.textName = textName;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned for R.layout.share_item is not a
    // ShareItemBinding.
    return ((ShareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_item, root, attachToRoot, component));
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so nothing here adds the inflated root to any view
    // group.
    return ((ShareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_item, null, false, component));
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view; the one-argument bind reaches here with a null
    // component.
    return (ShareItemBinding)bind(component, view, R.layout.share_item);
  }
}
