/*
 * Abstract binding for the stream skeleton layout, exposing its background image and Lottie
 * animation view as final fields that a subclass constructor fills. Every static bind and inflate
 * overload ends in BindingBase.bind or BindingBase.inflateInternal with
 * R.layout.stream_view_skeleton and casts the result to this type. The overloads without a
 * component argument forward null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class StreamViewSkeletonBinding extends BindingBase {
  public final ImageView ivBackground;

  public final LottieAnimationView lottie;

  public StreamViewSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.lottie = lottie;
  }

  /**
   * Wraps an already inflated root. If BindingBase.bind returns a binding of another type, the
   * cast throws ClassCastException.
   */
  public static StreamViewSkeletonBinding bind(View root) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return bind(root, null);
  }

  /**
   * Here root is the prospective parent ViewGroup, passed to inflateInternal together with
   * attachToRoot, not the layout's own root view.
   */
  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StreamViewSkeletonBinding bind(View root,
      Object component) {
    return (StreamViewSkeletonBinding)BindingBase.bind(component, root, R.layout.stream_view_skeleton);
  }

  @Deprecated
  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StreamViewSkeletonBinding)BindingBase.inflateInternal(inflater, R.layout.stream_view_skeleton, root, attachToRoot, component);
  }

  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamViewSkeletonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (StreamViewSkeletonBinding)BindingBase.inflateInternal(inflater, R.layout.stream_view_skeleton, null, false, component);
  }
}
