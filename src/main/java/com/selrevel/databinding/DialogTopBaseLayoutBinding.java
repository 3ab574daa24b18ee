/*
 * Typed access to the dialog_top_base_layout views: a title, the accept and deny TextViews, and
 * the stageInvitationContainer ConstraintLayout. The static inflate and bind overloads pass this
 * layout's resource id to the data binding library. The library creates the concrete subclass and
 * returns it cast to this type. The overloads without a component argument forward null to the
 * deprecated ones, so both paths give the same result.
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

public abstract class DialogTopBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView deny;

  @NonNull
  public final ConstraintLayout stageInvitationContainer;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the layout's root as stageInvitationContainer, so that field and the
   * binding's root view are the same object.
   */
  public DialogTopBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, TextView deny, ConstraintLayout stageInvitationContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.deny = deny;
    this.stageInvitationContainer = stageInvitationContainer;
    this.title = title;
  }

  /**
   * root supplies the layout params, and the tree is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogTopBaseLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogTopBaseLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_top_base_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves attaching the view to the caller.
   */
  @NonNull
  public static DialogTopBaseLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogTopBaseLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_top_base_layout, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from dialog_top_base_layout instead of inflating it again.
   */
  public static DialogTopBaseLayoutBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogTopBaseLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (DialogTopBaseLayoutBinding)bind(component, view, R.layout.dialog_top_base_layout);
  }
}
