/*
 * Declares the love-interactions screen's binding type. It holds final references to a back
 * button, a toolbar, title text, a TabLayout with three TabItem entries, a ViewPager2 and a
 * divider view. Its inflate and bind overloads resolve R.layout.fragment_love_interactions through
 * ViewDataBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLoveInteractionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * pager and tabLayout are separate references, and nothing in this class links them.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView postInteraction;

  @NonNull
  public final Toolbar postInteractionsToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabLikes;

  @NonNull
  public final TabItem tabLoves;

  @NonNull
  public final TabItem tabViews;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLineDivider;

  /**
   * Parameters follow field-name order, so an implementing subclass must pass each cast view in
   * this order.
   */
  public FragmentLoveInteractionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, ViewPager2 pager, TextView postInteraction,
      Toolbar postInteractionsToolbar, TabLayout tabLayout, TabItem tabLikes, TabItem tabLoves,
      TabItem tabViews, View viewLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.pager = pager;
    this.postInteraction = postInteraction;
    this.postInteractionsToolbar = postInteractionsToolbar;
    this.tabLayout = tabLayout;
    this.tabLikes = tabLikes;
    this.tabLoves = tabLoves;
    this.tabViews = tabViews;
    this.viewLineDivider = viewLineDivider;
  }

  @NonNull
  public static FragmentLoveInteractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload, which adds the layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoveInteractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding built for this layout id is a FragmentLoveInteractionsBinding.
    return (FragmentLoveInteractionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_love_interactions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoveInteractionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Continues through the two-argument overload, with a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoveInteractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same layout and component as the four-argument form, but inflated with no parent.
    return (FragmentLoveInteractionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_love_interactions, null, false, bindingComponent);
  }

  public static FragmentLoveInteractionsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoveInteractionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must come from fragment_love_interactions for the cast to hold.
    return (FragmentLoveInteractionsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_love_interactions);
  }
}
