/*
 * Abstract data-binding type for the interests group parent view holder layout, exposing a nested
 * childRecycler list and a title text view. Both are public final fields assigned once in the
 * constructor. The plain inflate and bind overloads read the shared mapper holder and forward to
 * the deprecated overloads with a null component. Those hand
 * R.layout.interests_group_parent_view_holder to BindingBase and cast its result, so the concrete
 * object comes from BindingBase for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class InterestsGroupParentViewHolderBinding extends BindingBase {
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
    // Reading the shared mapper makes sure its holder is initialised
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    // Ends in the deprecated two-argument inflate: no parent, not attached.
    return inflate(inflater, null);
  }

  public static InterestsGroupParentViewHolderBinding bind(View view) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestsGroupParentViewHolderBinding) BindingBase.inflateInternal(inflater, R.layout.interests_group_parent_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestsGroupParentViewHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestsGroupParentViewHolderBinding) BindingBase.inflateInternal(inflater, R.layout.interests_group_parent_view_holder, null, false, component);
  }

  @Deprecated
  public static InterestsGroupParentViewHolderBinding bind(View view,
      Object component) {
    // The component goes first here, the view second and the layout id last.
    return (InterestsGroupParentViewHolderBinding) BindingBase.bind(component, view, R.layout.interests_group_parent_view_holder);
  }
}
