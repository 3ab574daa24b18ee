/*
 * Gives typed access to every view in the stream_stats layout and offers static factories that
 * inflate that layout or attach to an existing view of it. A subclass resolves the views and
 * passes them to the constructor, which stores each in a public final field that callers read
 * directly. The public inflate and bind overloads touch DataBindingUtil's mapper and then
 * forward to the deprecated overloads with a null component. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.stream_stats and cast the result,
 * so they work only when the object built for that layout is a StreamStatsBinding, such as
 * StreamStatsBindingImpl.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Abstract, so instances come only from a subclass. Every view field is final and assigned once in
 * the constructor, so each keeps pointing at the same view for the life of the binding.
 */
public abstract class StreamStatsBinding extends ViewDataBinding {

  public final ImageView closeStats;

  public final ConstraintLayout commentsInteractions;

  public final ImageView commentsStatsIcon;

  public final TextView commentsStatsText;

  public final ConstraintLayout constraintCommentsStats;

  public final ConstraintLayout constraintInternalPie;

  public final ConstraintLayout constraintLikesStats;

  public final ConstraintLayout constraintLoveStats;

  public final ConstraintLayout constraintPie;

  public final ConstraintLayout constraintPieInteractions;

  public final ConstraintLayout constraintSubscriptorsStats;

  public final TextView endDescriptionText;

  public final ImageView endDurationIcon;

  public final TextView endLiveStats;

  public final TextView endTitleText;

  public final ImageView endUserAvatar;

  public final ImageView endViewersIcon;

  public final TextView endViewersText;

  public final Guideline guideline19;

  public final ConstraintLayout likesInteractions;

  public final ImageView likesStatsIcon;

  public final TextView likesStatsText;

  public final ImageView lineStatsSeparator1;

  public final ImageView lineStatsSeparator3;

  public final ImageView lineStatsSeparator4;

  public final ImageView lineStatsSeparator5;

  public final ImageView lineStatsSeparator6;

  public final ImageView lineStatsSeparator7;

  public final LinearLayout linearInteractions;

  public final LinearLayout linearLayoutStats;

  public final ConstraintLayout liveStats;

  public final ConstraintLayout lovesInteractions;

  public final ImageView lovesStatsIcon;

  public final TextView lovesStatsText;

  /**
   * A PieChart from the MPAndroidChart library rather than a platform widget, so callers configure
   * it through that library's chart API.
   */
  public final PieChart pcStatsChart;

  public final TextView pieLiveDolar;

  public final TextView pieLiveRevenue;

  public final TextView pieLiveTitle;

  public final TextView pieLiveUsd;

  public final ProgressBar progressBarComments;

  public final ProgressBar progressBarLikes;

  public final ProgressBar progressBarLoves;

  public final ProgressBar progressBarSubscriptors;

  public final ConstraintLayout statsConstraint;

  public final ConstraintLayout subscriptorsInteractions;

  public final ImageView subscriptorsStatsIcon;

  public final TextView subscriptorsStatsText;

  public final TextView titleCommentsInteractions;

  public final ConstraintLayout titleConstraint;

  public final TextView titleLikesInteractions;

  public final TextView titleLovesInteractions;

  public final TextView titleSubscriptorsInteractions;

  public final TextView titleTotalInteractions;

  public final TextView totalCommentsQty;

  public final ConstraintLayout totalInteractions;

  public final TextView totalInteractionsQty;

  public final TextView totalLikesQty;

  public final TextView totalLovesQty;

  public final TextView totalSubscriptorsQty;

  public final TextView tvCompleteName;

  public final TextView tvDurationStream;

  public final TextView tvLiveIcon;

  public final TextView tvRevenueEarned;

  public final TextView tvUsername;

  public final ConstraintLayout userConstraint;

  /**
   * Each parameter is copied into the field of the same name. Many parameters share a type (dozens
   * of TextView, ImageView and ConstraintLayout), so a subclass that passes two of them in swapped
   * order still compiles but leaves fields pointing at the wrong views. Callers must keep to this
   * exact parameter order.
   */
  public StreamStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeStats, ConstraintLayout commentsInteractions, ImageView commentsStatsIcon,
      TextView commentsStatsText, ConstraintLayout constraintCommentsStats,
      ConstraintLayout constraintInternalPie, ConstraintLayout constraintLikesStats,
      ConstraintLayout constraintLoveStats, ConstraintLayout constraintPie,
      ConstraintLayout constraintPieInteractions, ConstraintLayout constraintSubscriptorsStats,
      TextView endDescriptionText, ImageView endDurationIcon, TextView endLiveStats,
      TextView endTitleText, ImageView endUserAvatar, ImageView endViewersIcon,
      TextView endViewersText, Guideline guideline19, ConstraintLayout likesInteractions,
      ImageView likesStatsIcon, TextView likesStatsText, ImageView lineStatsSeparator1,
      ImageView lineStatsSeparator3, ImageView lineStatsSeparator4, ImageView lineStatsSeparator5,
      ImageView lineStatsSeparator6, ImageView lineStatsSeparator7, LinearLayout linearInteractions,
      LinearLayout linearLayoutStats, ConstraintLayout liveStats,
      ConstraintLayout lovesInteractions, ImageView lovesStatsIcon, TextView lovesStatsText,
      PieChart pcStatsChart, TextView pieLiveDolar, TextView pieLiveRevenue, TextView pieLiveTitle,
      TextView pieLiveUsd, ProgressBar progressBarComments, ProgressBar progressBarLikes,
      ProgressBar progressBarLoves, ProgressBar progressBarSubscriptors,
      ConstraintLayout statsConstraint, ConstraintLayout subscriptorsInteractions,
      ImageView subscriptorsStatsIcon, TextView subscriptorsStatsText,
      TextView titleCommentsInteractions, ConstraintLayout titleConstraint,
      TextView titleLikesInteractions, TextView titleLovesInteractions,
      TextView titleSubscriptorsInteractions, TextView titleTotalInteractions,
      TextView totalCommentsQty, ConstraintLayout totalInteractions,
      TextView totalInteractionsQty, TextView totalLikesQty, TextView totalLovesQty,
      TextView totalSubscriptorsQty, TextView tvCompleteName, TextView tvDurationStream,
      TextView tvLiveIcon, TextView tvRevenueEarned, TextView tvUsername,
      ConstraintLayout userConstraint) {
    // Must come first, as Java requires. It hands the component, the root view and the local field
    // count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeStats = closeStats;
    this.commentsInteractions = commentsInteractions;
    this.commentsStatsIcon = commentsStatsIcon;
    this.commentsStatsText = commentsStatsText;
    this.constraintCommentsStats = constraintCommentsStats;
    this.constraintInternalPie = constraintInternalPie;
    this.constraintLikesStats = constraintLikesStats;
    this.constraintLoveStats = constraintLoveStats;
    this.constraintPie = constraintPie;
    this.constraintPieInteractions = constraintPieInteractions;
    this.constraintSubscriptorsStats = constraintSubscriptorsStats;
    this.endDescriptionText = endDescriptionText;
    this.endDurationIcon = endDurationIcon;
    this.endLiveStats = endLiveStats;
    this.endTitleText = endTitleText;
    this.endUserAvatar = endUserAvatar;
    this.endViewersIcon = endViewersIcon;
    this.endViewersText = endViewersText;
    this.guideline19 = guideline19;
    this.likesInteractions = likesInteractions;
    this.likesStatsIcon = likesStatsIcon;
    this.likesStatsText = likesStatsText;
    this.lineStatsSeparator1 = lineStatsSeparator1;
    this.lineStatsSeparator3 = lineStatsSeparator3;
    this.lineStatsSeparator4 = lineStatsSeparator4;
    this.lineStatsSeparator5 = lineStatsSeparator5;
    this.lineStatsSeparator6 = lineStatsSeparator6;
    this.lineStatsSeparator7 = lineStatsSeparator7;
    this.linearInteractions = linearInteractions;
    this.linearLayoutStats = linearLayoutStats;
    this.liveStats = liveStats;
    this.lovesInteractions = lovesInteractions;
    this.lovesStatsIcon = lovesStatsIcon;
    this.lovesStatsText = lovesStatsText;
    this.pcStatsChart = pcStatsChart;
    this.pieLiveDolar = pieLiveDolar;
    this.pieLiveRevenue = pieLiveRevenue;
    this.pieLiveTitle = pieLiveTitle;
    this.pieLiveUsd = pieLiveUsd;
    this.progressBarComments = progressBarComments;
    this.progressBarLikes = progressBarLikes;
    this.progressBarLoves = progressBarLoves;
    this.progressBarSubscriptors = progressBarSubscriptors;
    this.statsConstraint = statsConstraint;
    this.subscriptorsInteractions = subscriptorsInteractions;
    this.subscriptorsStatsIcon = subscriptorsStatsIcon;
    this.subscriptorsStatsText = subscriptorsStatsText;
    this.titleCommentsInteractions = titleCommentsInteractions;
    this.titleConstraint = titleConstraint;
    this.titleLikesInteractions = titleLikesInteractions;
    this.titleLovesInteractions = titleLovesInteractions;
    this.titleSubscriptorsInteractions = titleSubscriptorsInteractions;
    this.titleTotalInteractions = titleTotalInteractions;
    this.totalCommentsQty = totalCommentsQty;
    this.totalInteractions = totalInteractions;
    this.totalInteractionsQty = totalInteractionsQty;
    this.totalLikesQty = totalLikesQty;
    this.totalLovesQty = totalLovesQty;
    this.totalSubscriptorsQty = totalSubscriptorsQty;
    this.tvCompleteName = tvCompleteName;
    this.tvDurationStream = tvDurationStream;
    this.tvLiveIcon = tvLiveIcon;
    this.tvRevenueEarned = tvRevenueEarned;
    this.tvUsername = tvUsername;
    this.userConstraint = userConstraint;
  }

  /**
   * Inflates with no parent and without attaching. The two-argument call below resolves to
   * inflate(LayoutInflater, Object), the only two-parameter overload, so null becomes the
   * component rather than a parent.
   */
  public static StreamStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged and adds a null component. Whether and how root
   * is used is left to ViewDataBinding.inflateInternal.
   */
  public static StreamStatsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Always passes a null parent and false for attaching, so the returned binding's root is not
   * added to any ViewGroup here. The component is forwarded as a plain Object.
   */
  @Deprecated
  public static StreamStatsBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast throws ClassCastException if inflateInternal returns anything that is not a
    // StreamStatsBinding for R.layout.stream_stats.
    return (StreamStatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_stats, null, false, component);
  }

  @Deprecated
  public static StreamStatsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The same as the two-argument deprecated overload, except that the caller's root and
    // attachToRoot reach inflateInternal.
    return (StreamStatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_stats, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already exists instead of inflating a new one. The view is expected to be
   * the root of a stream_stats layout.
   */
  public static StreamStatsBinding bind(View view) {
    // Resolves to bind(View, Object), since that is the only other two-parameter bind, so the
    // component is null.
    return bind(view, null);
  }

  @Deprecated
  public static StreamStatsBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id. This differs
    // from this method's own parameter order.
    return (StreamStatsBinding)ViewDataBinding.bind(component, view, R.layout.stream_stats);
  }
}
