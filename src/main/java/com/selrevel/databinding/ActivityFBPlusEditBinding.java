/*
 * Exposes the views of R.layout.activity_f_b_plus_edit as public final fields and holds the
 * GalreBexCreationViewModel that a concrete subclass binds them to. Instances come only from
 * the static inflate and bind methods. Each of these ends in ViewDataBinding.inflateInternal or the
 * inherited bind with that layout id, and casts the result to this type. Callers then hand over
 * the view model through setViewModel, whose subclass stores it in mViewModel. getViewModel only
 * reads that field back.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public abstract class ActivityFBPlusEditBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and never reassigned, so a reference read
   * from the binding stays the same for the binding's whole life.
   */
  public final TextView fbPlusPublishAgreementDescription;

  public final SwitchCompat fbPlusPublishAgreementSwitch;

  public final TextView fbPlusPublishAgreementTitle;

  public final ImageView fbPlusPublishCover;

  public final CardView fbPlusPublishCoverContainer;

  public final EditText fbPlusPublishDescription;

  public final ConstraintLayout fbPlusPublishExclusive;

  public final ConstraintLayout fbPlusPublishPostAgreement;

  public final TextView fbPlusPublishPostExclusiveDescription;

  public final ImageView fbPlusPublishPostExclusiveIcon;

  public final TextView fbPlusPublishPostExclusiveSubtitle;

  public final SwitchCompat fbPlusPublishPostExclusiveSwitch;

  public final TextView fbPlusPublishPostExclusiveTitle;

  public final ConstraintLayout fbPlusPublishPostPreview;

  public final TextView fbPlusPublishPostPreviewDescription;

  public final TextView fbPlusPublishPostPreviewTitle;

  public final SwitchCompat fbPlusPublishPostSwitch;

  public final FrameLayout fbPlusPublishSeries;

  public final EditText fbPlusPublishTitle;

  public final TextView seriesText;

  public final View titleAndDescriptionDivider;

  /**
   * Holds whatever was last passed to setViewModel, which may be null; the subclass writes it, and
   * getViewModel returns this same reference.
   */
  protected GalreBexCreationViewModel mViewModel;

  /**
   * Passes the binding component, root view and count of observed fields to ViewDataBinding, then
   * stores each view in the field of the same name. Arguments must arrive in parameter order:
   * several share a type, so a swap would still compile but wire the wrong views.
   */
  public ActivityFBPlusEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fbPlusPublishAgreementDescription, SwitchCompat fbPlusPublishAgreementSwitch,
      TextView fbPlusPublishAgreementTitle, ImageView fbPlusPublishCover,
      CardView fbPlusPublishCoverContainer, EditText fbPlusPublishDescription,
      ConstraintLayout fbPlusPublishExclusive, ConstraintLayout fbPlusPublishPostAgreement,
      TextView fbPlusPublishPostExclusiveDescription, ImageView fbPlusPublishPostExclusiveIcon,
      TextView fbPlusPublishPostExclusiveSubtitle,
      SwitchCompat fbPlusPublishPostExclusiveSwitch, TextView fbPlusPublishPostExclusiveTitle,
      ConstraintLayout fbPlusPublishPostPreview, TextView fbPlusPublishPostPreviewDescription,
      TextView fbPlusPublishPostPreviewTitle, SwitchCompat fbPlusPublishPostSwitch,
      FrameLayout fbPlusPublishSeries, EditText fbPlusPublishTitle, TextView seriesText,
      View titleAndDescriptionDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbPlusPublishAgreementDescription = fbPlusPublishAgreementDescription;
    this.fbPlusPublishAgreementSwitch = fbPlusPublishAgreementSwitch;
    this.fbPlusPublishAgreementTitle = fbPlusPublishAgreementTitle;
    this.fbPlusPublishCover = fbPlusPublishCover;
    this.fbPlusPublishCoverContainer = fbPlusPublishCoverContainer;
    this.fbPlusPublishDescription = fbPlusPublishDescription;
    this.fbPlusPublishExclusive = fbPlusPublishExclusive;
    this.fbPlusPublishPostAgreement = fbPlusPublishPostAgreement;
    this.fbPlusPublishPostExclusiveDescription = fbPlusPublishPostExclusiveDescription;
    this.fbPlusPublishPostExclusiveIcon = fbPlusPublishPostExclusiveIcon;
    this.fbPlusPublishPostExclusiveSubtitle = fbPlusPublishPostExclusiveSubtitle;
    this.fbPlusPublishPostExclusiveSwitch = fbPlusPublishPostExclusiveSwitch;
    this.fbPlusPublishPostExclusiveTitle = fbPlusPublishPostExclusiveTitle;
    this.fbPlusPublishPostPreview = fbPlusPublishPostPreview;
    this.fbPlusPublishPostPreviewDescription = fbPlusPublishPostPreviewDescription;
    this.fbPlusPublishPostPreviewTitle = fbPlusPublishPostPreviewTitle;
    this.fbPlusPublishPostSwitch = fbPlusPublishPostSwitch;
    this.fbPlusPublishSeries = fbPlusPublishSeries;
    this.fbPlusPublishTitle = fbPlusPublishTitle;
    this.seriesText = seriesText;
    this.titleAndDescriptionDivider = titleAndDescriptionDivider;
  }

  /**
   * The implementation in this package stores the model, sets a dirty bit and requests a rebind,
   * so views change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable GalreBexCreationViewModel viewModel);

  @Nullable
  public GalreBexCreationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot are forwarded unchanged to the four-argument overload, which passes them
   * on to inflateInternal.
   */
  @NonNull
  public static ActivityFBPlusEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityFBPlusEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal returns a binding of this type for
    // R.layout.activity_f_b_plus_edit.
    return (ActivityFBPlusEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_f_b_plus_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; this reaches inflateInternal with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityFBPlusEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityFBPlusEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityFBPlusEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_f_b_plus_edit, null, false, component);
  }

  /**
   * Wraps a view tree that already has this layout instead of inflating a new one; it delegates
   * with a null component.
   */
  public static ActivityFBPlusEditBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFBPlusEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind with this layout id; as with inflate, the cast succeeds only when
    // that call returns this binding type.
    return (ActivityFBPlusEditBinding)bind(component, view, R.layout.activity_f_b_plus_edit);
  }
}
