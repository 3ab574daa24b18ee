/*
 * Binds the fragment_more_user_options_bottom_sheet layout and exposes only its two TextView
 * options. Unlike the other option bindings, it has no root-container field. The static factories
 * resolve an existing view through ViewDataBinding.bind or inflate a new one through
 * ViewDataBinding.inflateInternal, always with this layout's id, and cast the result back. Overloads
 * without a component object read DataBindingUtil's mapper and then forward null as that object.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentMoreUserOptionsBottomSheetBinding extends ViewDataBinding {
  public final TextView removeFromRoom;

  public final TextView reportUser;

  /**
   * removeFromRoom comes first and reportUser second, matching the order of the casts in the
   * subclass's super call.
   */
  public FragmentMoreUserOptionsBottomSheetBinding(Object object, View view, int n,
      TextView removeFromRoom, TextView reportUser) {
    super(object, view, n);
    this.removeFromRoom = removeFromRoom;
    this.reportUser = reportUser;
  }

  @NonNull
  public static FragmentMoreUserOptionsBottomSheetBinding bind(@NonNull View view) {
    // A null component sends the call through the deprecated overload to ViewDataBinding.bind with
    // this layout's id.
    return bind(view, null);
  }

  @NonNull
  public static FragmentMoreUserOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    // Passes the parent and attach flag through and adds a null component.
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreUserOptionsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object object) {
    return (FragmentMoreUserOptionsBottomSheetBinding) ViewDataBinding.bind(object, view, R.layout.fragment_more_user_options_bottom_sheet);
  }

  @NonNull
  public static FragmentMoreUserOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Inflates detached, with parent null and attach false.
    return inflate(layoutInflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreUserOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z,
      @Nullable Object object) {
    return (FragmentMoreUserOptionsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_more_user_options_bottom_sheet, viewGroup, z, object);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreUserOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object object) {
    return (FragmentMoreUserOptionsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_more_user_options_bottom_sheet, null, false, object);
  }
}
