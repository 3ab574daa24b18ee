/*
 * Declares the view holder for the activity_story_stats layout. It has one final field per view
 * with an id, a protected StoryStatsViewModel reference, and static factories that build the
 * holder by binding an existing view or by inflating the layout. A subclass supplies every view
 * through the single constructor. setViewModel is abstract, so storing the model in mViewModel,
 * which getViewModel returns, is left to the subclass.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.github.mikephil.charting.charts.PieChart;

import unnamed.StoryStatsViewModel;

public abstract class ActivityStoryStatsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bigLove1000Constraint;

  @NonNull
  public final ConstraintLayout bigLove100Constraint;

  @NonNull
  public final ConstraintLayout bigLove500Constraint;

  @NonNull
  public final ConstraintLayout bigLoveConstraint;

  /**
   * The bigLove views come in four parallel sets: the unsuffixed one and the 100, 500 and 1000
   * ones. Each set has a ConstraintLayout, an ImageView icon, a quantity TextView and a text
   * TextView, declared and assigned side by side.
   */
  @NonNull
  public final ImageView bigLoveIcon;

  @NonNull
  public final ImageView bigLoveIcon100;

  @NonNull
  public final ImageView bigLoveIcon1000;

  @NonNull
  public final ImageView bigLoveIcon500;

  /**
   * All eight bigLove quantity and text fields share the TextView type. For example, swapping
   * bigLoveQty100 and bigLoveQty1000 in a constructor call compiles but puts each view in the
   * other's field.
   */
  @NonNull
  public final TextView bigLoveQty;

  @NonNull
  public final TextView bigLoveQty100;

  @NonNull
  public final TextView bigLoveQty1000;

  @NonNull
  public final TextView bigLoveQty500;

  @NonNull
  public final TextView bigLoveText;

  @NonNull
  public final TextView bigLoveText100;

  @NonNull
  public final TextView bigLoveText1000;

  @NonNull
  public final TextView bigLoveText500;

  @NonNull
  public final TextView comments;

  @NonNull
  public final ImageView commentsIcon;

  @NonNull
  public final ConstraintLayout constraintEngagement;

  @NonNull
  public final ConstraintLayout constraintImage;

  @NonNull
  public final ConstraintLayout constraintImageFull;

  @NonNull
  public final ConstraintLayout constraintInternalPie;

  @NonNull
  public final ConstraintLayout constraintNon;

  @NonNull
  public final ConstraintLayout constraintSubs;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * corner1 to corner4 are four separate ImageView fields, not an array, so code that treats them
   * alike has to name each one.
   */
  @NonNull
  public final ImageView corner1;

  @NonNull
  public final ImageView corner2;

  @NonNull
  public final ImageView corner3;

  @NonNull
  public final ImageView corner4;

  @NonNull
  public final ImageView engagementLine;

  @NonNull
  public final ImageView engagementLine2;

  @NonNull
  public final ConstraintLayout engagementStats;

  @NonNull
  public final ConstraintLayout engagementTitle;

  @NonNull
  public final Toolbar selrevelToolbar2;

  @NonNull
  public final Guideline guidelineRevenue;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likes;

  @NonNull
  public final ConstraintLayout nonRevenueComments;

  @NonNull
  public final ConstraintLayout nonRevenueLikes;

  @NonNull
  public final ImageView nonRevenueLine;

  @NonNull
  public final ConstraintLayout nonRevenueViews;

  @NonNull
  public final TextView nonRevenueYet;

  /**
   * The chart type comes from the com.github.mikephil.charting library; this class only holds the
   * view and never touches its data.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView pieLiveDolar;

  @NonNull
  public final TextView pieLiveRevenue;

  @NonNull
  public final TextView pieLiveTitle;

  @NonNull
  public final TextView pieLiveUsd;

  @NonNull
  public final TextView pieLiveValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout revenueNumbers;

  @NonNull
  public final ConstraintLayout revenueStats;

  @NonNull
  public final TextView subcriptors;

  @NonNull
  public final ImageView subscriptorsLine;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleComments;

  @NonNull
  public final TextView titleEngagement;

  @NonNull
  public final TextView titleLikes;

  @NonNull
  public final TextView titleNewSubs;

  @NonNull
  public final TextView titleNonRevenue;

  @NonNull
  public final TextView titleRevenue;

  @NonNull
  public final TextView titleSubscriptors;

  @NonNull
  public final TextView titleViews;

  @NonNull
  public final TextView views;

  /**
   * Protected so a subclass's setViewModel can store the model. It stays null until that happens,
   * and getViewModel returns whatever is here.
   */
  protected StoryStatsViewModel mViewModel;

  /**
   * The views arrive as one long positional list in the same order as the field declarations.
   * Neighbouring arguments often share a type, so the order is the only thing tying each view to
   * its field. The three leading arguments go to ViewDataBinding unchanged.
   */
  public ActivityStoryStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bigLove1000Constraint, ConstraintLayout bigLove100Constraint,
      ConstraintLayout bigLove500Constraint, ConstraintLayout bigLoveConstraint,
      ImageView bigLoveIcon, ImageView bigLoveIcon100, ImageView bigLoveIcon1000,
      ImageView bigLoveIcon500, TextView bigLoveQty, TextView bigLoveQty100,
      TextView bigLoveQty1000, TextView bigLoveQty500, TextView bigLoveText, TextView bigLoveText100,
      TextView bigLoveText1000, TextView bigLoveText500, TextView comments, ImageView commentsIcon,
      ConstraintLayout constraintEngagement, ConstraintLayout constraintImage,
      ConstraintLayout constraintImageFull, ConstraintLayout constraintInternalPie,
      ConstraintLayout constraintNon, ConstraintLayout constraintSubs,
      ConstraintLayout constraintTitle, ConstraintLayout container, ImageView corner1,
      ImageView corner2, ImageView corner3, ImageView corner4, ImageView engagementLine,
      ImageView engagementLine2, ConstraintLayout engagementStats,
      ConstraintLayout engagementTitle, Toolbar selrevelToolbar2, Guideline guidelineRevenue,
      ImageView iconView, ImageView image, ImageView imageFlag, ImageView likeIcon, TextView likes,
      ConstraintLayout nonRevenueComments, ConstraintLayout nonRevenueLikes,
      ImageView nonRevenueLine, ConstraintLayout nonRevenueViews, TextView nonRevenueYet,
      PieChart pieChart, TextView pieLiveDolar, TextView pieLiveRevenue, TextView pieLiveTitle,
      TextView pieLiveUsd, TextView pieLiveValue, ProgressBar progressBar,
      ConstraintLayout revenueNumbers, ConstraintLayout revenueStats, TextView subcriptors,
      ImageView subscriptorsLine, TextView textTitle, TextView titleComments,
      TextView titleEngagement, TextView titleLikes, TextView titleNewSubs,
      TextView titleNonRevenue, TextView titleRevenue, TextView titleSubscriptors,
      TextView titleViews, TextView views) {
    // ViewDataBinding's constructor runs before any field below is set, so nothing it calls may rely on these
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigLove1000Constraint = bigLove1000Constraint;
    this.bigLove100Constraint = bigLove100Constraint;
    this.bigLove500Constraint = bigLove500Constraint;
    this.bigLoveConstraint = bigLoveConstraint;
    this.bigLoveIcon = bigLoveIcon;
    this.bigLoveIcon100 = bigLoveIcon100;
    this.bigLoveIcon1000 = bigLoveIcon1000;
    this.bigLoveIcon500 = bigLoveIcon500;
    this.bigLoveQty = bigLoveQty;
    this.bigLoveQty100 = bigLoveQty100;
    this.bigLoveQty1000 = bigLoveQty1000;
    this.bigLoveQty500 = bigLoveQty500;
    this.bigLoveText = bigLoveText;
    this.bigLoveText100 = bigLoveText100;
    this.bigLoveText1000 = bigLoveText1000;
    this.bigLoveText500 = bigLoveText500;
    this.comments = comments;
    this.commentsIcon = commentsIcon;
    this.constraintEngagement = constraintEngagement;
    this.constraintImage = constraintImage;
    this.constraintImageFull = constraintImageFull;
    this.constraintInternalPie = constraintInternalPie;
    this.constraintNon = constraintNon;
    this.constraintSubs = constraintSubs;
    this.constraintTitle = constraintTitle;
    this.container = container;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.corner3 = corner3;
    this.corner4 = corner4;
    this.engagementLine = engagementLine;
    this.engagementLine2 = engagementLine2;
    this.engagementStats = engagementStats;
    this.engagementTitle = engagementTitle;
    this.selrevelToolbar2 = selrevelToolbar2;
    this.guidelineRevenue = guidelineRevenue;
    this.iconView = iconView;
    this.image = image;
    this.imageFlag = imageFlag;
    this.likeIcon = likeIcon;
    this.likes = likes;
    this.nonRevenueComments = nonRevenueComments;
    this.nonRevenueLikes = nonRevenueLikes;
    this.nonRevenueLine = nonRevenueLine;
    this.nonRevenueViews = nonRevenueViews;
    this.nonRevenueYet = nonRevenueYet;
    this.pieChart = pieChart;
    this.pieLiveDolar = pieLiveDolar;
    this.pieLiveRevenue = pieLiveRevenue;
    this.pieLiveTitle = pieLiveTitle;
    this.pieLiveUsd = pieLiveUsd;
    this.pieLiveValue = pieLiveValue;
    this.progressBar = progressBar;
    this.revenueNumbers = revenueNumbers;
    this.revenueStats = revenueStats;
    this.subcriptors = subcriptors;
    this.subscriptorsLine = subscriptorsLine;
    this.textTitle = textTitle;
    this.titleComments = titleComments;
    this.titleEngagement = titleEngagement;
    this.titleLikes = titleLikes;
    this.titleNewSubs = titleNewSubs;
    this.titleNonRevenue = titleNonRevenue;
    this.titleRevenue = titleRevenue;
    this.titleSubscriptors = titleSubscriptors;
    this.titleViews = titleViews;
    this.views = views;
  }

  /**
   * Abstract, so how the model is stored and whether a rebind follows depend on the subclass.
   */
  public abstract void setViewModel(@Nullable StoryStatsViewModel viewModel);

  /**
   * Returns null while no model has been set.
   */
  @Nullable
  public StoryStatsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Hands off to the deprecated overload below with a null component.
   */
  @NonNull
  public static ActivityStoryStatsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * root and attachToRoot reach inflateInternal unchanged, together with a null component.
   */
  @NonNull
  public static ActivityStoryStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStoryStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding's bind which layout to bind. The cast throws ClassCastException if a
    // binding of another type comes back.
    return (ActivityStoryStatsBinding)bind(component, view, R.layout.activity_story_stats);
  }

  @Deprecated
  @NonNull
  public static ActivityStoryStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStoryStatsBinding)inflateInternal(inflater, R.layout.activity_story_stats, root, attachToRoot, component);
  }

  /**
   * Chains through the two-argument overload, which passes no parent and false for attachToRoot.
   */
  @NonNull
  public static ActivityStoryStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStoryStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStoryStatsBinding)inflateInternal(inflater, R.layout.activity_story_stats, null, false, component);
  }
}
