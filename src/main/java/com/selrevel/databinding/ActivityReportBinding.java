/*
 * Maps the activity_report layout to thirteen typed views: a toolbar, problem and image headings,
 * an option selector, an extra-information field, an image list with an add button, a send action,
 * and a coordinator that holds an options sheet and an options list. Callers obtain it by
 * inflating R.layout.activity_report or by binding an existing view. Every overload ends in
 * inflateInternal or bind(component, view, layoutId) with a cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText additionalInformation;

  /**
   * The subclass takes this from slot 12 and coordinatorOptions from slot 11.
   */
  @NonNull
  public final LinearLayout bottomSheetOptions;

  @NonNull
  public final CoordinatorLayout coordinatorOptions;

  /**
   * images and options are both RecyclerViews, filled from slots 8 and 13, so mixing them up would
   * still compile.
   */
  @NonNull
  public final RecyclerView images;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final TextView selectOption;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView subtitleProblem;

  @NonNull
  public final TextView titleAdditionalInformation;

  @NonNull
  public final TextView titleImage;

  @NonNull
  public final TextView titleProblem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field-name order rather than layout order. The root ConstraintLayout is not
   * among them, so it is reachable only through the root view.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage, EditText additionalInformation, LinearLayout bottomSheetOptions,
      CoordinatorLayout coordinatorOptions, RecyclerView images, RecyclerView options,
      TextView selectOption, TextView send, TextView subtitleProblem,
      TextView titleAdditionalInformation, TextView titleImage, TextView titleProblem,
      Toolbar toolbar) {
    // The subclass always passes 0 observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.additionalInformation = additionalInformation;
    this.bottomSheetOptions = bottomSheetOptions;
    this.coordinatorOptions = coordinatorOptions;
    this.images = images;
    this.options = options;
    this.selectOption = selectOption;
    this.send = send;
    this.subtitleProblem = subtitleProblem;
    this.titleAdditionalInformation = titleAdditionalInformation;
    this.titleImage = titleImage;
    this.titleProblem = titleProblem;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflate(inflater, Object) with a null component, so no parent is used.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any result of inflateInternal that is not this type makes the cast throw ClassCastException.
    return (ActivityReportBinding) inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return (ActivityReportBinding) inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind expects the component first and the layout id last.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
