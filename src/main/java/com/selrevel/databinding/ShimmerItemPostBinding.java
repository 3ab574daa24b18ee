/*
 * Exposes the single ShimmerFrameLayout, named image, of the shimmer_item_post layout and provides
 * static factories for the holder. The overloads without a component read DataBindingUtil's mapper and forward with a
 * null component. The deprecated overloads pass R.layout.shimmer_item_post to ViewDataBinding.inflateInternal
 * or bind and cast the result. The layout's root is held only by the Impl subclass.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public abstract class ShimmerItemPostBinding extends ViewDataBinding {

  /**
   * Filled by ShimmerItemPostBindingImpl from bindings[1].
   */
  @NonNull
  public final ShimmerFrameLayout image;

  /**
   * The subclass passes 0 as the local field count because it observes nothing.
   */
  public ShimmerItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ShimmerItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object built for R.layout.shimmer_item_post is
    // another binding type.
    return ((ShimmerItemPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_item_post, root, attachToRoot, component));
  }

  @NonNull
  public static ShimmerItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so nothing here places the root in a view group.
    return ((ShimmerItemPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_item_post, null, false, component));
  }

  @NonNull
  public static ShimmerItemPostBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShimmerItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes with the view; the one-argument bind arrives here with a null component.
    return (ShimmerItemPostBinding)bind(component, view, R.layout.shimmer_item_post);
  }
}
