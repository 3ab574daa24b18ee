/*
 * Typed holder for the custom_dialog layout, exposing its title, topic, cancel and confirm
 * TextViews. The constructor initializes ViewDataBinding and then stores the four views. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.custom_dialog and casts the result back. The
 * public overloads first touch DataBindingUtil's mapper and then supply a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView confirm;

  public final TextView title;

  public final TextView topic;

  public CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView title, TextView topic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.topic = topic;
  }

  public static CustomDialogBinding inflate(LayoutInflater inflater) {
    // The two-argument call resolves to the Object overload, which gives a detached view with no
    // parent and a null component.
    return inflate(inflater, null);
  }

  public static CustomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CustomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CustomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static CustomDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CustomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  public static CustomDialogBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CustomDialogBinding bind(View view, Object component) {
    // Delegates to the inherited three-argument bind; if this view yields a binding of another
    // type, the cast throws ClassCastException.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}
