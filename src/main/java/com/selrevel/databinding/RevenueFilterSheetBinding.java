/*
 * Declares the typed view fields for the revenue_filter_sheet data-binding layout. These are the
 * title texts, the reset and apply controls, a separator, and two groups of
 * CustomPayoutFilterButton options, one for period and one for content type, each group inside its
 * own ConstraintLayout. The Impl subclass supplies every view through the constructor, whose
 * parameters follow alphabetical field order rather than layout order. All static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.revenue_filter_sheet and cast the result. The overloads without a component argument
 * read DataBindingUtil's mapper first and then pass a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomPayoutFilterButton;

public abstract class RevenueFilterSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout apply;

  @NonNull
  public final TextView applyText;

  /**
   * Content-type options; the eight buttons of this group sit inside contentTypeConstraint.
   */
  @NonNull
  public final CustomPayoutFilterButton contentAudio;

  @NonNull
  public final CustomPayoutFilterButton contentChatroom;

  @NonNull
  public final CustomPayoutFilterButton contentDm;

  @NonNull
  public final CustomPayoutFilterButton contentMisabex;

  @NonNull
  public final CustomPayoutFilterButton contentLive;

  @NonNull
  public final CustomPayoutFilterButton contentPlus;

  @NonNull
  public final CustomPayoutFilterButton contentPosts;

  @NonNull
  public final CustomPayoutFilterButton contentStories;

  @NonNull
  public final ConstraintLayout contentTypeConstraint;

  @NonNull
  public final TextView contentTypeTitle;

  @NonNull
  public final TextView filterByTitle;

  /**
   * Period options from today through all; these six buttons sit inside periodConstraint.
   */
  @NonNull
  public final CustomPayoutFilterButton periodAll;

  @NonNull
  public final ConstraintLayout periodConstraint;

  @NonNull
  public final CustomPayoutFilterButton periodMonth;

  @NonNull
  public final CustomPayoutFilterButton periodQuarter;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final CustomPayoutFilterButton periodToday;

  @NonNull
  public final CustomPayoutFilterButton periodWeek;

  @NonNull
  public final CustomPayoutFilterButton periodYear;

  @NonNull
  public final TextView reset;

  @NonNull
  public final View separator;

  /**
   * The 23 view parameters run alphabetically, from apply to separator; a caller passing views in
   * layout order would assign them to the wrong fields.
   */
  public RevenueFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout apply, TextView applyText, CustomPayoutFilterButton contentAudio,
      CustomPayoutFilterButton contentChatroom, CustomPayoutFilterButton contentDm,
      CustomPayoutFilterButton contentMisabex, CustomPayoutFilterButton contentLive,
      CustomPayoutFilterButton contentPlus, CustomPayoutFilterButton contentPosts,
      CustomPayoutFilterButton contentStories, ConstraintLayout contentTypeConstraint,
      TextView contentTypeTitle, TextView filterByTitle, CustomPayoutFilterButton periodAll,
      ConstraintLayout periodConstraint, CustomPayoutFilterButton periodMonth,
      CustomPayoutFilterButton periodQuarter, TextView periodTitle,
      CustomPayoutFilterButton periodToday, CustomPayoutFilterButton periodWeek,
      CustomPayoutFilterButton periodYear, TextView reset, View separator) {
    // The local field count is forwarded untouched; the Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.applyText = applyText;
    this.contentAudio = contentAudio;
    this.contentChatroom = contentChatroom;
    this.contentDm = contentDm;
    this.contentMisabex = contentMisabex;
    this.contentLive = contentLive;
    this.contentPlus = contentPlus;
    this.contentPosts = contentPosts;
    this.contentStories = contentStories;
    this.contentTypeConstraint = contentTypeConstraint;
    this.contentTypeTitle = contentTypeTitle;
    this.filterByTitle = filterByTitle;
    this.periodAll = periodAll;
    this.periodConstraint = periodConstraint;
    this.periodMonth = periodMonth;
    this.periodQuarter = periodQuarter;
    this.periodTitle = periodTitle;
    this.periodToday = periodToday;
    this.periodWeek = periodWeek;
    this.periodYear = periodYear;
    this.reset = reset;
    this.separator = separator;
  }

  @NonNull
  public static RevenueFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, so the sheet is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RevenueFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and attachToRoot false.
    return (RevenueFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.revenue_filter_sheet, null, false, component);
  }

  @NonNull
  public static RevenueFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RevenueFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only overload that forwards a caller-given root and attach flag to inflateInternal.
    return (RevenueFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.revenue_filter_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RevenueFilterSheetBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static RevenueFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind with this layout's ID; the cast assumes the result
    // belongs to this layout.
    return (RevenueFilterSheetBinding)bind(component, view, R.layout.revenue_filter_sheet);
  }
}
