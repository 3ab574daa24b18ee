/*
 * Exposes the eight views of the change_role_dialog layout: three radio buttons, a radio group,
 * two separators, a remove text and a user name. It also gives static factories that either
 * inflate that layout or attach to an already inflated tree. The plain bind and inflate overloads
 * read DataBindingUtil's mapper, then forward to the deprecated overloads with a null component.
 * Those overloads hand R.layout.change_role_dialog to ViewDataBinding and cast what comes back. All
 * fields are final and assigned once in the constructor, so callers can keep references for the
 * binding's lifetime.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ChangeRoleDialogBinding extends ViewDataBinding {
  public final RadioButton admin;

  public final RadioButton leader;

  public final RadioButton member;

  public final TextView remove;

  public final RadioGroup selection;

  public final FrameLayout separatorBottom;

  public final FrameLayout separatorTop;

  public final TextView userName;

  /**
   * Calls ViewDataBinding first, then stores the eight views in the order given; the parameter order
   * here is the contract a subclass must follow when it passes its views.
   */
  public ChangeRoleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton admin, RadioButton leader, RadioButton member, TextView remove,
      RadioGroup selection, FrameLayout separatorBottom, FrameLayout separatorTop,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admin = admin;
    this.leader = leader;
    this.member = member;
    this.remove = remove;
    this.selection = selection;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.userName = userName;
  }

  /**
   * Forwards with a null component after the mapper read above.
   */
  public static ChangeRoleDialogBinding bind(View view) {
    return bind(view, null);
  }

  public static ChangeRoleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast fails with ClassCastException if the returned binding belongs to another layout
   * class.
   */
  @Deprecated
  public static ChangeRoleDialogBinding bind(View view, Object component) {
    return (ChangeRoleDialogBinding)bind(component, view, R.layout.change_role_dialog);
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot true the new tree is added
   * under root.
   */
  @Deprecated
  public static ChangeRoleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChangeRoleDialogBinding)inflateInternal(inflater, R.layout.change_role_dialog, root, attachToRoot, component);
  }

  public static ChangeRoleDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Uses a null parent and attachToRoot false, so the dialog's root view comes back detached and
   * the caller must place it.
   */
  @Deprecated
  public static ChangeRoleDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ChangeRoleDialogBinding)inflateInternal(inflater, R.layout.change_role_dialog, null, false, component);
  }
}
