/*
 * Holds typed references to the views of the track cut sheet. inflate builds the layout without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind resolves
 * every required child in turn and builds the binding through the private constructor. Because the
 * root is cast to ConstraintLayout, the layout's top view has to be one.
 */
package com.fenriro.sdk.garnerex.databinding;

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
import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.TrackCutView;
import com.selrevel.R;

/**
 * View binding of fragment_track_cut_bottom_sheet (the track cut sheet), as the view-binding
 * generator writes it: bind looks each view up by id and fails on a missing one.
 */
public final class FragmentTrackCutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView trackCover;
  @NonNull
  public final TextView trackTitle;
  @NonNull
  public final TextView trackSubtitle;
  @NonNull
  public final TextView trackDuration;
  @NonNull
  public final TextView timeStart;
  @NonNull
  public final TrackCutView trackCutView;
  @NonNull
  public final View trackCutClose;
  @NonNull
  public final View trackCutApply;

  /**
   * Private, so only bind creates a binding, and only after every lookup has found its view.
   */
  private FragmentTrackCutBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView trackCover, @NonNull TextView trackTitle, @NonNull TextView trackSubtitle,
      @NonNull TextView trackDuration, @NonNull TextView timeStart,
      @NonNull TrackCutView trackCutView, @NonNull View trackCutClose, @NonNull View trackCutApply) {
    this.rootView = rootView;
    this.trackCover = trackCover;
    this.trackTitle = trackTitle;
    this.trackSubtitle = trackSubtitle;
    this.trackDuration = trackDuration;
    this.timeStart = timeStart;
    this.trackCutView = trackCutView;
    this.trackCutClose = trackCutClose;
    this.trackCutApply = trackCutApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as its ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTrackCutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the right view. A true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_track_cut_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackCutBottomSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, an absent time_start leaves id at R.id.time_start.
    int id = R.id.track_cover;
    // In this labeled block, the first null lookup jumps past the return to the exception below.
    // Getting through every lookup returns the finished binding.
    missing: {
      ImageView trackCover = ViewBindings.findChildViewById(rootView, id);
      if (trackCover == null) break missing;
      id = R.id.track_title;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) break missing;
      id = R.id.track_subtitle;
      TextView trackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trackSubtitle == null) break missing;
      id = R.id.track_duration;
      TextView trackDuration = ViewBindings.findChildViewById(rootView, id);
      if (trackDuration == null) break missing;
      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) break missing;
      id = R.id.track_cut_view;
      TrackCutView trackCutView = ViewBindings.findChildViewById(rootView, id);
      if (trackCutView == null) break missing;
      id = R.id.track_cut_close;
      View trackCutClose = ViewBindings.findChildViewById(rootView, id);
      if (trackCutClose == null) break missing;
      id = R.id.track_cut_apply;
      View trackCutApply = ViewBindings.findChildViewById(rootView, id);
      if (trackCutApply == null) break missing;
      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view message.
      return new FragmentTrackCutBottomSheetBinding((ConstraintLayout) rootView, trackCover,
          trackTitle, trackSubtitle, trackDuration, timeStart, trackCutView, trackCutClose,
          trackCutApply);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
