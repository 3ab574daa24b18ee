/*
 * Holds the views of the afl_surface layout without data binding: the root ConstraintLayout, an
 * AspectFrameLayout and a SurfaceView. The inflate overloads always inflate detached, add the root
 * to the parent by hand if asked, then pass the root to bind. bind looks up each required child by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;
import com.selrevel.refactor.live.streamer.AspectFrameLayout;

/**
 * getRoot returns the same object as mainFrame.
 */
public final class AflSurfaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainFrame;

  @NonNull
  public final AspectFrameLayout previewAfl;

  @NonNull
  public final SurfaceView surfaceView;

  private AflSurfaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainFrame, @NonNull AspectFrameLayout previewAfl,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.previewAfl = previewAfl;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.afl_surface, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflSurfaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, not a child lookup; a root of any other type throws ClassCastException.
      ConstraintLayout mainFrame = (ConstraintLayout) rootView;

      // id is set before each lookup so the exit below can name the view that failed.
      id = R.id.preview_afl;
      AspectFrameLayout previewAfl = (AspectFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewAfl == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // rootView and mainFrame are the same object, stored twice.
      return new AflSurfaceBinding((ConstraintLayout) rootView, mainFrame, previewAfl, surfaceView);
    }
    // Reached only by break; id is the last one set. Example: if preview_afl is found but
    // surface_view is not, the message names surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
