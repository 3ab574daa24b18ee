/*
 * Base binding for the room-options bottom sheet layout. It holds four view references, set once
 * by the constructor, and offers static bind and inflate entry points that pass the layout id to
 * the shared ViewDataBinding helpers and cast the result back to this type. The non-deprecated
 * overloads touch the mapper holder and then delegate to the deprecated ones with a null
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * This class holds all the <code class="prettyprint">View</code> references declared on the layout.
 * We use this class for type-safe access from your code.
 */
public abstract class FragmentUserProfileRoomOptionsBottomSheetBinding extends ViewDataBinding {
  public final ImageView dropdown;

  public final ImageView moreOptions;

  public final LinearLayout optionsContainer;

  public final FrameLayout profileContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass in this package passes 0.
   */
  public FragmentUserProfileRoomOptionsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dropdown, ImageView moreOptions,
      LinearLayout optionsContainer, FrameLayout profileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdown = dropdown;
    this.moreOptions = moreOptions;
    this.optionsContainer = optionsContainer;
    this.profileContainer = profileContainer;
  }

  @NonNull
  public static FragmentUserProfileRoomOptionsBottomSheetBinding bind(@NonNull View view) {
    // Delegates with a null component; the mapper local above is never read again, only the holder
    // access matters.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileRoomOptionsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning a binding of this type for
    // fragment_user_profile_room_options_bottom_sheet, the same layout id used by every factory
    // here.
    return (FragmentUserProfileRoomOptionsBottomSheetBinding)bind(component, view, R.layout.fragment_user_profile_room_options_bottom_sheet);
  }

  @NonNull
  public static FragmentUserProfileRoomOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileRoomOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so the caller decides whether the view is
    // attached.
    return (FragmentUserProfileRoomOptionsBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_user_profile_room_options_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileRoomOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileRoomOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view is returned unattached.
    return (FragmentUserProfileRoomOptionsBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_user_profile_room_options_bottom_sheet, null, false, component);
  }
}
