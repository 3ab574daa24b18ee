/*
 * Abstract data binding for a profile layout with two FrameLayouts, five TextViews, a divider
 * view, an avatar ImageView and two RecyclerViews. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileFeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * Stores every argument under a new name: emptyText becomes headerText, subtitleText becomes
   * bioText, userLocation becomes locationText, root becomes headerContainer, status becomes
   * statusText, view2 becomes divider, userImage becomes avatarImage, username becomes nameText,
   * recycler becomes postsList and the RecyclerView passed as unused becomes commentsList. Here
   * root is a FrameLayout argument, separate from the _root view given to ViewDataBinding.
   */
  public ProfileFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView emptyText, TextView subtitleText, TextView userLocation,
      FrameLayout root, TextView status, View view2, ImageView userImage, TextView username,
      RecyclerView recycler, RecyclerView unused) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerText = emptyText;
    this.bioText = subtitleText;
    this.locationText = userLocation;
    this.headerContainer = root;
    this.statusText = status;
    this.divider = view2;
    this.avatarImage = userImage;
    this.nameText = username;
    this.postsList = recycler;
    this.commentsList = unused;
  }

}
