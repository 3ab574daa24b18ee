/*
 * Abstract binding for the activity_media_picker layout. It holds one FragmentContainerView and
 * offers static factories. The non-deprecated inflate and bind overloads forward with a null
 * component to the deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id and cast the result to this type.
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

public abstract class ActivityMediaPickerBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView navHostMediaFragment;

  public ActivityMediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostMediaFragment) {
    // The shown subclass passes 0 as the local field count, because this layout observes no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostMediaFragment = navHostMediaFragment;
  }

  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with no component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the binding produced for this layout id is not this type, the cast throws
    // ClassCastException.
    return (ActivityMediaPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMediaPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_picker, null, false, component);
  }

  @NonNull
  public static ActivityMediaPickerBinding bind(@NonNull View view) {
    // Binds an already inflated view, passing no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_media_picker, since its layout id is passed and the result
    // is cast to this type.
    return (ActivityMediaPickerBinding)ViewDataBinding.bind(component, view, R.layout.activity_media_picker);
  }
}
