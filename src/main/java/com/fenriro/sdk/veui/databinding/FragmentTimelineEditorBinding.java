/*
 * Ties the timeline effect editor screen's views to typed fields. bind looks up six children in a
 * fixed order: content layout, surface, board, playback controller, timeline container and action
 * button list. Only after all six are found does it cast the root to CoordinatorLayout, so the
 * root passed in must be one. The root is kept twice, as rootView for getRoot and as the public
 * rootLayout, both pointing to the same object.
 */
package com.fenriro.sdk.veui.databinding;

import android.view.SurfaceView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenriro.sdk.veui.ui.PlaybackControllerView;
import com.fenriro.sdk.veui.ui.widget.BoardView;
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView;
import com.selrevel.R;

/**
 * View binding of fragment_timeline_editor (the timeline effect editors' screen: the object effect
 * editor binds it, the blur editor looks the same views up by id), as the view-binding generator
 * writes it: bind looks each view up by id and fails on a missing one.
 */
public final class FragmentTimelineEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  /**
   * Set from the constructor's rootView argument, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;
  /**
   * Bound from R.id.timelineEffectEditorParentView, which is a different name from the field's.
   */
  @NonNull
  public final ConstraintLayout editorContentLayout;
  @NonNull
  public final SurfaceView timelineEffectEditorSurfaceView;
  @NonNull
  public final BoardView boardView;
  @NonNull
  public final PlaybackControllerView playbackControllerView;
  /**
   * Bound from R.id.timelineEffectEditorVideoTimelineView.
   */
  @NonNull
  public final TimelineContainerView timelineContainerView;
  @NonNull
  public final RecyclerView actionButtonsRecyclerView;

  private FragmentTimelineEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout editorContentLayout, @NonNull SurfaceView timelineEffectEditorSurfaceView,
      @NonNull BoardView boardView, @NonNull PlaybackControllerView playbackControllerView,
      @NonNull TimelineContainerView timelineContainerView, @NonNull RecyclerView actionButtonsRecyclerView) {
    this.rootView = rootView;
    // The root is exposed under a second name, with no separate lookup.
    this.rootLayout = rootView;
    this.editorContentLayout = editorContentLayout;
    this.timelineEffectEditorSurfaceView = timelineEffectEditorSurfaceView;
    this.boardView = boardView;
    this.playbackControllerView = playbackControllerView;
    this.timelineContainerView = timelineContainerView;
    this.actionButtonsRecyclerView = actionButtonsRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineEditorBinding bind(@NonNull View rootView) {
    // Nested ifs work like the labeled block in the other bindings. Each level sets id before its
    // lookup, so leaving any level falls through to the throw with id naming the view that failed.
    int id = R.id.timelineEffectEditorParentView;
    ConstraintLayout editorContentLayout = ViewBindings.findChildViewById(rootView, id);
    if (editorContentLayout != null) {
      id = R.id.timelineEffectEditorSurfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView != null) {
        // If the board view is missing, for example, id is R.id.timelineEffectEditorBoardView when
        // the throw is reached, and the later three lookups are skipped.
        id = R.id.timelineEffectEditorBoardView;
        BoardView boardView = ViewBindings.findChildViewById(rootView, id);
        if (boardView != null) {
          id = R.id.playbackView;
          PlaybackControllerView playbackView = ViewBindings.findChildViewById(rootView, id);
          if (playbackView != null) {
            id = R.id.timelineEffectEditorVideoTimelineView;
            TimelineContainerView timelineView = ViewBindings.findChildViewById(rootView, id);
            if (timelineView != null) {
              id = R.id.timelineEffectEditorActionButtonsRecyclerView;
              RecyclerView buttons = ViewBindings.findChildViewById(rootView, id);
              if (buttons != null) {
                // The cast runs only after every lookup has succeeded. A root that is not a
                // CoordinatorLayout throws ClassCastException here, not the missing-view error.
                return new FragmentTimelineEditorBinding((CoordinatorLayout) rootView, editorContentLayout,
                    surfaceView, boardView, playbackView, timelineView, buttons);
              }
            }
          }
        }
      }
    }
    // Reached only when one of the six lookups returned null. It converts that id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
