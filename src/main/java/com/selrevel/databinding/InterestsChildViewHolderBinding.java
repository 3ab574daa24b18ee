/*
 * Abstract data-binding type for the interests child view holder layout, exposing a single title
 * view set once by the constructor. The plain inflate and bind overloads read the shared mapper
 * holder and forward to the deprecated overloads with a null component. Those pass
 * R.layout.interests_child_view_holder to ViewDataBinding and cast what it returns, so the concrete
 * object comes from ViewDataBinding's handling of that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class InterestsChildViewHolderBinding extends ViewDataBinding {
  public final TextView title;

  /**
   * title must already be located in the inflated tree; the remaining arguments go unchanged to
   * ViewDataBinding.
   */
  public InterestsChildViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static InterestsChildViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestsChildViewHolderBinding inflate(LayoutInflater inflater) {
    // Takes the deprecated two-argument path, which inflates with a null parent and no attach.
    return inflate(inflater, null);
  }

  public static InterestsChildViewHolderBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static InterestsChildViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestsChildViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interests_child_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestsChildViewHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestsChildViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interests_child_view_holder, null, false, component);
  }

  @Deprecated
  public static InterestsChildViewHolderBinding bind(View view,
      Object component) {
    // Component first, view second, layout id last, unlike the public bind.
    return (InterestsChildViewHolderBinding) ViewDataBinding.bind(component, view, R.layout.interests_child_view_holder);
  }
}
