/*
 * Declares typed references to the views of the fragment_publish_misabex layout and two bound
 * variables, a FlickzActionHandler and a FlickzViewModel, plus static factories that inflate or
 * bind that layout. A concrete subclass passes in the views from its mapped view array and
 * implements the setters, which store the variable and schedule a rebind. The getters only return
 * what was last stored. Every factory overload ends in ViewDataBinding.inflateInternal or the base
 * bind with the layout id, and the overloads without a component argument pass null for it.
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

import unnamed.FlickzActionHandler;
import unnamed.FlickzViewModel;

public abstract class FragmentPublishMisabexBinding extends ViewDataBinding {
  public final TextView buttonSave;

  public final ConstraintLayout caption;

  public final EditText captionEt;

  public final ConstraintLayout container;

  public final ConstraintLayout exclusiveContent;

  public final SwitchCompat exclusiveContentSwitch;

  public final TextView exclusiveContentTitle;

  public final Toolbar selrevelToolbar;

  public final TextView hashtags;

  public final LinearLayout regularLayout;

  public final ImageView selectedImage;

  public final SuggestionView suggestionView;

  public final TextView users;

  /**
   * Null until setHandler runs; the subclass reads it at each tap rather than at bind time, so a
   * tap with no handler does nothing.
   */
  protected FlickzActionHandler mHandler;

  /**
   * Source of the caption, preview image and switch state; while it is null the subclass binds
   * null text, a null image source and an unchecked switch.
   */
  protected FlickzViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes views by
   * position, so adding a view means inserting it at the matching place here and in the subclass's
   * super call.
   */
  public FragmentPublishMisabexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSave, ConstraintLayout caption, EditText captionEt, ConstraintLayout container,
      ConstraintLayout exclusiveContent, SwitchCompat exclusiveContentSwitch,
      TextView exclusiveContentTitle, Toolbar selrevelToolbar, TextView hashtags,
      LinearLayout regularLayout, ImageView selectedImage, SuggestionView suggestionView,
      TextView users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.caption = caption;
    this.captionEt = captionEt;
    this.container = container;
    this.exclusiveContent = exclusiveContent;
    this.exclusiveContentSwitch = exclusiveContentSwitch;
    this.exclusiveContentTitle = exclusiveContentTitle;
    this.selrevelToolbar = selrevelToolbar;
    this.hashtags = hashtags;
    this.regularLayout = regularLayout;
    this.selectedImage = selectedImage;
    this.suggestionView = suggestionView;
    this.users = users;
  }

  public abstract void setHandler(FlickzActionHandler handler);

  public FlickzActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(FlickzViewModel viewModel);

  public FlickzViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentPublishMisabexBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from fragment_publish_misabex, since the base bind is
    // given that layout id.
    return (FragmentPublishMisabexBinding) bind(component, view, R.layout.fragment_publish_misabex);
  }

  @Deprecated
  public static FragmentPublishMisabexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentPublishMisabexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_misabex, root, attachToRoot, component);
  }

  public static FragmentPublishMisabexBinding inflate(LayoutInflater inflater) {
    // inflate(inflater) goes to inflate(inflater, null) and then to inflateInternal with no
    // parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPublishMisabexBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentPublishMisabexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_misabex, null, false, component);
  }

  public static FragmentPublishMisabexBinding bind(View view) {
    // bind(view) goes to bind(view, null) and then to the base bind for this layout.
    return bind(view, null);
  }

  public static FragmentPublishMisabexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies a null component.
    return inflate(inflater, root, attachToRoot, null);
  }
}
