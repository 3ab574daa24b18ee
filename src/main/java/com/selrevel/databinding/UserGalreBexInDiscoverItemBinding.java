/*
 * Exposes the container, image and logo views of this item layout as final fields and offers
 * static ways to obtain a binding for it. Every bind and inflate overload funnels into a form that
 * takes a component. bind(View, Object) hands the view to ViewDataBinding.bind, the inflate forms hand
 * the layout id to inflateInternal, and the result is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserGalreBexInDiscoverItemBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView image;

  public final ImageView logo;

  public UserGalreBexInDiscoverItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView image, ImageView logo) {
    // The view references are set once here, from views the subclass has already located.
    // _localFieldCount is passed straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.logo = logo;
  }

  public static UserGalreBexInDiscoverItemBinding bind(View view) {
    return bind(view, null);
  }

  public static UserGalreBexInDiscoverItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UserGalreBexInDiscoverItemBinding bind(View view,
      Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another type for
    // this view. A null result passes through unchanged.
    return (UserGalreBexInDiscoverItemBinding)ViewDataBinding.bind(component, view, R.layout.user_selrevel_plus_in_discover_item);
  }

  @Deprecated
  public static UserGalreBexInDiscoverItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent and attachToParent are forwarded as given. Only the layout id is fixed by this class.
    return (UserGalreBexInDiscoverItemBinding)inflateInternal(inflater, R.layout.user_selrevel_plus_in_discover_item, parent, attachToParent, component);
  }

  public static UserGalreBexInDiscoverItemBinding inflate(LayoutInflater inflater) {
    // Routes to the component form with a null parent and attachToParent false, so the inflated
    // root is never attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserGalreBexInDiscoverItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (UserGalreBexInDiscoverItemBinding)inflateInternal(inflater, R.layout.user_selrevel_plus_in_discover_item, null, false, component);
  }
}
