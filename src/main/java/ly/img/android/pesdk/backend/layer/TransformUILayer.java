/*
 * Draws an interactive crop overlay and turns touch gestures into crop-rect changes stored in
 * TransformSettings and in the editor's show state. The overlay darkens everything outside the
 * crop rect and draws corner handles, a thirds grid and edge lines. A refresh touch event captures
 * layerRect as the transformation, the grabbed corner (or none) and a snapshot of the crop rect,
 * and later move events reuse those cached values. With a corner grabbed, the corner follows the
 * finger and is clamped against bounds in layer space through SIDE before being written back.
 * Without one, a pinch scales the crop rect and a drag pans it, and lifting the finger commits the
 * settings' crop rect with animation.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.pipette.base.RectLayer;
import app.lazy.list.pool.Transformation2;
import app.audio.pcm.FragmentViewTracker;
import editor.sdk.core.kit.utils.geometry.LineMath;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

/**
 * Both onTouch and draw do their work only while getSuspended() is true.
 */
public class TransformUILayer extends RectLayer {

  /**
   * Layer-to-screen matrix captured from layerRect when a gesture is refreshed; move events map
   * through this cached copy instead of the live layerRect, so the mapping stays fixed for the
   * whole drag.
   */
  public Transformation2 transformation = Transformation2.obtainPermanent();
  /**
   * Layer-space rectangle that dragged corners are clamped to; it is set only by onRectChanged and
   * is null until then.
   */
  public Rect bounds;
  /**
   * Crop state read by draw and onTouch and written back by onTouch.
   */
  public final TransformSettings settings = getStateHandler().getStateModel(TransformSettings.class);

  /**
   * Show-state scale captured when a corner is grabbed and passed to setTransformation on each
   * later drag event.
   */
  public float zoom = 1;
  /**
   * applyCropRect zeroes both entries; nothing else in this class reads or writes it.
   */
  public float[] offset = new float[]{0, 0};
  /**
   * Gesture anchor: in drag mode the grabbed corner's screen position, in pan mode the crop rect's
   * center; finger deltas are added to it or subtracted from it.
   */
  public float anchorY;
  public float anchorX;

  /**
   * Snapshot of the crop rect taken on refresh; pan mode rebuilds from it on every move, so scale
   * and offset are not compounded across events.
   */
  public MultiRect initialRect = MultiRect.obtainPermanent();

  /**
   * Corner being dragged; null selects pan mode until the next refresh.
   */
  public RectEdge activeEdge = null;
  /**
   * Read and cleared only by toggleInitial to decide whether its next apply animates.
   */
  public boolean isInitial = true;

  /**
   * Shared by draw and drawCorner, which each set color, style and stroke width before drawing,
   * because the previous use leaves other values behind.
   */
  public Paint fillPaint;
  public MultiRect workRect = MultiRect.obtainPermanent();
  public Paint strokePaint;
  public Paint clearPaint;
  /**
   * Reused for every handle; drawCorner resets and rebuilds it per corner.
   */
  public Path cornerPath = new Path();

  /**
   * Density-independent distance at which the straight edge lines stop short of each corner: the
   * 14-unit handle arms plus a 2-unit gap. At density 3 the edges stop 48 px from a corner while
   * the arms reach 42 px.
   */
  public static float cornerInsetY = 14.0F + 2.0F;
  public static float cornerInsetX = 14.0F + 2.0F;

  public TransformUILayer(StateHandler stateHandler) {
    super(stateHandler);
    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);

    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(0x66FFFFFF);
    strokePaint.setStyle(Paint.Style.STROKE);
    // A one-density-unit stroke, used only for the bounds outline while the show state animates.
    strokePaint.setStrokeWidth(getDensity());

    clearPaint = new Paint();
    clearPaint.setAntiAlias(true);
    // CLEAR transfer mode erases pixels instead of painting them; draw uses it to cut the round
    // window out of the crop-mask tint.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  @Override
  public void onRectChanged(Rect rect) {
    // Keeps the given rect as the clamping bounds for the SIDE checks.
    bounds = rect;
  }

  @Override
  public void onAttach() {
    super.onAttach();
    // Pushes the current crop rect to the show state with animation, provided bounds has an area.
    applyCropRect(true, true);
    invalidateOverlay();
  }

  @Override
  public boolean consumesEvent(FragmentViewTracker oneTracker) {
    return false;
  }

  @Override
  public void onAttachedToUI(StateHandler handler) {
    super.onAttachedToUI(handler);
  }

  @Override
  public void onDetachedFromUI(StateHandler handler) {
    super.onDetachedFromUI(handler);
  }

  @Override
  public void updateFromState(EditorShowState state) {
    super.updateFromState(state);
  }

  @Override
  public void onTouch(FragmentViewTracker touchTracker) {
    // Mapped finger points and drag deltas are read from the parent tracker, while pan mode and
    // ACTION_UP read touchTracker itself.
    FragmentViewTracker tracker = touchTracker.parent;
    if (getSuspended()) {
      // Pooled copy that is recycled at the end of this block on every path; pan mode mutates it
      // and writes it back.
      MultiRect rect = settings.getCropRect();
      // Lifting the finger (ACTION_UP) commits the current crop rect with animate set to true.
      if (touchTracker.isActionUp()) {
        MultiRect template = settings.getCropRect();
        commitRect(template, true);
        template.recycle2();
      } else {
        MultiRect screenRect;
        // A refresh event captures the gesture state, and every other event reuses what was
        // captured here.
        if (touchTracker.needsRefresh) {
          transformation.set(layerRect);
          screenRect = computeScreenRect(transformation);

          RectEdge selectedEdge = null;

          // A corner can be grabbed only with exactly one pointer, so a multi-finger gesture pans
          // or pinches.
          if (touchTracker.getPointerCount() == 1) {
            float[] finger = tracker.getMappedPoint(0);
            // The hit radius scales with density, for example 120 px at density 3.
            float hitRadius = 40 * getDensity();

            // Find closest edge (single pass)
            float minDistance = hitRadius;
            for (RectEdge edge : RectEdge.CORNERS) {
              float[] pt = screenRect.getEdgeCoordinates(edge);
              float dx = finger[0] - pt[0];
              float dy = finger[1] - pt[1];
              float dist = (float) Math.sqrt(dy * dy + dx * dx);
              // The comparison is strict, so a finger exactly hitRadius away grabs nothing, and on
              // equal distances the earlier corner in RectEdge.CORNERS wins.
              if (dist < minDistance) {
                selectedEdge = edge;
                minDistance = dist;
              }
            }
          }

          activeEdge = selectedEdge;

          if (activeEdge != null) {
            // Cache the grabbed corner as anchor
            float[] coord = screenRect.getEdgeCoordinates(activeEdge);
            anchorX = coord[0];
            anchorY = coord[1];

            // Cache zoom and transformation for dragging
            zoom = getEditorShowState().getScale();
            transformation.set(layerRect);
          } else {
            // The pan anchor is the crop rect's center in the settings' own coordinates, because
            // pan mode moves that rect directly.
            anchorX = rect.centerX();
            anchorY = rect.centerY();
          }

          initialRect.set(rect);
        } else {
          // Move event: the screen rect is built from the cached transformation, not from the live
          // layerRect.
          screenRect = computeScreenRect(transformation);
          if (activeEdge != null) {

            // Drag mode: diff is taken from the parent tracker
            FragmentViewTracker.TransformDiff diff = tracker.getState();

            // The corner target is the anchor plus the total delta: anchor (300, 500) with diff
            // (20, -10) gives (320, 490).
            float[] target = {
              anchorX + diff.xDiff,
              anchorY + diff.yDiff,
            };
            diff.recycle2();

            boolean consumed = false;
            Transformation2 shift = transformation;

            // If crop handle is dragged fast and is afterwards out of the crop border,
            // we make sure that the handle does not get out of the crop border.
            boolean fixedAspect = settings.isFixedAspect();
            // workRect is scratch space overwritten on each event; clamping edits it, and
            // screenRect only takes the corner once the result is known to be finite.
            workRect.set(screenRect);
            if (fixedAspect) {
              // Fixed aspect: clamp the dragged corner against each side of the bounds.
              Transformation2 inverse = shift.invertedCopy();

              // Holds two points [x1, y1, x2, y2]; each SIDE test reads only the first point.
              float[] coords = new float[4];
              for (SIDE side : SIDE.values()) {
                coords[0] = target[0];
                coords[1] = target[1];
                inverse.mapPoints(coords);
                // The unclamped target is tested in layer space, and the clamp runs only for a
                // side that the target lies beyond.
                if (side.isOutside(coords, bounds)) {
                  // Reads workRect's current corner, so a clamp on an earlier side is the start
                  // for later sides; the opposite corner is passed as the second point for
                  // clampToSide's line computation.
                  float[] a = workRect.getEdgeCoordinates(activeEdge);
                  float[] b = workRect.getEdgeCoordinates(activeEdge.getOpposite());
                  coords[0] = a[0];
                  coords[1] = a[1];
                  coords[2] = b[0];
                  coords[3] = b[1];
                  inverse.mapPoints(coords);

                  side.clampToSide(coords, bounds);

                  // A non-finite result skips this side and leaves workRect as it was.
                  if (!isFinite(coords[0]) || !isFinite(coords[1])) continue;

                  shift.mapPoints(coords);
                  workRect.setEdgePoint(activeEdge, coords[0], coords[1]);
                  consumed = true;
                }
              }

              // When no side clamped the corner, the target is applied as is.
              if (!consumed) {
                workRect.setEdgePoint(activeEdge, target);
              }
              inverse.recycle2();

            } else {
              // Free aspect: Independent handles dragged individually.
              workRect.setEdgePoint(activeEdge, target);

              // Clamp the neighboring edges first.
              consumed |= clampEdgeSegment(shift, activeEdge.getHorizontalNeighbour(), activeEdge.getHorizontalNeighbour().getVerticalNeighbour(), workRect);
              // Each clampEdgeSegment call moves only its first corner, so these two calls adjust
              // the grabbed corner's horizontal and vertical neighbours.
              consumed |= clampEdgeSegment(shift, activeEdge.getVerticalNeighbour(), activeEdge.getVerticalNeighbour().getHorizontalNeighbour(), workRect);

              // Then clamp the dragged edge.
              consumed |= clampEdgeSegment(shift, activeEdge, activeEdge.getOpposite(), workRect);
            }

            // If the final corner is NaN or infinite, consumed is cleared and screenRect keeps the
            // corner computed from the cached transformation.
            float[] pt = workRect.getEdgeCoordinates(activeEdge);
            if (!isFinite(pt[0]) || !isFinite(pt[1])) consumed = false;
            else screenRect.setEdgePoint(activeEdge, pt);

            // Map the clamped screen rect back through the inverted transformation and apply it to the settings.
            MultiRect layerCropRect = MultiRect.obtainCopy(screenRect);
            // The inverse of the cached transformation brings the screen rect back to layer
            // coordinates.
            Transformation2 inverted = transformation.invertedCopy();
            inverted.mapRectCentered(layerCropRect, false);
            inverted.recycle2();
            // setCropRect stores the rect relative to the image rect (under its image-rect read
            // lock) and clamps it to the minimal crop size.
            settings.setCropRect(layerCropRect);
            layerCropRect.recycle2();

            // The show-state transformation is updated for every free-aspect drag, but for a
            // fixed-aspect drag only when a side clamped the corner.
            if (!settings.isFixedAspect() || consumed) {
              // The corner passes back through the cached inverse and then forward through the
              // settings' current transformation, while target stays in the gesture's screen
              // coordinates.
              float[] coords = screenRect.getEdgeCoordinates(activeEdge);

              // map coords to layer
              Transformation2 temp = transformation.invertedCopy();
              temp.mapPoints(coords);
              temp.recycle2();

              // map coords to screen
              Transformation2 mat = settings.getTransformation();
              mat.mapPoints(coords);
              mat.recycle2();

              getEditorShowState().setTransformation(
                  zoom,
                  coords,
                  target);
            }
          } else {
            // Pan mode: pinch scale + single-finger move.
            FragmentViewTracker.TransformDiff diff = touchTracker.getState();

            // Rebuilt from the snapshot on each move, so diff values are totals since the refresh,
            // not increments.
            rect.set(initialRect);
            // The scale is inverted: a pinch to 2x turns a 400×300 rect into 200×150 around the
            // same center.
            rect.scaleAroundCenter(1.0f / diff.scale);

            // Move the crop rect against the finger movement.
            rect.setCenter(
                anchorX - diff.xDiff,
                anchorY - diff.yDiff);

            diff.recycle2();

            // setCropRect can alter the rect, so the stored value is read back and that is
            // committed, without animation, while the fingers move.
            settings.setCropRect(rect);
            MultiRect cropRect = settings.getCropRect();
            commitRect(cropRect, false);
            cropRect.recycle2();
          }
        }
        screenRect.recycle2();
      }
      rect.recycle2();
      // A redraw is requested after every touch event handled here, including ACTION_UP.
      invalidateOverlay();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (getSuspended()) {
      // While the show state animates, bounds is outlined in layer space through layerRect, so the
      // outline moves with the image.
      if (getEditorShowState().isAnimating()) {
        canvas.save();
        canvas.concat(layerRect);
        canvas.drawRect(bounds, strokePaint);
        canvas.restore();
      }

      // Drawing uses the live layerRect, unlike move events, which use the cached transformation.
      MultiRect screenRect = computeScreenRect(layerRect);

      if (settings.isCropMaskEnabled()) {
        // The circle spans the width minus one density unit on each side: width 300 at density 2
        // gives floor(296 / 2) = 148.
        float radius = (float) Math.floor((screenRect.width() - (getDensity() * 2)) / 2);

        // The tint followed by the CLEAR circle leaves a round clear window over the crop area.
        canvas.drawColor(Color.parseColor("#99000000"));
        canvas.drawCircle(screenRect.centerX(), screenRect.centerY(), radius, clearPaint);
      }

      fillPaint.setColor(0xAA000000);
      fillPaint.setStyle(Paint.Style.FILL);

      int canvasWidth = canvas.getWidth();
      int canvasHeight = canvas.getHeight();

      // Four strips cover everything outside the crop rect without overlapping: full width above
      // and below it, and left and right spans between its top and bottom.
      canvas.drawRect(0, 0, canvasWidth, screenRect.top, fillPaint);
      canvas.drawRect(0, screenRect.top, screenRect.left, screenRect.bottom, fillPaint);
      canvas.drawRect(screenRect.right, screenRect.top, canvasWidth, screenRect.bottom, fillPaint);
      canvas.drawRect(0, screenRect.bottom, canvasWidth, canvasHeight, fillPaint);

      drawCorner(canvas, screenRect, RectEdge.TOP_LEFT);
      drawCorner(canvas, screenRect, RectEdge.TOP_RIGHT);
      drawCorner(canvas, screenRect, RectEdge.BOTTOM_RIGHT);
      drawCorner(canvas, screenRect, RectEdge.BOTTOM_LEFT);

      fillPaint.setColor(0x99FFFFFF);
      fillPaint.setStyle(Paint.Style.STROKE);
      fillPaint.setStrokeWidth(getDensity() * 1f);
      // Rule-of-thirds grid with two horizontal and two vertical lines; for left 10 and width 300
      // the vertical lines sit at x 110 and 210.
      canvas.drawLines(new float[]{
              screenRect.left, screenRect.height() * 1f / 3f + screenRect.top,
              screenRect.right, screenRect.height() * 1f / 3f + screenRect.top,
              screenRect.left, screenRect.height() * 2f / 3f + screenRect.top,
              screenRect.right, screenRect.height() * 2f / 3f + screenRect.top,
              screenRect.width() * 1f / 3f + screenRect.left, screenRect.top,
              screenRect.width() * 1f / 3f + screenRect.left, screenRect.bottom,
              screenRect.width() * 2f / 3f + screenRect.left, screenRect.top,
              screenRect.width() * 2f / 3f + screenRect.left, screenRect.bottom,
      }, fillPaint);

      fillPaint.setColor(0x99FFFFFF);
      fillPaint.setStyle(Paint.Style.STROKE);
      fillPaint.setStrokeWidth(getDensity() * 2f);

      float insetX = cornerInsetX * getDensity();
      float insetY = getDensity() * cornerInsetY;
      // Each edge is one line that stops the inset short of both corners, leaving room for the
      // separately drawn handles.
      canvas.drawLines(new float[]{
              // top and left edges
              screenRect.left + insetX, screenRect.top,
              screenRect.right - insetX, screenRect.top,
              screenRect.left, screenRect.top + insetY,
              screenRect.left, screenRect.bottom - insetY,
              // right and bottom edges
              screenRect.right, screenRect.top + insetY,
              screenRect.right, screenRect.bottom - insetY,
              screenRect.left + insetX, screenRect.bottom,
              screenRect.right - insetX, screenRect.bottom,
      }, fillPaint);

      screenRect.recycle2();
    }
  }

  /**
   * Returns the crop rect mapped through the given transformation, with a minimum size.
   * The caller recycles the returned rect.
   */
  public final MultiRect computeScreenRect(Transformation2 transformation) {
    TransformSettings state = settings;

    // Pooled rect whose ownership passes to the caller.
    MultiRect screenRect = MultiRect.obtain();
    state.transformCropRect(screenRect, transformation);

    // For a fixed aspect, the rect is reshaped around its center to the settings ratio and keeps
    // that ratio before applyConstraints runs.
    if (settings.isFixedAspect()) {
      screenRect.setCenteredRatio(settings.getAspectRatio());

      double aspectRatio = settings.getAspectRatio();
      screenRect.setCenteredRatio(aspectRatio);
      screenRect.aspectRatio = aspectRatio;
      screenRect.applyConstraints(null);
    }

    // The minimum size is applied last, after any aspect reshaping, for example 120 px at density
    // 3.
    screenRect.setMinSize(40 * getDensity());

    return screenRect;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Notifies once here, and applyCropRect notifies again when bounds has an area.
    settings.notifyChanged("TransformSettings.CROP_RECT", false);
    applyCropRect(false, true);
    invalidateOverlay();
  }

  @Override
  public boolean isOverlay() {
    return false;
  }

  /**
   * The first call clears isInitial and applies without animation; each later call applies with
   * animation.
   */
  public void toggleInitial() {
    if (isInitial) {
      isInitial = false;
      applyCropRect(getSuspended(), false);
    } else {
      applyCropRect(getSuspended(), true);
    }
    invalidateOverlay();
  }

  public final void applyCropRect(boolean commitToState, boolean resetOffset) {
    // Nothing is committed or notified while bounds is null or has no area.
    if (bounds == null ||
        bounds.width() <= 0 || bounds.height() <= 0 ||
        screenRect.width() <= 0 || screenRect.height() <= 0) {
      return;
    }

    offset[0] = 0;
    offset[1] = 0;

    MultiRect cropRect;

    // The returned rect is recycled right after the commit.
    cropRect = settings.getCropRect();
    // resetOffset is passed through as the animate flag.
    commitRect(cropRect, resetOffset);
    cropRect.recycle2();

    settings.notifyChanged("TransformSettings.CROP_RECT", false);
  }

  /**
   * Draws an L-shaped handle with two 14-density-unit arms that meet on the given crop corner.
   */
  public final void drawCorner(Canvas canvas, MultiRect screenRect, RectEdge corner) {
    fillPaint.setColor(0xFFFFFFFF);
    fillPaint.setStyle(Paint.Style.STROKE);
    fillPaint.setStrokeWidth(getDensity() * 2f);

    // The path is built at the origin and then offset onto the corner, so each case only chooses
    // the arm directions.
    cornerPath.reset();
    // L-shaped handle; the arm directions depend on the corner
    switch (corner.ordinal()) {
      // Ordinal 0: arms run down and to the right from the corner point.
      case 0:
        cornerPath.moveTo(0, getDensity() * 14);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(getDensity() * 14, 0);
        break;
      // Ordinal 5: arms run down and to the left.
      case 5:
        cornerPath.moveTo(0, getDensity() * 14);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(getDensity() * -14, 0);
        break;
      // Ordinal 6: arms run up and to the left.
      case 6:
        cornerPath.moveTo(0, getDensity() * -14);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(getDensity() * -14, 0);
        break;
      // Ordinal 7: arms run up and to the right.
      case 7:
        cornerPath.moveTo(0, getDensity() * -14);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(getDensity() * 14, 0);
        break;
      // Any corner whose ordinal is not 0, 5, 6 or 7 throws a RuntimeException.
      default:
        throw new RuntimeException("EDGE unknown");
    }

    float[] anchorPos = screenRect.getEdgeCoordinates(corner);
    cornerPath.offset(anchorPos[0], anchorPos[1]);
    canvas.drawPath(cornerPath, fillPaint);
  }

  /**
   * If the show state is unbound, the StateUnboundedException is swallowed and the rect is not
   * applied.
   */
  public final void commitRect(MultiRect rect, boolean animate) {
    try {
      getEditorShowState().applyCropRect(rect, animate);
    } catch (StateObservable.StateUnboundedException e) {
    }
  }

  /**
   * Clamps a single edge segment of the given candidate rect to the bounds.
   * Checks all 4 sides: if the first corner lies outside a side,
   * it is moved along the segment onto that side.
   *
   * @param shift the layer→screen transformation
   * @param corner1 first corner of the edge
   * @param corner2 second corner of the edge
   * @param candidate the rect to modify in place
   * @return true if the edge was modified, false if it was already inside bounds
   */
  public boolean clampEdgeSegment(Transformation2 shift,
                                  RectEdge corner1, RectEdge corner2,
                                  MultiRect candidate) {
    Transformation2 inverse = shift.invertedCopy();
    float[] coords = new float[4]; // [x1, y1, x2, y2] layer coords
    boolean consumed = false;

    // Sides run in declaration order, and the candidate's corners are reread on each pass, so a
    // clamp on one side is the starting point for the next.
    for (SIDE side : SIDE.values()) {
      float[] a = candidate.getEdgeCoordinates(corner1);
      float[] b = candidate.getEdgeCoordinates(corner2);
      coords[0] = a[0];
      coords[1] = a[1];
      coords[2] = b[0];
      coords[3] = b[1];
      inverse.mapPoints(coords);

      if (side.isOutside(coords, bounds)) {
        side.clampToSide(coords, bounds);

        if (!isFinite(coords[0]) || !isFinite(coords[1])) continue;

        // The clamped point is mapped back to screen space before it is written into the
        // candidate.
        shift.mapPoints(coords);
        candidate.setEdgePoint(corner1, coords[0], coords[1]);
        consumed = true;
      }
    }

    inverse.recycle2();
    return consumed;
  }

  public static boolean isFinite(float v) {
    // NaN fails v == v and infinities fail the magnitude test, so both return false and every
    // other float returns true.
    return v == v && Math.abs(v) <= Float.MAX_VALUE;
  }

  @Override
  public boolean equals(Object object) {
    if (object != null && object.getClass() == TransformUILayer.class) {
      return true;
    }
    return false;
  }

  /**
   * One constant per side of bounds: isOutside tests the first point of p, and clampToSide places
   * that point on the side, taking its other coordinate from LineMath over p; the second point is
   * not assigned here.
   */
  public enum SIDE {
    TOP {
      @Override
      public boolean isOutside(float[] p, Rect bounds) {
        // The comparison is strict: a point exactly on the top edge counts as inside, while y 99.5
        // against top 100 is outside.
        return p[1] < bounds.top;
      }

      @Override
      public void clampToSide(float[] p, Rect bounds) {
        // x is computed before p[1] is overwritten, so LineMath still sees the original first
        // point.
        p[0] = LineMath.xAtY(p, bounds.top);
        p[1] = bounds.top;
      }
    },
    BOTTOM {
      @Override
      public boolean isOutside(float[] p, Rect bounds) {
        return p[1] > bounds.bottom;
      }

      @Override
      public void clampToSide(float[] p, Rect bounds) {
        p[0] = LineMath.xAtY(p, bounds.bottom);
        p[1] = bounds.bottom;
      }
    },
    LEFT {
      @Override
      public boolean isOutside(float[] p, Rect bounds) {
        return p[0] < bounds.left;
      }

      @Override
      public void clampToSide(float[] p, Rect bounds) {
        // y is computed before p[0] is overwritten, for the same reason as in TOP.
        p[1] = LineMath.yAtX(p, bounds.left);
        p[0] = bounds.left;
      }
    },
    RIGHT {
      @Override
      public boolean isOutside(float[] p, Rect bounds) {
        return p[0] > bounds.right;
      }

      @Override
      public void clampToSide(float[] p, Rect bounds) {
        p[1] = LineMath.yAtX(p, bounds.right);
        p[0] = bounds.right;
      }
    };

    public abstract boolean isOutside(float[] p, Rect bounds);

    public abstract void clampToSide(float[] p, Rect bounds);
  }
}
