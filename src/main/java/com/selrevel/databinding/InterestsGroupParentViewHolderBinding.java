/*
 * Abstract data-binding type for the interests group parent view holder layout, exposing a nested
 * childRecycler list and a title text view. Both are public final fields assigned once in the
 * constructor. The plain inflate and bind overloads read the shared mapper holder and forward to
 * the deprecated overloads with a null component. Those hand
 * R.layout.interests_group_parent_view_holder to ViewDataBinding and cast its result, so the concrete
 * object comes from ViewDataBinding for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class InterestsGroupParentViewHolderBinding extends ViewDataBinding {
  public final RecyclerView childRecycler;

  public final TextView title;

  /**
   * Parameter order is childRecycler then title, which is not the slot order used by the
   * implementation, so callers must pass them by position with care.
   */
  public InterestsGroupParentViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView childRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecycler = childRecycler;
    this.title = title;
  }

  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater) {
    // Ends in the deprecated two-argument inflate: no parent, not attached.
    return inflate(inflater, null);
  }

  public static InterestsGroupParentViewHolderBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestsGroupParentViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interests_group_parent_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestsGroupParentViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interests_group_parent_view_holder, null, false, component);
  }

  @Deprecated
  public static InterestsGroupParentViewHolderBinding bind(View view,
      Object component) {
    // The component goes first here, the view second and the layout id last.
    return (InterestsGroupParentViewHolderBinding) ViewDataBinding.bind(component, view, R.layout.interests_group_parent_view_holder);
  }
}
