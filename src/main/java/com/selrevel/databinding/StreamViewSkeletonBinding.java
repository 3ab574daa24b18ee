/*
 * Abstract binding for the stream skeleton layout, exposing its background image and Lottie
 * animation view as final fields that a subclass constructor fills. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.stream_view_skeleton and casts the result to this type. The overloads without a
 * component argument forward null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public abstract class StreamViewSkeletonBinding extends ViewDataBinding {
  public final ImageView ivBackground;

  public final LottieAnimationView lottie;

  public StreamViewSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.lottie = lottie;
  }

  /**
   * Wraps an already inflated root. If ViewDataBinding.bind returns a binding of another type, the
   * cast throws ClassCastException.
   */
  public static StreamViewSkeletonBinding bind(View root) {
    return bind(root, null);
  }

  /**
   * Here root is the prospective parent ViewGroup, passed to inflateInternal together with
   * attachToRoot, not the layout's own root view.
   */
  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StreamViewSkeletonBinding bind(View root,
      Object component) {
    return (StreamViewSkeletonBinding)ViewDataBinding.bind(component, root, R.layout.stream_view_skeleton);
  }

  @Deprecated
  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StreamViewSkeletonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_skeleton, root, attachToRoot, component);
  }

  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (StreamViewSkeletonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_skeleton, null, false, component);
  }
}
