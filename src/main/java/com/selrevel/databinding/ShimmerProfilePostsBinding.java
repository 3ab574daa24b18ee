/*
 * Wraps the shimmer_profile_posts layout, whose ConstraintLayout root holds a RecyclerView,
 * without extending Ra2. It implements ViewBinding by returning that root from getRoot. inflate always
 * inflates unattached and adds the root itself when asked, then hands it to bind. bind looks up
 * the RecyclerView by id and fails at once if it is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ShimmerProfilePostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerShimmer;

  private ShimmerProfilePostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecyclerShimmer) {
    this.rootView = rootView;
    this.rvRecyclerShimmer = rvRecyclerShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProfilePostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerProfilePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the inflated view
    // itself. When attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shimmer_profile_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerProfilePostsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the error path, with id
    // still holding the id that was looked up.
    missingId: {
      id = R.id.rv_recycler_shimmer;
      RecyclerView rvRecyclerShimmer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerShimmer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new ShimmerProfilePostsBinding((ConstraintLayout) rootView, rvRecyclerShimmer);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
