/*
 * Declares the view fields for the selrevel_plus_toolbar layout: the root Toolbar and three image
 * views for back, logo and plus. The layout has no bindable variables, so the class only exposes
 * views and the static factories. Overloads without a binding component forward with null to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class GalreBexToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar galreBexToolbar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFbplusLogo;

  @NonNull
  public final ImageView imagePlus;

  /**
   * Public so the implementation subclass can pass in the views it looked up. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public GalreBexToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar galreBexToolbar, ImageView imageBack, ImageView imageFbplusLogo,
      ImageView imagePlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galreBexToolbar = galreBexToolbar;
    this.imageBack = imageBack;
    this.imageFbplusLogo = imageFbplusLogo;
    this.imagePlus = imagePlus;
  }

  @NonNull
  public static GalreBexToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent goes through the deprecated overload, which passes a null parent
    // and false.
    return inflate(inflater, null);
  }

  @NonNull
  public static GalreBexToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds a null binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static GalreBexToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ((GalreBexToolbarBinding) inflateInternal(inflater, R.layout.selrevel_plus_toolbar, null, false, _bindingComponent));
  }

  @NonNull
  @Deprecated
  public static GalreBexToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // inflateInternal creates the concrete binding for R.layout.selrevel_plus_toolbar, and the cast
    // narrows it to this type.
    return ((GalreBexToolbarBinding) inflateInternal(inflater, R.layout.selrevel_plus_toolbar, parent, attachToParent, _bindingComponent));
  }

  @NonNull
  public static GalreBexToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static GalreBexToolbarBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for an already inflated view, and the
    // result is cast to this type.
    return (GalreBexToolbarBinding) bind(_bindingComponent, view, R.layout.selrevel_plus_toolbar);
  }
}
