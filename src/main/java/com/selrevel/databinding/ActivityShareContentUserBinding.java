/*
 * Exposes the FragmentContainerView of the activity_share_content_user layout as a public final
 * field and supplies the static bind and inflate entry points for that layout. The non-deprecated
 * overloads touch DataBindingUtil's mapper and forward with a null component. The deprecated
 * overloads call the base class's bind or inflateInternal with this layout's id and cast the
 * result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public abstract class ActivityShareContentUserBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public ActivityShareContentUserBinding(Object bindingComponent, View root, int localFieldCount
      , FragmentContainerView fragmentContainer
    ) {
    // The container view is stored as given; localFieldCount goes to ViewDataBinding unchanged.
    super(bindingComponent, root, localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public static ActivityShareContentUserBinding bind(View view) {
  return bind(view, null);
  }

  /**
   * Leaves parent and attachToParent as given; only the component is fixed to null.
   */
  public static ActivityShareContentUserBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent) {
  return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * The cast assumes that the base bind returns a binding for activity_share_content_user.
   */
  @Deprecated
  public static ActivityShareContentUserBinding bind(View view
      , Object component) {
    return (ActivityShareContentUserBinding)bind(component, view, R.layout.activity_share_content_user);
  }

  @Deprecated
  public static ActivityShareContentUserBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityShareContentUserBinding)inflateInternal(inflater, R.layout.activity_share_content_user
      , parent, attachToParent, component);
  }

  /**
   * With no parent, the chain reaches inflateInternal with parent null and attachToParent false.
   */
  public static ActivityShareContentUserBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityShareContentUserBinding inflate(LayoutInflater inflater
      , Object component) {
    return (ActivityShareContentUserBinding)inflateInternal(inflater, R.layout.activity_share_content_user
      , null, false, component);
  }
}
