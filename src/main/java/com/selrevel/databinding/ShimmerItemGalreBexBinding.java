/*
 * Holds the single ShimmerFrameLayout, named image, of the shimmer_item_selrevel_plus layout and
 * provides static factories for the holder. The overloads without a component read DataBindingUtil's mapper and
 * forward with a null component. The deprecated overloads hand R.layout.shimmer_item_selrevel_plus
 * to ViewDataBinding.inflateInternal or bind and cast the result. The layout's root is not exposed here; the
 * Impl subclass keeps it privately.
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

public abstract class ShimmerItemGalreBexBinding extends ViewDataBinding {

  /**
   * Supplied by ShimmerItemGalreBexBindingImpl from bindings[1], not from the root slot.
   */
  @NonNull
  public final ShimmerFrameLayout image;

  /**
   * The subclass passes a local field count of 0 because it observes nothing.
   */
  public ShimmerItemGalreBexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ShimmerItemGalreBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemGalreBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object built for this layout id is of another
    // binding type.
    return ((ShimmerItemGalreBexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_item_selrevel_plus, root, attachToRoot, component));
  }

  @NonNull
  public static ShimmerItemGalreBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemGalreBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not placed in any view
    // group here.
    return ((ShimmerItemGalreBexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_item_selrevel_plus, null, false, component));
  }

  @NonNull
  public static ShimmerItemGalreBexBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShimmerItemGalreBexBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties the given view to R.layout.shimmer_item_selrevel_plus; a null component arrives from the
    // one-argument bind.
    return (ShimmerItemGalreBexBinding)bind(component, view, R.layout.shimmer_item_selrevel_plus);
  }
}
