/*
 * Gives typed access to the views of ping_people_item: the name, ping and pinged labels, a profile
 * image and a ConstraintLayout container. A subclass finds the views and passes them to the
 * constructor, which keeps each one in a final field. The static inflate and bind factories pass
 * this layout's resource id to ViewDataBinding and cast the result. Overloads without a component pass
 * null, so every path ends in a deprecated method that takes one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Data bindings for ping_people_item.xml
 */
public abstract class PingPeopleItemBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once, in the constructor, and can be read as soon as the instance
   * exists.
   */
  public final TextView name;
  public final TextView ping;
  public final TextView pinged;
  public final ImageView profileImage;
  public final ConstraintLayout roomRaisedHandUserItemContainer;

  /**
   * Subclasses must pass the views in exactly this order. Name, ping and pinged are all TextView,
   * so swapping two of them still compiles and puts the wrong view in a field.
   */
  public PingPeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView ping, TextView pinged, ImageView profileImage,
      ConstraintLayout roomRaisedHandUserItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.ping = ping;
    this.pinged = pinged;
    this.profileImage = profileImage;
    this.roomRaisedHandUserItemContainer = roomRaisedHandUserItemContainer;
  }

  public static PingPeopleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with a null component; root and attachToRoot are
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PingPeopleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if inflateInternal returns another binding type; a null
    // result passes through as null.
    return (PingPeopleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_item, root, attachToRoot, component);
  }

  public static PingPeopleItemBinding inflate(LayoutInflater inflater) {
    // With two arguments only the (LayoutInflater, Object) overload matches, so the layout is
    // inflated with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PingPeopleItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PingPeopleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_item, null, false, component);
  }

  /**
   *  Binds this binding to the view hierarchy passed in.
   *
   * @param view The root of the view hierarchy to acquire components from.
   *
   * @return A component containing all the views our binding has.
   */
  public static PingPeopleItemBinding bind(View view) {
    return bind(view, null);
  }

  /**
   *  Binds this binding to the view hierarchy passed in.
   *
   * @param view The root of the view hierarchy to acquire components from.
   * @param component A component to associate with the inner views.
   *
   * @return A component containing all the views our binding has.
   */
  @Deprecated
  public static PingPeopleItemBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then this layout's id, which
    // differs from this method's parameter order.
    return (PingPeopleItemBinding) ViewDataBinding.bind(component, view, R.layout.ping_people_item);
  }
}
