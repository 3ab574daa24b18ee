/*
 * Holds typed references to the views of the region_item_row layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind resolves each required child by ID and throws as soon as one is absent,
 * so a returned instance always has every field set. The root must be a ConstraintLayout, because
 * bind casts it to one. Instances hold no other state and never change after construction.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

/**
 * Plain view holder with no data-binding variables; all of its state is the final view references
 * set once by the private constructor.
 */
public final class RegionItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryImage;

  @NonNull
  public final ConstraintLayout dropdownCollapsed;

  @NonNull
  public final TextView dropdownCountryCode;

  @NonNull
  public final TextView dropdownCountryCodeComplete;

  @NonNull
  public final TextView dropdownCountryImage;

  @NonNull
  public final ConstraintLayout dropdownExpanded;

  @NonNull
  public final Guideline guidelineHor20;

  @NonNull
  public final Guideline guidelineHor80;

  /**
   * Private, so bind is the only way to build an instance, and its null checks guarantee that
   * every argument here is non-null.
   */
  private RegionItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCode,
      @NonNull TextView countryImage, @NonNull ConstraintLayout dropdownCollapsed,
      @NonNull TextView dropdownCountryCode, @NonNull TextView dropdownCountryCodeComplete,
      @NonNull TextView dropdownCountryImage, @NonNull ConstraintLayout dropdownExpanded,
      @NonNull Guideline guidelineHor20, @NonNull Guideline guidelineHor80) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryImage = countryImage;
    this.dropdownCollapsed = dropdownCollapsed;
    this.dropdownCountryCode = dropdownCountryCode;
    this.dropdownCountryCodeComplete = dropdownCountryCodeComplete;
    this.dropdownCountryImage = dropdownCountryImage;
    this.dropdownExpanded = dropdownExpanded;
    this.guidelineHor20 = guidelineHor20;
    this.guidelineHor80 = guidelineHor80;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params
    // here; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.region_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both newly inflated and attached rows go through the same lookup and validation in bind.
    return bind(root);
  }

  @NonNull
  public static RegionItemRowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block can report exactly that view.
    missingId: {
      id = R.id.country_code;
      TextView countryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a later failure never reports an earlier ID.
      id = R.id.country_image;
      TextView countryImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.dropdown_collapsed;
      ConstraintLayout dropdownCollapsed = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropdownCollapsed == null) {
        break missingId;
      }

      id = R.id.dropdown_country_code;
      TextView dropdownCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownCountryCode == null) {
        break missingId;
      }

      id = R.id.dropdown_country_code_complete;
      TextView dropdownCountryCodeComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownCountryCodeComplete == null) {
        break missingId;
      }

      id = R.id.dropdown_country_image;
      TextView dropdownCountryImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownCountryImage == null) {
        break missingId;
      }

      id = R.id.dropdown_expanded;
      ConstraintLayout dropdownExpanded = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropdownExpanded == null) {
        break missingId;
      }

      // The two guidelines are required too, even though they only position other views; a layout
      // without them fails here.
      id = R.id.guideline_hor_20;
      Guideline guidelineHor20 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor20 == null) {
        break missingId;
      }

      id = R.id.guideline_hor_80;
      Guideline guidelineHor80 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor80 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is the last check that can
      // fail.
      return new RegionItemRowBinding((ConstraintLayout) rootView, countryCode, countryImage,
          dropdownCollapsed, dropdownCountryCode, dropdownCountryCodeComplete, dropdownCountryImage,
          dropdownExpanded, guidelineHor20, guidelineHor80);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
