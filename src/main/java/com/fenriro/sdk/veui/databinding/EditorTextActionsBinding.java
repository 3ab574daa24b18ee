/*
 * Builds a typed holder for the six controls of the text editor's tool row from an already
 * inflated parent view. bind resolves the controls one by one in a fixed order and stops at the
 * first miss. After that, callers read the public fields instead of calling findViewById. getRoot
 * hands back the same View that was passed to bind, with no cast.
 */
package com.fenriro.sdk.veui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrevel.R;

/**
 * View binding of view_text_editor_actions (the text editor's tool row, merged into
 * EditorTextActionsView), as the view-binding generator writes it for a merge layout: bind looks
 * each view up by id under the parent and fails on a missing one.
 */
public final class EditorTextActionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ImageView editorTextAlignBtn;
  @NonNull
  public final Group editorTextAppearanceParamsGroup;
  @NonNull
  public final ImageView editorTextColorBtn;
  @NonNull
  public final TextView editorTextDoneBtn;
  @NonNull
  public final ImageView editorTextFillBtn;
  @NonNull
  public final ImageView editorTextTypefaceBtn;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field it
   * sets has already passed a null check.
   */
  private EditorTextActionsBinding(@NonNull View rootView, @NonNull ImageView editorTextAlignBtn,
      @NonNull Group editorTextAppearanceParamsGroup, @NonNull ImageView editorTextColorBtn,
      @NonNull TextView editorTextDoneBtn, @NonNull ImageView editorTextFillBtn,
      @NonNull ImageView editorTextTypefaceBtn) {
    this.rootView = rootView;
    this.editorTextAlignBtn = editorTextAlignBtn;
    this.editorTextAppearanceParamsGroup = editorTextAppearanceParamsGroup;
    this.editorTextColorBtn = editorTextColorBtn;
    this.editorTextDoneBtn = editorTextDoneBtn;
    this.editorTextFillBtn = editorTextFillBtn;
    this.editorTextTypefaceBtn = editorTextTypefaceBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorTextActionsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. It is reassigned before each lookup so
    // that, after a break, it still names the view that was not found.
    int id = R.id.editorTextAlignBtn;
    // A labeled block: any null lookup breaks out to the code after the block, while full success
    // returns from inside it, so that code runs only on a miss.
    missing: {
      ImageView editorTextAlignBtn = ViewBindings.findChildViewById(rootView, id);
      if (editorTextAlignBtn == null) break missing;
      id = R.id.editorTextAppearanceParamsGroup;
      Group editorTextAppearanceParamsGroup = ViewBindings.findChildViewById(rootView, id);
      if (editorTextAppearanceParamsGroup == null) break missing;
      id = R.id.editorTextColorBtn;
      ImageView editorTextColorBtn = ViewBindings.findChildViewById(rootView, id);
      // For example, if the color button is absent, id equals R.id.editorTextColorBtn at this
      // break. The thrown message then names that id, and the fill and typeface lookups never run.
      if (editorTextColorBtn == null) break missing;
      id = R.id.editorTextDoneBtn;
      TextView editorTextDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (editorTextDoneBtn == null) break missing;
      id = R.id.editorTextFillBtn;
      ImageView editorTextFillBtn = ViewBindings.findChildViewById(rootView, id);
      if (editorTextFillBtn == null) break missing;
      id = R.id.editorTextTypefaceBtn;
      ImageView editorTextTypefaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (editorTextTypefaceBtn == null) break missing;
      return new EditorTextActionsBinding(rootView, editorTextAlignBtn,
          editorTextAppearanceParamsGroup, editorTextColorBtn, editorTextDoneBtn, editorTextFillBtn,
          editorTextTypefaceBtn);
    }
    // Turns the failed int id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so a layout that lacks a required control fails at bind time rather
    // than giving a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
