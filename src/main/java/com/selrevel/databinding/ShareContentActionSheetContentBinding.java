/*
 * Holds typed references to the sixteen views of share_content_action_sheet_content: a root
 * CoordinatorLayout, three RecyclerViews, an EditText, a button and the containers, icons, titles
 * and plain Views around them. It builds instances either by inflating that layout or by wrapping
 * a view already inflated from it. The public overloads forward a null binding component to
 * deprecated ones, which hand R.layout.share_content_action_sheet_content to ViewDataBinding and cast
 * what it returns. The fields are final and set once in the constructor. A subclass must therefore
 * supply every view, in parameter order, in its call to super.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ShareContentActionSheetContentBinding extends ViewDataBinding {
  public final AppCompatButton btSendMessage;

  public final ConstraintLayout clButtonContainer;

  public final ConstraintLayout clEmptyState;

  public final ConstraintLayout clItemsContainer;

  public final ConstraintLayout clMessageContainer;

  public final ImageView ivAddPeople;

  public final ImageView ivEmptyStateIcon;

  public final CoordinatorLayout rootActionSheet;

  public final RecyclerView rvActionSheet;

  public final RecyclerView rvActionSheetShimmer;

  public final RecyclerView rvOptionsRecycler;

  public final TextView tvEmptyStateTitle;

  public final EditText tvNewMessage;

  public final TextView tvShareContentTitle;

  /**
   * Typed as plain View, so callers only get View methods on it without a cast.
   */
  public final View vSecondSeparator;

  /**
   * Also a plain View; its concrete widget class is not known from this binding.
   */
  public final View vStick;

  public ShareContentActionSheetContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btSendMessage, ConstraintLayout clButtonContainer,
      ConstraintLayout clEmptyState, ConstraintLayout clItemsContainer,
      ConstraintLayout clMessageContainer, ImageView ivAddPeople, ImageView ivEmptyStateIcon,
      CoordinatorLayout rootActionSheet, RecyclerView rvActionSheet,
      RecyclerView rvActionSheetShimmer, RecyclerView rvOptionsRecycler, TextView tvEmptyStateTitle,
      EditText tvNewMessage, TextView tvShareContentTitle, View vSecondSeparator, View vStick) {
    // The base is constructed first, so any base code that runs during construction sees every
    // view field still null.
    super(_bindingComponent, _root, _localFieldCount);
    // Sixteen assignments follow, one per parameter; a new view in the layout needs a parameter
    // here, a field above and a matching slot in the subclass.
    this.btSendMessage = btSendMessage;
    this.clButtonContainer = clButtonContainer;
    this.clEmptyState = clEmptyState;
    this.clItemsContainer = clItemsContainer;
    this.clMessageContainer = clMessageContainer;
    this.ivAddPeople = ivAddPeople;
    this.ivEmptyStateIcon = ivEmptyStateIcon;
    this.rootActionSheet = rootActionSheet;
    this.rvActionSheet = rvActionSheet;
    this.rvActionSheetShimmer = rvActionSheetShimmer;
    this.rvOptionsRecycler = rvOptionsRecycler;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
    this.tvNewMessage = tvNewMessage;
    this.tvShareContentTitle = tvShareContentTitle;
    this.vSecondSeparator = vSecondSeparator;
    this.vStick = vStick;
  }

  public static ShareContentActionSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards a null binding component, so the four-argument overload is the single place that
    // names the layout on this path.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ShareContentActionSheetContentBinding inflate(LayoutInflater inflater) {
    // The two-argument overload inflates with a null root and attachToRoot false, so the result
    // starts detached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ShareContentActionSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding of some other class for
    // this layout id.
    return ((ShareContentActionSheetContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_content, root, attachToRoot, _bindingComponent));
  }

  @Deprecated
  public static ShareContentActionSheetContentBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Same as above but never attaches; the caller must add rootActionSheet to a parent itself.
    return ((ShareContentActionSheetContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_content, null, false, _bindingComponent));
  }

  public static ShareContentActionSheetContentBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ShareContentActionSheetContentBinding bind(View view,
      Object _bindingComponent) {
    // For a view already inflated from this layout; another layout's view makes the cast fail.
    return (ShareContentActionSheetContentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.share_content_action_sheet_content);
  }
}
