/*
 * Exposes the single ShimmerFrameLayout, named image, of the shimmer_item_misabex layout, together
 * with static factories. The overloads without a component read DataBindingUtil's mapper and forward with a null
 * component. The deprecated overloads hand R.layout.shimmer_item_misabex to ViewDataBinding.inflateInternal or
 * bind and cast the result to this type. The root container is held only by the Impl subclass, in
 * its own private field.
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

public abstract class ShimmerItemMisabexBinding extends ViewDataBinding {

  /**
   * Supplied by ShimmerItemMisabexBindingImpl from bindings[1].
   */
  @NonNull
  public final ShimmerFrameLayout image;

  /**
   * The local field count from the subclass is 0, since it observes no fields.
   */
  public ShimmerItemMisabexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ShimmerItemMisabexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemMisabexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object built for this layout id is not a
    // ShimmerItemMisabexBinding.
    return ((ShimmerItemMisabexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_item_misabex, root, attachToRoot, component));
  }

  @NonNull
  public static ShimmerItemMisabexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemMisabexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not added to any view
    // group here.
    return ((ShimmerItemMisabexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_item_misabex, null, false, component));
  }

  @NonNull
  public static ShimmerItemMisabexBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShimmerItemMisabexBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.shimmer_item_misabex along with the view; the one-argument bind supplies a
    // null component.
    return (ShimmerItemMisabexBinding)bind(component, view, R.layout.shimmer_item_misabex);
  }
}
