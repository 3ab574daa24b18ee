/*
 * Gives typed access to the views of ping_people_item_new: three images (add, added and user), a
 * user-name label and a ConstraintLayout container. The constructor stores the views a subclass
 * supplies in final fields. The static inflate and bind factories hand this layout's resource id
 * to ViewDataBinding and cast what comes back. The overloads without a component forward null to the
 * deprecated ones, so all creation funnels through two inflate calls and one bind call.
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
 * Data bindings for ping_people_item_new.xml
 */
public abstract class PingPeopleItemNewBinding extends ViewDataBinding {

  /**
   * These fields are final and set only by the constructor, so they never point at a different
   * view during the binding's life.
   */
  public final ImageView imgAdd;
  public final ImageView imgAdded;
  public final ImageView imgUser;
  public final TextView nameUser;
  public final ConstraintLayout roomRaisedHandUserItemContainer;

  /**
   * The order is imgAdd, imgAdded, imgUser, nameUser, then the container. The three ImageView
   * arguments share a type, so a mix-up between them compiles and is only visible at run time.
   */
  public PingPeopleItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, ImageView imgAdded, ImageView imgUser, TextView nameUser,
      ConstraintLayout roomRaisedHandUserItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgAdded = imgAdded;
    this.imgUser = imgUser;
    this.nameUser = nameUser;
    this.roomRaisedHandUserItemContainer = roomRaisedHandUserItemContainer;
  }

  public static PingPeopleItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; root and attachToRoot reach inflateInternal as the caller
    // gave them.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PingPeopleItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If inflateInternal returns a binding of some other layout, this cast throws
    // ClassCastException.
    return (PingPeopleItemNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_item_new, root, attachToRoot, component);
  }

  public static PingPeopleItemNewBinding inflate(LayoutInflater inflater) {
    // Only the (LayoutInflater, Object) overload takes two arguments, so this inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PingPeopleItemNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null as the parent and false means the inflated view is not attached anywhere by
    // this call.
    return (PingPeopleItemNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ping_people_item_new, null, false, component);
  }

  /**
   *  Binds this binding to the view hierarchy passed in.
   *
   * @param view The root of the view hierarchy to acquire components from.
   *
   * @return A component containing all the views our binding has.
   */
  public static PingPeopleItemNewBinding bind(View view) {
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
  public static PingPeopleItemNewBinding bind(View view, Object component) {
    // Argument order differs here: component, then view, then the layout id.
    return (PingPeopleItemNewBinding) ViewDataBinding.bind(component, view, R.layout.ping_people_item_new);
  }
}
