/*
 * Exposes the selrevelLogo, image, userImage and videoIndicator views of the user post item layout
 * as final fields, with static bind and inflate helpers. Helpers without a component pass null to
 * component overloads. Those overloads reach ViewDataBinding.bind for an existing view or
 * inflateInternal for the layout id, and they cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserPostItemBinding extends ViewDataBinding {

  public final ImageView selrevelLogo;

  public final ImageView image;

  public final ImageView userImage;

  public final ImageView videoIndicator;

  public UserPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selrevelLogo, ImageView image, ImageView userImage, ImageView videoIndicator) {
    // The four image views are assigned once from the subclass's mapped array, in the order of the
    // parameters above.
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelLogo = selrevelLogo;
    this.image = image;
    this.userImage = userImage;
    this.videoIndicator = videoIndicator;
  }

  public static UserPostItemBinding bind(View view) {
    return bind(view, null);
  }

  public static UserPostItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UserPostItemBinding bind(View view, Object component) {
    // ClassCastException arises if the view is already bound to another binding type; a null
    // result is returned unchanged.
    return (UserPostItemBinding)ViewDataBinding.bind(component, view, R.layout.user_post_item);
  }

  @Deprecated
  public static UserPostItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (UserPostItemBinding)inflateInternal(inflater, R.layout.user_post_item, parent, attachToParent, component);
  }

  public static UserPostItemBinding inflate(LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and attachToParent false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserPostItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (UserPostItemBinding)inflateInternal(inflater, R.layout.user_post_item, null, false, component);
  }
}
