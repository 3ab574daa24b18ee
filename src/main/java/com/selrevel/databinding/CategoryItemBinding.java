/*
 * Gives typed access to three views of the category_item layout, plus static entry points that
 * inflate that layout or attach to an existing view tree. The public, non-deprecated bind and
 * inflate overloads read DataBindingUtil's mapper first and then delegate to the deprecated
 * overloads with a null component. Those overloads pass R.layout.category_item to ViewDataBinding's
 * bind or inflateInternal and cast the result. The view fields are final and set only in the
 * constructor, so a subclass must supply every view when it calls super.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final ImageView imageVerified;

  public final TextView textName;

  public final TextView textNameSelected;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the views; each
   * view is kept exactly as passed, with no null check.
   */
  public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageVerified, TextView textName, TextView textNameSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVerified = imageVerified;
    this.textName = textName;
    this.textNameSelected = textNameSelected;
  }

  /**
   * Delegates with a null component, so only the layout id decides which binding is produced.
   */
  public static CategoryItemBinding bind(View view) {
    return bind(view, null);
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * If bind returns a binding of another class for this view, the cast throws ClassCastException.
   */
  @Deprecated
  public static CategoryItemBinding bind(View view, Object component) {
    return (CategoryItemBinding)bind(component, view, R.layout.category_item);
  }

  /**
   * root and attachToRoot reach inflateInternal unchanged, so the caller decides whether the new
   * tree joins root.
   */
  @Deprecated
  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CategoryItemBinding)inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view stays detached until
   * the caller adds it to a hierarchy.
   */
  @Deprecated
  public static CategoryItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CategoryItemBinding)inflateInternal(inflater, R.layout.category_item, null, false, component);
  }
}
