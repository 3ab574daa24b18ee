/*
 * Abstract binding for the raised-hand bottom sheet layout. It holds the six views named in its
 * constructor and offers static factories that inflate fragment_raised_hand_bottom_sheet or bind
 * an existing view. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * the result is cast to this type. The short forms forward a null component to the deprecated
 * forms that take one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentRaisedHandBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView handRaisingUsersText;

  @NonNull
  public final ConstraintLayout raisedHandBottomSheetContainer;

  @NonNull
  public final Toolbar raisedHandToolbar;

  @NonNull
  public final RecyclerView raisedHandUsers;

  @NonNull
  public final EditText search;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored as given and, being final,
   * are never reassigned; the concrete subclass must pass them in exactly this parameter order.
   */
  public FragmentRaisedHandBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView handRaisingUsersText,
      ConstraintLayout raisedHandBottomSheetContainer, Toolbar raisedHandToolbar,
      RecyclerView raisedHandUsers, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.handRaisingUsersText = handRaisingUsersText;
    this.raisedHandBottomSheetContainer = raisedHandBottomSheetContainer;
    this.raisedHandToolbar = raisedHandToolbar;
    this.raisedHandUsers = raisedHandUsers;
    this.search = search;
  }

  /**
   * Passes root and attachToRoot through unchanged, adding a null component.
   */
  public static FragmentRaisedHandBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRaisedHandBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRaisedHandBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_raised_hand_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Uses the two-argument form, which gives inflateInternal a null root and attachToRoot false.
   */
  public static FragmentRaisedHandBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRaisedHandBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRaisedHandBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_raised_hand_bottom_sheet, null, false, component);
  }

  /**
   * Binds an already inflated view, passing a null component to the two-argument form.
   */
  public static FragmentRaisedHandBottomSheetBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRaisedHandBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If ViewDataBinding.bind returns a binding of some other type, this cast throws
    // ClassCastException.
    return (FragmentRaisedHandBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.fragment_raised_hand_bottom_sheet);
  }
}
