/*
 * Holds the single textName view of member_header_item and offers factories that inflate that
 * layout or bind an existing root, always through ViewDataBinding with R.layout.member_header_item and
 * a cast to this type. The overloads that are not deprecated read DataBindingUtil's mapper and
 * then pass a null component to the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class MemberHeaderItemBinding extends ViewDataBinding {

  public final TextView textName;

  public MemberHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName) {
    // textName is set once after ViewDataBinding is initialised and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
  }

  public static MemberHeaderItemBinding bind(View root) {
    return bind(root, null);
  }

  public static MemberHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards parent and attach flag with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MemberHeaderItemBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (MemberHeaderItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.member_header_item);
  }

  @Deprecated
  public static MemberHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for LayoutInflater to attach the view.
    return (MemberHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.member_header_item, root, attachToRoot, bindingComponent);
  }

  public static MemberHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static MemberHeaderItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root.
    return (MemberHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.member_header_item, null, false, bindingComponent);
  }
}
