/*
 * Gives callers the two views of dialog_top_notification: the stageInvitationContainer
 * ConstraintLayout and a title TextView. Every static entry point ends in the data binding
 * library's inflateInternal or bind, called with this layout's resource id. The library builds the
 * matching concrete subclass, and the result is returned as this type. The non-deprecated
 * overloads supply a null component and forward to their deprecated counterparts.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class DialogTopNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout stageInvitationContainer;

  @NonNull
  public final TextView title;

  /**
   * Both views are fixed at construction and never reassigned; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  public DialogTopNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout stageInvitationContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stageInvitationContainer = stageInvitationContainer;
    this.title = title;
  }

  /**
   * Inflates using root for layout params and attaches the tree only if attachToRoot is true.
   */
  @NonNull
  public static DialogTopNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogTopNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_top_notification, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, with a null component.
   */
  @NonNull
  public static DialogTopNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogTopNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_top_notification, null, false, component);
  }

  /**
   * Wraps an already inflated tree of this layout and returns the binding the library builds for
   * it.
   */
  public static DialogTopNotificationBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogTopNotificationBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast succeeds only when the library returns a binding of this type for the given layout
    // id.
    return (DialogTopNotificationBinding)bind(component, view, R.layout.dialog_top_notification);
  }
}
