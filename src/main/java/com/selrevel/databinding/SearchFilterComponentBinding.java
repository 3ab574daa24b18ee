/*
 * Binds the search_filter_component layout without the data-binding base class. inflate always
 * inflates unattached, attaches the view by hand when asked, and passes the new view to bind. bind
 * looks up the two children by id and throws at once if either is missing. The root
 * ConstraintLayout is held twice: privately as rootView for getRoot and publicly as container.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class SearchFilterComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterName;

  private SearchFilterComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView filterImage,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.container = container;
    this.filterImage = filterImage;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new layout root rather than the parent, so bind gets the
    // right view, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.search_filter_component, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterComponentBinding bind(@NonNull View rootView) {
    // Tracks the id of the child being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root serves as the container. This cast throws ClassCastException if the view is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filterImage;
      ImageView filterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        // Leaves the block with id still set to R.id.filterImage, so the message names this view.
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new SearchFilterComponentBinding((ConstraintLayout) rootView, container, filterImage,
          filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
