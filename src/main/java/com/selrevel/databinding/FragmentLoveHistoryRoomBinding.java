/*
 * Declares the love-history screen's binding type, with final references to a back button, a
 * toolbar and a RecyclerView. Every inflate and bind overload goes to ViewDataBinding with
 * R.layout.fragment_love_history_room.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentLoveHistoryRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Toolbar loveHistoryToolbar;

  @NonNull
  public final RecyclerView roomLoveHistory;

  /**
   * Each view is stored once and cannot be swapped later; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentLoveHistoryRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, Toolbar loveHistoryToolbar,
      RecyclerView roomLoveHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.loveHistoryToolbar = loveHistoryToolbar;
    this.roomLoveHistory = roomLoveHistory;
  }

  @NonNull
  public static FragmentLoveHistoryRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload, which adds the layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoveHistoryRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast expects inflateInternal to return the binding matching fragment_love_history_room.
    return (FragmentLoveHistoryRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_love_history_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoveHistoryRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload, with a null parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoveHistoryRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent given, this matches the three-argument form called with null and false.
    return (FragmentLoveHistoryRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_love_history_room, null, false, bindingComponent);
  }

  public static FragmentLoveHistoryRoomBinding bind(@NonNull View view) {
    // Hands off to the two-argument bind, which casts what ViewDataBinding.bind returns.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoveHistoryRoomBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentLoveHistoryRoomBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_love_history_room);
  }
}
