/*
 * Abstract view holder for the camp_item layout, exposing its container, image and four text views
 * as public final fields that a subclass constructor fills. The static factories inflate or bind
 * R.layout.camp_item through ViewDataBinding and cast the result to this type. The non-deprecated
 * overloads read DataBindingUtil's mapper and then call the deprecated ones with a null
 * component. Once built, the fields are never reassigned.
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

public abstract class CampItemBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the bindings array; no subclass is shown here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView members;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view parameters must be supplied in
   * this order: container, description, image, members, role, title.
   */
  public CampItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView description, ImageView image, TextView members,
      TextView role, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.description = description;
    this.image = image;
    this.members = members;
    this.role = role;
    this.title = title;
  }

  /**
   * Passes root and attachToRoot through and fixes the component to null.
   */
  @NonNull
  public static CampItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CampItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A binding of any other type for camp_item makes this cast throw ClassCastException.
    return (CampItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camp_item, root, attachToRoot, component);
  }

  /**
   * Reaches inflateInternal with root null and attachToRoot false, so the view is not attached.
   */
  @NonNull
  public static CampItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return (CampItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camp_item, null, false, component);
  }

  /**
   * Binds a view already inflated from camp_item, with a null component.
   */
  public static CampItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CampItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id.
    return (CampItemBinding)ViewDataBinding.bind(component, view, R.layout.camp_item);
  }
}
