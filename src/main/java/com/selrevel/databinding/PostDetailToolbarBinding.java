/*
 * Gives typed access to the views of post_detail_toolbar: a Toolbar and, inside it, a title, a
 * subscriber count, a tab icon and a love icon with its text and container. The constructor takes
 * the views from a subclass and keeps each one in a final field. The static inflate and bind
 * factories pass this layout's resource id to ViewDataBinding and cast the result back to this type.
 * Overloads without a component forward null to the deprecated variants.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Data bindings for post_detail_toolbar.xml
 */
public abstract class PostDetailToolbarBinding extends ViewDataBinding {

  /**
   * The subclass fills this field from slot 0, the one slot that is not named in its id table.
   */
  public final Toolbar selrevelToolbar;
  public final ConstraintLayout logoConstrain;
  public final TextView textLove;
  public final TextView textSubscribers;
  public final TextView textTitle;
  public final ImageView toolBarLove;
  /**
   * The love icon and its label have a separate container, so the container can be handled apart
   * from the icon itself.
   */
  public final ConstraintLayout toolBarLoveContainer;
  public final ImageView toolBarTab;

  /**
   * Parameters follow the field order. textLove, textSubscribers and textTitle are all TextView,
   * and the two ConstraintLayout arguments also share a type, so swaps within either group compile
   * and go unnoticed.
   */
  public PostDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar selrevelToolbar, ConstraintLayout logoConstrain, TextView textLove,
      TextView textSubscribers, TextView textTitle, ImageView toolBarLove,
      ConstraintLayout toolBarLoveContainer, ImageView toolBarTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelToolbar = selrevelToolbar;
    this.logoConstrain = logoConstrain;
    this.textLove = textLove;
    this.textSubscribers = textSubscribers;
    this.textTitle = textTitle;
    this.toolBarLove = toolBarLove;
    this.toolBarLoveContainer = toolBarLoveContainer;
    this.toolBarTab = toolBarTab;
  }

  public static PostDetailToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PostDetailToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If inflateInternal hands back another binding type, this cast throws ClassCastException.
    return (PostDetailToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_toolbar, root, attachToRoot, component);
  }

  public static PostDetailToolbarBinding inflate(LayoutInflater inflater) {
    // This call can only match the (LayoutInflater, Object) overload, so the toolbar is inflated
    // with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PostDetailToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the inflated toolbar is left unattached by this call.
    return (PostDetailToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_toolbar, null, false, component);
  }

  /**
   *  Binds this binding to the view hierarchy passed in.
   *
   * @param view The root of the view hierarchy to acquire components from.
   *
   * @return A component containing all the views our binding has.
   */
  public static PostDetailToolbarBinding bind(View view) {
    // Passes a null component to the deprecated bind.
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
  public static PostDetailToolbarBinding bind(View view, Object component) {
    // Unlike this method, ViewDataBinding.bind takes the component before the view, followed by this
    // layout's id.
    return (PostDetailToolbarBinding) ViewDataBinding.bind(component, view, R.layout.post_detail_toolbar);
  }
}
