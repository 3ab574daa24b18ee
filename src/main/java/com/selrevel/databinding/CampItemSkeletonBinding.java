/*
 * Declares the typed view fields for the camp_item_skeleton layout and the static factories that
 * create them. Every public inflate and bind overload passes a null component to a deprecated
 * overload. That overload has the base class inflate or bind R.layout.camp_item_skeleton and casts
 * the result to this type. The constructor fills each field once, and no field is reassigned after
 * that.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class CampItemSkeletonBinding extends ViewDataBinding {
  // views
  public final ConstraintLayout container;

  public final ImageView image;

  /**
   * Held as a plain View, unlike CampItemBindingImpl, where the same id's slot is cast to
   * TextView, so only generic View methods are available here.
   */
  public final View members;

  public final CardView role;

  public final View title;

  public CampItemSkeletonBinding(final Object bindingComponent, final View root,
      final int localFieldCount,
      final ConstraintLayout container, final ImageView image,
      final View members, final CardView role, final View title) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.image = image;
    this.members = members;
    this.role = role;
    this.title = title;
  }

  public static CampItemSkeletonBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static CampItemSkeletonBinding bind(final View root) {
    return bind(root, null);
  }

  public static CampItemSkeletonBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CampItemSkeletonBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    // The cast throws ClassCastException if the base class returns a binding of another type for
    // this layout id.
    return ((CampItemSkeletonBinding)inflateInternal(inflater, R.layout.camp_item_skeleton, root, attachToRoot, component));
  }

  @Deprecated
  public static CampItemSkeletonBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return ((CampItemSkeletonBinding)inflateInternal(inflater, R.layout.camp_item_skeleton, null, false, component));
  }

  @Deprecated
  public static CampItemSkeletonBinding bind(final View root, final Object component) {
    return ((CampItemSkeletonBinding)bind(component, root, R.layout.camp_item_skeleton));
  }
}
