/*
 * Holds typed references to the views of the fragment_hashtag_category_feed layout and a
 * HashtagCategoryFeedViewModel slot, and offers static factories to inflate that layout or bind a
 * view already inflated from it. The constructor only stores what a subclass passes in; the
 * subclass decides which views exist and pushes view model state into them. All inflate and bind
 * overloads end in ViewDataBinding calls keyed by R.layout.fragment_hashtag_category_feed.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;

import unnamed.HashtagCategoryFeedViewModel;

public abstract class FragmentHashtagCategoryFeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView postRecycler;

  /**
   * The swipe container whose refreshing state the subclass drives from the view model.
   */
  @NonNull
  public final SwipeRefreshLayout refreshDiscoverList;

  /**
   * Nullable because the subclass creates each skeleton binding only when its view was found; code
   * using these three fields must check for null first.
   */
  @Nullable
  public final FragmentDiscoverInternalsShimmerSelrevelAudioBinding skeletonSelrevelAudio;

  @Nullable
  public final FragmentDiscoverInternalsShimmerMisabexBinding skeletonSelrevelMisabex;

  @Nullable
  public final FragmentDiscoverInternalsShimmerGalreBexBinding skeletonGalreBex;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Set through the subclass setter and returned unchanged by getViewModel; null until then.
   */
  protected HashtagCategoryFeedViewModel mViewModel;

  public FragmentHashtagCategoryFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ConstraintLayout listContainer,
      RecyclerView postRecycler, SwipeRefreshLayout refreshDiscoverList,
      FragmentDiscoverInternalsShimmerSelrevelAudioBinding skeletonSelrevelAudio,
      FragmentDiscoverInternalsShimmerMisabexBinding skeletonSelrevelMisabex,
      FragmentDiscoverInternalsShimmerGalreBexBinding skeletonGalreBex, TextView title,
      RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listContainer = listContainer;
    this.postRecycler = postRecycler;
    this.refreshDiscoverList = refreshDiscoverList;
    this.skeletonSelrevelAudio = skeletonSelrevelAudio;
    this.skeletonSelrevelMisabex = skeletonSelrevelMisabex;
    this.skeletonGalreBex = skeletonGalreBex;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  public abstract void setViewModel(@Nullable HashtagCategoryFeedViewModel viewModel);

  @Nullable
  public HashtagCategoryFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHashtagCategoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, passing the parent and attach flag through.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentHashtagCategoryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The null matches only the two-argument Object overload, so the view is inflated without a
    // parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHashtagCategoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentHashtagCategoryFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hashtag_category_feed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentHashtagCategoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return (FragmentHashtagCategoryFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hashtag_category_feed, null, false, bindingComponent);
  }

  public static FragmentHashtagCategoryFeedBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHashtagCategoryFeedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result for the given view and R.layout.fragment_hashtag_category_feed to this
    // type.
    return (FragmentHashtagCategoryFeedBinding)bind(bindingComponent, view, R.layout.fragment_hashtag_category_feed);
  }
}
