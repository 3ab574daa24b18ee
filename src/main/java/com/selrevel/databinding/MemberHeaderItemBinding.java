/*
 * Holds the single textName view of member_header_item and offers factories that inflate that
 * layout or bind an existing root, always through BindingBase with R.layout.member_header_item and
 * a cast to this type. The overloads that are not deprecated read BinderMapperHolder.mapper and
 * then pass a null component to the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;

import unnamed.BinderMapperHolder;
import unnamed.BindingBase;

public abstract class MemberHeaderItemBinding extends BindingBase {

  public final TextView textName;

  public MemberHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName) {
    // textName is set once after BindingBase is initialised and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
  }

  public static MemberHeaderItemBinding bind(View root) {
    // reading the holder makes sure the binder mapper is initialized
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return bind(root, null);
  }

  public static MemberHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    // Forwards parent and attach flag with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MemberHeaderItemBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (MemberHeaderItemBinding) BindingBase.bind(bindingComponent, root, R.layout.member_header_item);
  }

  @Deprecated
  public static MemberHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for LayoutInflater to attach the view.
    return (MemberHeaderItemBinding) BindingBase.inflateInternal(inflater, R.layout.member_header_item, root, attachToRoot, bindingComponent);
  }

  public static MemberHeaderItemBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static MemberHeaderItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root.
    return (MemberHeaderItemBinding) BindingBase.inflateInternal(inflater, R.layout.member_header_item, null, false, bindingComponent);
  }
}
