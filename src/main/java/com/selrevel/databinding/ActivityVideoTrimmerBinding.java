/*
 * Abstract view holder for the activity_video_trimmer layout, exposing its fragment container as
 * the only public view. Its static factories inflate or bind R.layout.activity_video_trimmer
 * through ViewDataBinding and cast the result to this type. The non-deprecated overloads read
 * DataBindingUtil's mapper and then delegate to the deprecated ones with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public abstract class ActivityVideoTrimmerBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the bindings array by ActivityVideoTrimmerBindingImpl.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 0.
   */
  public ActivityVideoTrimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Only the component is fixed to null; root and attachToRoot pass through.
   */
  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the returned binding is not this type.
    return (ActivityVideoTrimmerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_trimmer, root, attachToRoot, component);
  }

  /**
   * Ends with root null and attachToRoot false, so the view stays detached.
   */
  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return (ActivityVideoTrimmerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_trimmer, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ActivityVideoTrimmerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityVideoTrimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order is component, view, layout id.
    return (ActivityVideoTrimmerBinding)ViewDataBinding.bind(component, view, R.layout.activity_video_trimmer);
  }
}
