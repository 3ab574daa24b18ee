/*
 * Declares the invite-camp screen's binding type, which holds the included selectedUser binding
 * and the toolbar. Every inflate and bind overload ends in a ViewDataBinding call for
 * R.layout.fragment_invite_camp.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class FragmentInviteCampBinding extends ViewDataBinding {
  @NonNull
  public final InviteComponentBinding selectedUser;

  @NonNull
  public final ToolbarComponent toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and both references are final, so they stay
   * fixed for the binding's life.
   */
  public FragmentInviteCampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InviteComponentBinding selectedUser, ToolbarComponent toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedUser = selectedUser;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentInviteCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument overload, which supplies the layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes inflateInternal returns the binding built for this layout id.
    return (FragmentInviteCampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_camp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentInviteCampBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload then supplies a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentInviteCampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_camp, null, false, bindingComponent);
  }

  public static FragmentInviteCampBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentInviteCampBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if view is the root of a fragment_invite_camp layout.
    return (FragmentInviteCampBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_invite_camp);
  }
}
