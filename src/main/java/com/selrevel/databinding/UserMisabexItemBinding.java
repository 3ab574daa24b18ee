/*
 * Exposes the image, videoIndicator and viewIndicator views of the misabex item layout as final
 * fields, with static bind and inflate helpers. Overloads without a component forward null to the
 * component forms. Those forms either wrap an existing view through ViewDataBinding.bind or inflate
 * the layout by id through inflateInternal, and they cast the result to this class.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserMisabexItemBinding extends ViewDataBinding {

  public final ImageView image;

  public final ImageView videoIndicator;

  public final TextView viewIndicator;

  public UserMisabexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView videoIndicator, TextView viewIndicator) {
    // Views arrive already located and cast by the subclass, in image, videoIndicator,
    // viewIndicator order.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.videoIndicator = videoIndicator;
    this.viewIndicator = viewIndicator;
  }

  public static UserMisabexItemBinding bind(View view) {
    return bind(view, null);
  }

  public static UserMisabexItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UserMisabexItemBinding bind(View view, Object component) {
    // A ClassCastException results if the view is bound to a different binding type; a null from
    // ViewDataBinding.bind is returned as null.
    return (UserMisabexItemBinding)ViewDataBinding.bind(component, view, R.layout.user_misabex_item);
  }

  @Deprecated
  public static UserMisabexItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (UserMisabexItemBinding)inflateInternal(inflater, R.layout.user_misabex_item, parent, attachToParent, component);
  }

  public static UserMisabexItemBinding inflate(LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToParent false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserMisabexItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (UserMisabexItemBinding)inflateInternal(inflater, R.layout.user_misabex_item, null, false, component);
  }
}
