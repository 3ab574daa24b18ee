/*
 * Exposes the five views of fragment_moderator_options_bottom_sheet as public final fields: the
 * root ConstraintLayout and four TextViews. The static factories form two chains. Binding an
 * existing view ends in ViewDataBinding.bind, and inflating ends in ViewDataBinding.inflateInternal; both
 * receive this layout's resource id, and the result is cast to this type. The overloads without a
 * component object read DataBindingUtil's mapper before forwarding a null component. Views are
 * only stored here; the implementing subclass finds them and passes them in.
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

public abstract class FragmentModeratorOptionsBottomSheetBinding extends ViewDataBinding {
  public final TextView manageRaisedHandUsers;

  /**
   * Root of the sheet. It comes from slot 0 of the mapped array, ahead of the four option
   * TextViews in slots 1 to 4.
   */
  public final ConstraintLayout moderatorOptionsBottomSheetContainer;

  public final TextView moveToAudience;

  public final TextView offBtn;

  public final TextView openToEveryone;

  /**
   * The parameter order is alphabetical by field name and must match the cast order in the
   * subclass's super call, or views would land in the wrong fields.
   */
  public FragmentModeratorOptionsBottomSheetBinding(Object object, View view, int n,
      TextView manageRaisedHandUsers, ConstraintLayout moderatorOptionsBottomSheetContainer,
      TextView moveToAudience, TextView offBtn, TextView openToEveryone) {
    super(object, view, n);
    this.manageRaisedHandUsers = manageRaisedHandUsers;
    this.moderatorOptionsBottomSheetContainer = moderatorOptionsBottomSheetContainer;
    this.moveToAudience = moveToAudience;
    this.offBtn = offBtn;
    this.openToEveryone = openToEveryone;
  }

  @NonNull
  public static FragmentModeratorOptionsBottomSheetBinding bind(@NonNull View view) {
    // Forwards a null component to the deprecated overload, which resolves the binding with
    // ViewDataBinding.bind and this layout's id.
    return bind(view, null);
  }

  @NonNull
  public static FragmentModeratorOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    // Keeps the caller's parent and attach flag and adds only a null component.
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorOptionsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object object) {
    return (FragmentModeratorOptionsBottomSheetBinding) ViewDataBinding.bind(object, view, R.layout.fragment_moderator_options_bottom_sheet);
  }

  @NonNull
  public static FragmentModeratorOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Inflates without a parent, which means parent null and attach false, through the
    // two-argument component overload.
    return inflate(layoutInflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z,
      @Nullable Object object) {
    return (FragmentModeratorOptionsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_moderator_options_bottom_sheet, viewGroup, z, object);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object object) {
    return (FragmentModeratorOptionsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_moderator_options_bottom_sheet, null, false, object);
  }
}
