/*
 * Declares the abstract data binding for the direct-voice rooms screen. It holds final references
 * to the screen's views and to six included skeleton row bindings, plus an optional RoomViewModel
 * whose setter is left to a concrete subclass. Every inflate and bind overload ends in a
 * ViewDataBinding call that receives the layout id fragment_rooms_direct_voice, and the result is cast
 * to this type. The non-deprecated overloads first read DataBindingUtil's mapper and then pass a
 * null component to their deprecated counterparts.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;

public abstract class FragmentRoomsIxneNorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView camp;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView createRoom;

  @NonNull
  public final TextView ixneNor;

  @NonNull
  public final Toolbar ixneNorToolbar;

  @NonNull
  public final Group emptyState;

  /**
   * The included skeleton rows are held as their own bindings, named one through six, rather than
   * as plain views.
   */
  @NonNull
  public final RoomItemSkeletonBinding five;

  @NonNull
  public final RoomItemSkeletonBinding four;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView imageIxneNor;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final RoomItemSkeletonBinding one;

  @NonNull
  public final SwipeRefreshLayout refreshFeedList;

  @NonNull
  public final FloatingIxneNorNotification roomInfo;

  @NonNull
  public final RecyclerView rooms;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final ConstraintLayout searchTxtContainer;

  @NonNull
  public final RoomItemSkeletonBinding six;

  @NonNull
  public final ShimmerFrameLayout skeleton;

  @NonNull
  public final RoomItemSkeletonBinding three;

  @NonNull
  public final RoomItemSkeletonBinding two;

  @NonNull
  public final TextView welcome;

  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it stays null until a subclass
   * writes it; it is protected so that a subclass can.
   */
  @Nullable
  protected RoomViewModel mViewModel;

  /**
   * Stores each view exactly as passed. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentRoomsIxneNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView camp, TextView cancel, TextView createRoom, TextView ixneNor,
      Toolbar ixneNorToolbar, Group emptyState, RoomItemSkeletonBinding five,
      RoomItemSkeletonBinding four, ImageView home, ImageView imageIxneNor,
      TextView inviteFriends, RoomItemSkeletonBinding one, SwipeRefreshLayout refreshFeedList,
      FloatingIxneNorNotification roomInfo, RecyclerView rooms, EditText search,
      ImageView searchClose, ConstraintLayout searchTxtContainer, RoomItemSkeletonBinding six,
      ShimmerFrameLayout skeleton, RoomItemSkeletonBinding three, RoomItemSkeletonBinding two,
      TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camp = camp;
    this.cancel = cancel;
    this.createRoom = createRoom;
    this.ixneNor = ixneNor;
    this.ixneNorToolbar = ixneNorToolbar;
    this.emptyState = emptyState;
    this.five = five;
    this.four = four;
    this.home = home;
    this.imageIxneNor = imageIxneNor;
    this.inviteFriends = inviteFriends;
    this.one = one;
    this.refreshFeedList = refreshFeedList;
    this.roomInfo = roomInfo;
    this.rooms = rooms;
    this.search = search;
    this.searchClose = searchClose;
    this.searchTxtContainer = searchTxtContainer;
    this.six = six;
    this.skeleton = skeleton;
    this.three = three;
    this.two = two;
    this.welcome = welcome;
  }

  /**
   * Left to the concrete subclass; this class only reads the value back through getViewModel.
   */
  public abstract void setViewModel(@Nullable RoomViewModel viewModel);

  @Nullable
  public RoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRoomsIxneNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRoomsIxneNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsIxneNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached.
    return (FragmentRoomsIxneNorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rooms_direct_voice, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsIxneNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged, and the result is cast to this type.
    return (FragmentRoomsIxneNorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rooms_direct_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomsIxneNorBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsIxneNorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited bind with this screen's layout id; the cast assumes the view was inflated
    // from that layout.
    return (FragmentRoomsIxneNorBinding)bind(component, view, R.layout.fragment_rooms_direct_voice);
  }
}
