/*
 * Binding for the Misabex editing layout. It exposes the toolbar, caption editor, preview image,
 * suggestion view, and the save, hashtag and user buttons, plus two bound variables: a handler and
 * a view model. The inflate and bind factories resolve R.layout.activity_edit_misabex through
 * ViewDataBinding and cast the result. The variable setters are abstract, so the subclass records each
 * value in mHandler or mViewModel and schedules a rebind, while the getters here only read those
 * fields back.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.suggestions.SuggestionView;

import unnamed.EditFlickzHandler;
import unnamed.EditFlickzViewModel;

public abstract class ActivityEditMisabexBinding extends ViewDataBinding {
  public final ImageView back;

  public final TextView buttonSave;

  public final ConstraintLayout caption;

  public final EditText captionEt;

  public final ConstraintLayout container;

  public final Toolbar selrevelToolbar;

  public final TextView hashtags;

  public final LinearLayout regularLayout;

  public final ImageView selectedImage;

  public final SuggestionView suggestionView;

  public final TextView users;

  /**
   * Set by the subclass's setHandler and read when a click arrives; it stays null until then.
   */
  protected EditFlickzHandler mHandler;

  /**
   * Source of the caption, the preview and the maximum caption length. While it is null, nothing
   * is read from it.
   */
  protected EditFlickzViewModel mViewModel;

  /**
   * Views are stored once, in argument order. caption and container are both ConstraintLayout, so
   * swapping their arguments would compile but bind the wrong views.
   */
  public ActivityEditMisabexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView buttonSave, ConstraintLayout caption, EditText captionEt,
      ConstraintLayout container, Toolbar selrevelToolbar, TextView hashtags,
      LinearLayout regularLayout, ImageView selectedImage, SuggestionView suggestionView,
      TextView users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buttonSave = buttonSave;
    this.caption = caption;
    this.captionEt = captionEt;
    this.container = container;
    this.selrevelToolbar = selrevelToolbar;
    this.hashtags = hashtags;
    this.regularLayout = regularLayout;
    this.selectedImage = selectedImage;
    this.suggestionView = suggestionView;
    this.users = users;
  }

  public static ActivityEditMisabexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityEditMisabexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityEditMisabexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_misabex, root, attachToRoot, component);
  }

  /**
   * Resolves to the two-argument component overload with a null component, so the layout is
   * inflated without a parent.
   */
  public static ActivityEditMisabexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityEditMisabexBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityEditMisabexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_misabex, null, false, component);
  }

  public static ActivityEditMisabexBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEditMisabexBinding bind(View view, Object component) {
    return (ActivityEditMisabexBinding)bind(component, view, R.layout.activity_edit_misabex);
  }

  /**
   * Implementations must store the handler in mHandler, because getHandler reads it from there.
   */
  public abstract void setHandler(EditFlickzHandler handler);

  public EditFlickzHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations must store the view model in mViewModel, because getViewModel reads it from
   * there.
   */
  public abstract void setViewModel(EditFlickzViewModel viewModel);

  public EditFlickzViewModel getViewModel() {
    return mViewModel;
  }
}
