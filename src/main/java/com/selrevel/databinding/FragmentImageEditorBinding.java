/*
 * Exposes typed views of the fragment_image_editor layout, including the PhotoEditorView canvas, a
 * filters RecyclerView and the next button, along with two bindable variables: an
 * ImageEditorHandler for click actions and a PostViewModel. Subclasses implement the two setters,
 * and the getters return the stored fields. Static factories inflate the layout or attach to an
 * existing view, all keyed by R.layout.fragment_image_editor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import unnamed.ImageEditorHandler;
import unnamed.PostViewModel;

public abstract class FragmentImageEditorBinding extends ViewDataBinding {
  /**
   * The next button; the subclass routes its clicks to the handler.
   */
  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar selrevelToolbar;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final TextView postCreationTitle;

  /**
   * Read by the subclass at the moment the next button is clicked, so it can be replaced at any
   * time; null until setHandler runs.
   */
  protected ImageEditorHandler mHandler;

  /**
   * Stored by setViewModel and returned by getViewModel; null until set.
   */
  protected PostViewModel mViewModel;

  public FragmentImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonNext, ConstraintLayout container, Toolbar selrevelToolbar,
      RecyclerView filtersRecycler, Guideline guideline50, PhotoEditorView photoEditorView,
      TextView postCreationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.container = container;
    this.selrevelToolbar = selrevelToolbar;
    this.filtersRecycler = filtersRecycler;
    this.guideline50 = guideline50;
    this.photoEditorView = photoEditorView;
    this.postCreationTitle = postCreationTitle;
  }

  public abstract void setHandler(@Nullable ImageEditorHandler handler);

  @Nullable
  public ImageEditorHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable PostViewModel viewModel);

  @Nullable
  public PostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, keeping the parent and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload, so no parent is used and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentImageEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_editor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentImageEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_editor, null, false, bindingComponent);
  }

  public static FragmentImageEditorBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentImageEditorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result for R.layout.fragment_image_editor to this type.
    return (FragmentImageEditorBinding)bind(bindingComponent, view, R.layout.fragment_image_editor);
  }
}
