/*
 * Holds typed references to every view of the fragment_detail_camp layout and offers static
 * factories that create them. The inflate overloads all lead to ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads lead to ViewDataBinding.bind with the same id. Each result is
 * cast to this abstract type. Every public field is final and is set once by the constructor, so a
 * subclass must supply all twenty views when it calls super.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are declared in alphabetical order, which is also the order of the constructor's view
 * parameters. The Impl subclass passes views to that constructor by position, so the two orders
 * must stay in step.
 */
public abstract class FragmentDetailCampBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView buttonCenter;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group buttonsContainer;

  @NonNull
  public final ConstraintLayout clOptionLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView interests;

  @NonNull
  public final ImageView ivBurgerOptions;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView more;

  /**
   * This is the layout's root view; the Impl subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDetailCampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, AppBarLayout appbar, TextView buttonCenter, TextView buttonLeft,
      TextView buttonRight, Group buttonsContainer, ConstraintLayout clOptionLayout,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout containerContent,
      TextView description, ImageView image, TextView interests, ImageView ivBurgerOptions,
      ImageView ivShareButton, CoordinatorLayout mainContent, ImageView more,
      SwipeRefreshLayout refresh, TextView showMore, TabLayout tabLayout, TextView title,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.appbar = appbar;
    this.buttonCenter = buttonCenter;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonsContainer = buttonsContainer;
    this.clOptionLayout = clOptionLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.containerContent = containerContent;
    this.description = description;
    this.image = image;
    this.interests = interests;
    this.ivBurgerOptions = ivBurgerOptions;
    this.ivShareButton = ivShareButton;
    this.mainContent = mainContent;
    this.more = more;
    this.refresh = refresh;
    this.showMore = showMore;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * The call inflate(inflater, null) resolves to the two-argument overload that takes an Object
   * component, so no parent is used and attachToRoot is false.
   */
  @NonNull
  public static FragmentDetailCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @NonNull
  public static FragmentDetailCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with a null component, passing root and
    // attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @Deprecated
  @NonNull
  public static FragmentDetailCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDetailCampBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_camp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot fixed to false, so
    // the caller must add the returned root view to a parent itself.
    return (FragmentDetailCampBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_camp, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated fragment_detail_camp layout, since
   * ViewDataBinding.bind receives that layout id alongside it.
   */
  @NonNull
  public static FragmentDetailCampBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailCampBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order differs from inflateInternal: the component comes first, then the view,
    // then the layout id.
    return (FragmentDetailCampBinding)ViewDataBinding.bind(component, view, R.layout.fragment_detail_camp);
  }
}
