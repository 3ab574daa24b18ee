/*
 * Connects the text style bottom sheet's close and done buttons, its container and its two lists
 * to typed fields. bind checks the five children in order and leaves the labeled block at the
 * first one that is absent. Only when all five are present does it cast the root to
 * CustomFrameLayout and build the binding. getRoot returns that cast root.
 */
package com.fenriro.sdk.veui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenriro.sdk.core.ui.widget.CustomFrameLayout;
import com.selrevel.R;

/**
 * View binding of text_style_bottom_sheet (TextStyleBottomSheet), as the view-binding generator
 * writes it: bind looks each view up by id under the root and fails on a missing one.
 */
public final class TextStyleBottomSheetBinding implements ViewBinding {
  /**
   * Stored as CustomFrameLayout because bind casts the root; any other root type fails in bind.
   */
  @NonNull
  private final CustomFrameLayout rootView;
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView doneButton;
  @NonNull
  public final RecyclerView textStyleGroupList;
  @NonNull
  public final RecyclerView textStyleList;

  private TextStyleBottomSheetBinding(@NonNull CustomFrameLayout rootView,
      @NonNull TextView closeButton, @NonNull LinearLayout container,
      @NonNull TextView doneButton, @NonNull RecyclerView textStyleGroupList,
      @NonNull RecyclerView textStyleList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.doneButton = doneButton;
    this.textStyleGroupList = textStyleGroupList;
    this.textStyleList = textStyleList;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleBottomSheetBinding bind(@NonNull View rootView) {
    // The ids are in snake_case, such as close_button, while the fields use camelCase, such as
    // closeButton.
    int id = R.id.close_button;
    // A null at any step breaks here, skips the constructor, and lands on the throw with id still
    // set to the failed lookup.
    missing: {
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missing;
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missing;
      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) break missing;
      id = R.id.text_style_group_list;
      RecyclerView textStyleGroupList = ViewBindings.findChildViewById(rootView, id);
      if (textStyleGroupList == null) break missing;
      id = R.id.text_style_list;
      RecyclerView textStyleList = ViewBindings.findChildViewById(rootView, id);
      if (textStyleList == null) break missing;
      // The cast happens after the five lookups, so a wrong root type throws ClassCastException
      // only when every child was found.
      return new TextStyleBottomSheetBinding((CustomFrameLayout) rootView, closeButton, container,
          doneButton, textStyleGroupList, textStyleList);
    }
    // For example, if text_style_list is the missing child, id is R.id.text_style_list here, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
