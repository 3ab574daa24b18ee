/*
 * Declares the invite-friends screen's binding type. It holds final references to a back button, a
 * header, a search field, a refreshable list and the empty-search views, plus a nullable view
 * model that the subclass stores through setViewmodel and getViewmodel returns. All static inflate
 * and bind overloads end in ViewDataBinding calls for R.layout.fragment_invite_friends.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;

public abstract class FragmentInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout clEmptySearchContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView createRoom;

  @NonNull
  public final AppCompatImageView ivEmptySearchIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshFeedList;

  @NonNull
  public final EditText search;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmptySearchDescription;

  @NonNull
  public final TextView tvEmptySearchTitle;

  /**
   * Null until setViewmodel runs; the subclass writes it, and in this class only getViewmodel
   * reads it.
   */
  protected InviteFriendsViewModel mViewmodel;

  /**
   * Parameters run in field-name order, not layout slot order, and the subclass maps each slot
   * onto its parameter, so adding a view means changing both classes.
   */
  public FragmentInviteFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, ConstraintLayout clEmptySearchContainer,
      ConstraintLayout container, TextView createRoom, AppCompatImageView ivEmptySearchIcon,
      RecyclerView recycler, SwipeRefreshLayout refreshFeedList, EditText search,
      FrameLayout separator, TextView title, TextView tvEmptySearchDescription,
      TextView tvEmptySearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clEmptySearchContainer = clEmptySearchContainer;
    this.container = container;
    this.createRoom = createRoom;
    this.ivEmptySearchIcon = ivEmptySearchIcon;
    this.recycler = recycler;
    this.refreshFeedList = refreshFeedList;
    this.search = search;
    this.separator = separator;
    this.title = title;
    this.tvEmptySearchDescription = tvEmptySearchDescription;
    this.tvEmptySearchTitle = tvEmptySearchTitle;
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which supplies the layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged; the cast expects inflateInternal to return the
    // binding for this layout.
    return (FragmentInviteFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_friends, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which passes a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentInviteFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_friends, null, false, bindingComponent);
  }

  public static FragmentInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentInviteFriendsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a fragment_invite_friends layout.
    return (FragmentInviteFriendsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_invite_friends);
  }

  /**
   * Each implementation decides whether storing the view model also marks the binding dirty or
   * requests a rebind.
   */
  public abstract void setViewmodel(@Nullable InviteFriendsViewModel viewmodel);

  @Nullable
  public InviteFriendsViewModel getViewmodel() {
    return mViewmodel;
  }
}
