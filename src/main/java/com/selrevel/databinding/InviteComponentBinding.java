/*
 * Abstract data-binding type for the invite component layout, exposing eight views as public final
 * fields: an image, two text views, two ConstraintLayout containers, a progress bar, a text input
 * and a RecyclerView. The constructor stores each one once, and nothing here reads or changes
 * them. The plain inflate and bind overloads read the shared mapper holder and forward to the
 * deprecated overloads with a null component. Those pass R.layout.invite_component to ViewDataBinding
 * and cast its result, so the concrete object is whatever ViewDataBinding builds for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class InviteComponentBinding extends ViewDataBinding {
  public final ImageView danger;

  public final TextView emptyMessage;

  public final ConstraintLayout emptyState;

  public final TextView loaderMessage;

  public final ConstraintLayout loadingState;

  public final ProgressBar progress;

  public final EditText search;

  public final RecyclerView users;

  /**
   * The views arrive in the same order as the fields are declared, and each one must already be
   * found in the inflated tree; the first three arguments go unchanged to ViewDataBinding.
   */
  public InviteComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView danger, TextView emptyMessage, ConstraintLayout emptyState, TextView loaderMessage,
      ConstraintLayout loadingState, ProgressBar progress, EditText search, RecyclerView users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danger = danger;
    this.emptyMessage = emptyMessage;
    this.emptyState = emptyState;
    this.loaderMessage = loaderMessage;
    this.loadingState = loadingState;
    this.progress = progress;
    this.search = search;
    this.users = users;
  }

  public static InviteComponentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InviteComponentBinding inflate(LayoutInflater inflater) {
    // Resolves to the deprecated two-argument inflate, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  public static InviteComponentBinding bind(View view) {
    // Forwards with a null component; ViewDataBinding.bind then receives the component first and the
    // layout id last.
    return bind(view, null);
  }

  @Deprecated
  public static InviteComponentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes ViewDataBinding returns a subtype of this class for R.layout.invite_component;
    // any other result fails with ClassCastException.
    return (InviteComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.invite_component, root, attachToRoot, component);
  }

  @Deprecated
  public static InviteComponentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InviteComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.invite_component, null, false, component);
  }

  @Deprecated
  public static InviteComponentBinding bind(View view, Object component) {
    return (InviteComponentBinding) ViewDataBinding.bind(component, view, R.layout.invite_component);
  }
}
