/*
 * Gives typed access to the discover_content_create_item layout's views: an image, a text and a
 * container, each stored once as a public final field. Static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal, and bind methods wrap an already inflated view through the
 * inherited bind. Each method casts the result to this type. The non-deprecated overloads read
 * DataBindingUtil's mapper first, then delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class DiscoverContentCreateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView create;

  @NonNull
  public final TextView createText;

  /**
   * This is an inner view, not the layout root; the subclass keeps the root in a separate field.
   */
  @NonNull
  public final ConstraintLayout createContainer;

  /**
   * Receives create, then createContainer, then createText, which the subclass takes from slots 2,
   * 1 and 3.
   */
  public DiscoverContentCreateItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView create,
      @NonNull ConstraintLayout createContainer, @NonNull TextView createText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.createContainer = createContainer;
    this.create = create;
    this.createText = createText;
  }

  @NonNull
  public static DiscoverContentCreateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DiscoverContentCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Nullable
  public static DiscoverContentCreateItemBinding bind(@NonNull View root) {
    // Returns null whenever the inherited bind does, since a cast keeps null as null.
    return bind(root, null);
  }

  @Deprecated
  @NonNull
  public static DiscoverContentCreateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal.
    return (DiscoverContentCreateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_content_create_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverContentCreateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DiscoverContentCreateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_content_create_item, null, false, component);
  }

  @Deprecated
  @Nullable
  public static DiscoverContentCreateItemBinding bind(@NonNull View root, @Nullable Object component) {
    return (DiscoverContentCreateItemBinding)bind(component, root, R.layout.discover_content_create_item);
  }
}
