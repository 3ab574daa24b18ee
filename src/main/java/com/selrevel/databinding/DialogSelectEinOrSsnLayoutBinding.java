/*
 * Typed holder for the views of dialog_select_ein_or_ssn_layout: imageView10 and the two TextViews
 * tvEin and tvSsn. Callers get an instance only through the static inflate and bind methods. These
 * pass this layout's resource id to the data binding library and receive the concrete subclass the
 * library constructs. Every non-deprecated overload delegates to a deprecated one with a null
 * component, so the component parameter is the only difference within each pair.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class DialogSelectEinOrSsnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvEin;

  @NonNull
  public final TextView tvSsn;

  /**
   * Stores the three views handed in by the subclass; the fields are final and are never
   * reassigned.
   */
  public DialogSelectEinOrSsnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView10, TextView tvEin, TextView tvSsn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.tvEin = tvEin;
    this.tvSsn = tvSsn;
  }

  /**
   * root supplies the layout params, and the inflated tree is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogSelectEinOrSsnLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogSelectEinOrSsnLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_ein_or_ssn_layout, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and no component, which returns a detached view tree.
   */
  @NonNull
  public static DialogSelectEinOrSsnLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogSelectEinOrSsnLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_ein_or_ssn_layout, null, false, component);
  }

  /**
   * Binds a tree that was already inflated from this layout rather than creating a new one.
   */
  public static DialogSelectEinOrSsnLayoutBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogSelectEinOrSsnLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (DialogSelectEinOrSsnLayoutBinding)bind(component, view, R.layout.dialog_select_ein_or_ssn_layout);
  }
}
