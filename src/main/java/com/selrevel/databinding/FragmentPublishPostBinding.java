/*
 * Declares typed references to the views of the fragment_publish_post layout and two bound
 * variables, a PostActionHandler and a PostViewModel, with static factories that create or attach
 * a binding for that layout. A concrete subclass supplies the views through the constructor and
 * must implement setHandler and setViewModel. The getters return whatever those setters last
 * stored in the protected fields. Besides the caption, preview and action views, the layout
 * exposes a location row, an exclusiveContentAgreement group with its own switch, and an indicator
 * image. Factory overloads without a component argument pass null, and all end in inflateInternal
 * or the base bind with the layout id.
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
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.suggestions.SuggestionView;

import unnamed.PostActionHandler;
import unnamed.PostViewModel;

public abstract class FragmentPublishPostBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding always refers to
   * the views of the one layout it was built on.
   */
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

  public final ImageView exclusiveContentAgreementIcon;

  public final SwitchCompat exclusiveContentAgreementSwitch;

  public final TextView exclusiveContentAgreementTitle;

  public final TextView exclusiveContentDescription;

  public final ImageView exclusiveContentIcon;

  public final SwitchCompat exclusiveContentSwitch;

  public final TextView exclusiveContentTitle;

  public final Toolbar selrevelToolbar;

  public final TextView hashtags;

  public final ImageView indicator;

  public final LinearLayout regularLayout;

  public final ImageView selectedImage;

  public final SuggestionView suggestionView;

  public final TextView users;

  /**
   * Protected so the subclass setter can assign it; null until setHandler runs.
   */
  protected PostActionHandler mHandler;

  /**
   * Protected for the same reason; null until setViewModel runs.
   */
  protected PostViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes views by
   * position, so adding or renaming a view changes this signature and the subclass's super call
   * together.
   */
  public FragmentPublishPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addLocation, ImageView addLocationIcon, TextView addLocationTitle,
      TextView buttonSave, ConstraintLayout caption, EditText captionEt, ConstraintLayout container,
      ConstraintLayout exclusiveContent, ConstraintLayout exclusiveContentAgreement,
      TextView exclusiveContentAgreementDescription, ImageView exclusiveContentAgreementIcon,
      SwitchCompat exclusiveContentAgreementSwitch, TextView exclusiveContentAgreementTitle,
      TextView exclusiveContentDescription, ImageView exclusiveContentIcon,
      SwitchCompat exclusiveContentSwitch, TextView exclusiveContentTitle, Toolbar selrevelToolbar,
      TextView hashtags, ImageView indicator, LinearLayout regularLayout, ImageView selectedImage,
      SuggestionView suggestionView, TextView users) {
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
    this.exclusiveContentAgreementIcon = exclusiveContentAgreementIcon;
    this.exclusiveContentAgreementSwitch = exclusiveContentAgreementSwitch;
    this.exclusiveContentAgreementTitle = exclusiveContentAgreementTitle;
    this.exclusiveContentDescription = exclusiveContentDescription;
    this.exclusiveContentIcon = exclusiveContentIcon;
    this.exclusiveContentSwitch = exclusiveContentSwitch;
    this.exclusiveContentTitle = exclusiveContentTitle;
    this.selrevelToolbar = selrevelToolbar;
    this.hashtags = hashtags;
    this.indicator = indicator;
    this.regularLayout = regularLayout;
    this.selectedImage = selectedImage;
    this.suggestionView = suggestionView;
    this.users = users;
  }

  public abstract void setHandler(PostActionHandler handler);

  public PostActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(PostViewModel viewModel);

  public PostViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentPublishPostBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from fragment_publish_post, since the base bind is
    // given that layout id.
    return (FragmentPublishPostBinding) bind(component, view, R.layout.fragment_publish_post);
  }

  @Deprecated
  public static FragmentPublishPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root; the overloads below either
    // pass a null parent with false or forward the caller's choice.
    return (FragmentPublishPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_post, root, attachToRoot, component);
  }

  public static FragmentPublishPostBinding inflate(LayoutInflater inflater) {
    // inflate(inflater) goes to inflate(inflater, null) and then to inflateInternal with no
    // parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPublishPostBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentPublishPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_post, null, false, component);
  }

  public static FragmentPublishPostBinding bind(View view) {
    // bind(view) goes to bind(view, null) and then to the base bind for fragment_publish_post.
    return bind(view, null);
  }

  public static FragmentPublishPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies a null component to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }
}
