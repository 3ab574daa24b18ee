/*
 * Holds the single text view of muted_custom_view, with static factories that bind an inflated
 * view or inflate the layout. The non-deprecated factories read DataBindingUtil's mapper and then
 * delegate with a null component. The deprecated ones pass R.layout.muted_custom_view to the
 * inherited bind or inflateInternal and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class MutedCustomViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView customViewMutedText;

  /**
   * The text view is resolved by the caller and kept in a final field. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  public MutedCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customViewMutedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewMutedText = customViewMutedText;
  }

  @NonNull
  public static MutedCustomViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MutedCustomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the inherited bind returns for this layout id. The one-argument bind supplies
    // a null component.
    return (MutedCustomViewBinding)bind(component, view, R.layout.muted_custom_view);
  }

  @NonNull
  public static MutedCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Adds only a null component; container and attachToParent pass through unchanged.
    return inflate(inflater, container, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static MutedCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so all inflate overloads produce muted_custom_view.
    return (MutedCustomViewBinding)inflateInternal(inflater, R.layout.muted_custom_view, container, attachToParent, component);
  }

  @NonNull
  public static MutedCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MutedCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null container and attachToParent false, so this call attaches the new views
    // to nothing.
    return (MutedCustomViewBinding)inflateInternal(inflater, R.layout.muted_custom_view, null, false, component);
  }
}
