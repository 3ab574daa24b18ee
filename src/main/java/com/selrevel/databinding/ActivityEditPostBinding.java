/*
 * Gives code a typed handle on the edit-post screen: one final field per view of the
 * activity_edit_post layout, plus the handler and view model that drive it. Callers get an
 * instance through the static inflate or bind methods. These pass the layout id to ViewDataBinding and
 * cast the result back to this type, so a concrete subclass supplies the object. The constructor
 * only stores the views it is given. The subclass implements setHandler and setViewModel, which
 * fill mHandler and mViewModel; the getters here return null until the matching setter has run.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel;
import com.selrevel.utils.suggestions.SuggestionView;

import unnamed.EditPostHandler;

/**
 * The two setters are left abstract because the subclass versions must also flag the change and
 * ask for a rebind. This class holds only view references, the two variables and the static
 * factories.
 */
public abstract class ActivityEditPostBinding extends ViewDataBinding {
  public final ConstraintLayout addLocation;

  public final ImageView addLocationIcon;

  public final TextView addLocationTitle;

  public final TextView buttonSave;

  public final ConstraintLayout caption;

  public final EditText captionEt;

  public final ConstraintLayout container;

  public final ConstraintLayout exclusiveContent;

  public final ConstraintLayout exclusiveContentAgreement;

  public final TextView exclusiveContentAgreementDescription;

  public final View exclusiveContentAgreementDivideLine;

  public final ImageView exclusiveContentAgreementIcon;

  public final SwitchCompat exclusiveContentAgreementSwitch;

  public final TextView exclusiveContentAgreementTitle;

  public final TextView exclusiveContentDescription;

  public final View exclusiveContentDivideLine;

  public final ImageView exclusiveContentIcon;

  public final SwitchCompat exclusiveContentSwitch;

  public final TextView exclusiveContentTitle;

  public final Toolbar selrevelToolbar;

  public final Guideline guideline20;

  public final Guideline guideline50;

  public final TextView hashtags;

  public final ImageView indicator;

  public final LinearLayout regularLayout;

  public final ImageView selectedImage;

  public final SuggestionView suggestionView;

  public final TextView users;

  /**
   * The click callbacks in the subclass read this when a tap arrives, so replacing it takes effect
   * on the next tap without touching any view.
   */
  protected EditPostHandler mHandler;

  /**
   * Supplies the caption, location, exclusive and agreement values shown in the views. While it is
   * null, edits made in the views are not written anywhere.
   */
  protected EditPostViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 4, one per observed
   * view-model value. Every view argument is stored as given, with no null checks, so the caller
   * decides which bindings slot each view comes from.
   */
  public ActivityEditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addLocation, ImageView addLocationIcon, TextView addLocationTitle,
      TextView buttonSave, ConstraintLayout caption, EditText captionEt, ConstraintLayout container,
      ConstraintLayout exclusiveContent, ConstraintLayout exclusiveContentAgreement,
      TextView exclusiveContentAgreementDescription, View exclusiveContentAgreementDivideLine,
      ImageView exclusiveContentAgreementIcon, SwitchCompat exclusiveContentAgreementSwitch,
      TextView exclusiveContentAgreementTitle, TextView exclusiveContentDescription,
      View exclusiveContentDivideLine, ImageView exclusiveContentIcon,
      SwitchCompat exclusiveContentSwitch, TextView exclusiveContentTitle, Toolbar selrevelToolbar,
      Guideline guideline20, Guideline guideline50, TextView hashtags, ImageView indicator,
      LinearLayout regularLayout, ImageView selectedImage, SuggestionView suggestionView,
      TextView users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocation = addLocation;
    this.addLocationIcon = addLocationIcon;
    this.addLocationTitle = addLocationTitle;
    this.buttonSave = buttonSave;
    this.caption = caption;
    this.captionEt = captionEt;
    this.container = container;
    this.exclusiveContent = exclusiveContent;
    this.exclusiveContentAgreement = exclusiveContentAgreement;
    this.exclusiveContentAgreementDescription = exclusiveContentAgreementDescription;
    this.exclusiveContentAgreementDivideLine = exclusiveContentAgreementDivideLine;
    this.exclusiveContentAgreementIcon = exclusiveContentAgreementIcon;
    this.exclusiveContentAgreementSwitch = exclusiveContentAgreementSwitch;
    this.exclusiveContentAgreementTitle = exclusiveContentAgreementTitle;
    this.exclusiveContentDescription = exclusiveContentDescription;
    this.exclusiveContentDivideLine = exclusiveContentDivideLine;
    this.exclusiveContentIcon = exclusiveContentIcon;
    this.exclusiveContentSwitch = exclusiveContentSwitch;
    this.exclusiveContentTitle = exclusiveContentTitle;
    this.selrevelToolbar = selrevelToolbar;
    this.guideline20 = guideline20;
    this.guideline50 = guideline50;
    this.hashtags = hashtags;
    this.indicator = indicator;
    this.regularLayout = regularLayout;
    this.selectedImage = selectedImage;
    this.suggestionView = suggestionView;
    this.users = users;
  }

  /**
   * Implementations store the handler in mHandler, and getHandler returns whatever was stored
   * last.
   */
  public abstract void setHandler(EditPostHandler handler);

  public EditPostHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(EditPostViewModel vm);

  public EditPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Behaves like the four-argument overload with a null binding component. As with LayoutInflater,
   * attachToRoot only matters when root is non-null.
   */
  public static ActivityEditPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityEditPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if ViewDataBinding builds an instance of this type for activity_edit_post;
    // any other mapping throws ClassCastException here.
    return (ActivityEditPostBinding)ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.activity_edit_post, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new root view is not attached to
   * anything.
   */
  public static ActivityEditPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityEditPostBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityEditPostBinding)ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.activity_edit_post, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from activity_edit_post, using a null binding
   * component.
   */
  public static ActivityEditPostBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEditPostBinding bind(View view, Object bindingComponent) {
    // The argument order differs from inflateInternal: the binding component comes first, then the
    // view, then the layout id.
    return (ActivityEditPostBinding)ViewDataBinding.bind(bindingComponent, view, com.selrevel.R.layout.activity_edit_post);
  }
}
