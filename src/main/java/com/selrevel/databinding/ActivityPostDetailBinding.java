/*
 * Gives typed access to the activity_post_detail layout's back image, its container layout and the
 * navHostPostDetail fragment host. Callers either inflate a new tree from
 * R.layout.activity_post_detail or bind an existing view. Both routes end in inflateInternal or
 * bind(component, view, layoutId), and the result is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostPostDetail;

  /**
   * The container argument is the layout's top view; the subclass passes slot 0 for it.
   */
  public ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout container, FragmentContainerView navHostPostDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.navHostPostDetail = navHostPostDetail;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null component leads to inflate(inflater, Object), which uses no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal yields another type for
    // R.layout.activity_post_detail.
    return (ActivityPostDetailBinding) inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the caller must attach the returned
    // root itself.
    return (ActivityPostDetailBinding) inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Note the argument order of the base bind: component, view, then layout id.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
