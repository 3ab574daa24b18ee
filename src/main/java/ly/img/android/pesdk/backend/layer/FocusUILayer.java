/*
 * Draws the guide lines and drag thumbs of the focus tool over the image and turns touch gestures
 * into new FocusSettings values. draw and onTouch both refresh the two TransformedVector fields
 * through updateThumbBounds, load the current settings into one of them and work with its
 * positions in view space. When a gesture needs a refresh, the settings are copied into focusArea
 * and the touch is hit-tested to choose activeThumb. Later events rebuild viewArea from that copy,
 * apply the tracker's diff by thumb and mode, and write normalized values back to settings. A fade
 * animator drives thumbAlpha, which gates all drawing of the thumbs.
 */
package ly.img.android.pesdk.backend.layer;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.core.AppContext;
import app.pipette.base.RectLayer;
import app.lazy.list.pool.Transformation2;
import app.audio.pcm.BitmapUtils;
import app.audio.pcm.MathKt;
import app.audio.pcm.SnapUtilsKt;
import app.audio.pcm.FragmentViewTracker;
import app.audio.pcm.TransformedVector;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;


/**
 * The layer class which is responsible for the UI around the focus tool.
 */
public class FocusUILayer extends RectLayer {
  /**
   * Runs from 1 to 0; its update listener copies the animated value into thumbAlpha, so the thumbs
   * fade out once the delay ends.
   */
  public final ValueAnimator fadeAnimator;
  public final Paint paint;
  public final FocusSettings settings;
  /**
   * Opacity factor for the guides and thumbs; draw paints nothing while it is 0 or below, and at 1
   * the paint alpha reaches 0x80.
   */
  public float thumbAlpha;
  public final Bitmap centerThumbBitmap;
  public final Bitmap gradientThumbBitmap;
  /**
   * Shared by rotatePoints, drawCenterThumb and drawGradientThumb, each of which resets it before
   * use.
   */
  public final Transformation2 matrix;
  public final RectF drawRect;
  public final RectF ovalRect;
  /**
   * Focus modes this layer reacts to; for any other mode, onTouch and draw return without doing
   * anything.
   */
  public static final ArrayList<FocusSettings.MODE> MODES = new ArrayList<FocusSettings.MODE>();
  /**
   * Chosen at the start of a gesture and kept for its later move events, so a drag keeps editing
   * the same control.
   */
  public FOCUS_THUMB_TYPE activeThumb;
  /**
   * Holds the settings as they were when the gesture was last refreshed; move events start from
   * its source values.
   */
  public final TransformedVector focusArea;
  /**
   * Working copy: onTouch rebuilds it from focusArea and applies the gesture to it, and draw fills
   * it from the settings.
   */
  public final TransformedVector viewArea;
  /**
   * Hit distance for the thumbs, multiplied by getDensity() wherever it is compared.
   */
  public static float THUMB_TOUCH_RADIUS = 24f;

  public enum FOCUS_THUMB_TYPE {
    NONE,
    INNER_RADIUS,
    OUTER_RADIUS
  }

  static {
    MODES.add(FocusSettings.MODE.LINEAR);
    MODES.add(FocusSettings.MODE.MIRRORED);
    MODES.add(FocusSettings.MODE.RADIAL);
  }

  /**
   * The default constructor.
   *
   * @param stateHandler A reference to the {@link StateHandler} of the current session.
   */
  public FocusUILayer(StateHandler stateHandler) {
    super(stateHandler);
    fadeAnimator = ValueAnimator.ofFloat(1, 0);
    fadeAnimator.setDuration(500);
    fadeAnimator.setStartDelay(2000);
    fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

      @Override
      public void onAnimationUpdate(ValueAnimator it) {
        // Falls back to 0 when the animated value is not a Float, which hides the thumbs rather
        // than leaving them half drawn.
        thumbAlpha = (it.getAnimatedValue() instanceof Float) ? ((float) it.getAnimatedValue()) : 0f;
        invalidateOverlay();
      }
    });
    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(0x60_FF_FF_FF);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    ovalRect = new RectF();
    activeThumb = FOCUS_THUMB_TYPE.NONE;
    settings = (FocusSettings) stateHandler.getStateModel(FocusSettings.class);
    centerThumbBitmap = BitmapUtils.decodeResourceCached(AppContext.getResources(), 2131232509);
    gradientThumbBitmap = BitmapUtils.decodeResourceCached(AppContext.getResources(), 2131232510);
    matrix = Transformation2.obtainPermanent();
    drawRect = new RectF();
    focusArea = TransformedVector.Companion.acquire();
    viewArea = TransformedVector.Companion.acquire();
  }

  @Override
  public boolean consumesEvent(FragmentViewTracker event) {
    return false;
  }

  @Override
  public void onTouch(FragmentViewTracker event) {
    // Mode check against MODES; the same guard opens draw, so touch handling and drawing stay in
    // step.
    if (!getSuspended() || !MODES.contains(settings.getFocusMode())) {
      return;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Touching shows the thumbs at full opacity, and lifting starts the delayed fade.
        setFadeVisible(true);
        break;
      case MotionEvent.ACTION_UP:
        setFadeVisible(false);
        break;
    }
    // Must run before any destination value is read, because the transforms depend on layerRect
    // and the current image size.
    updateThumbBounds();

    FragmentViewTracker screenEvent = event.parent;
    if (event.needsRefresh) {
      // Takes a fresh copy of the settings at the start of each gesture refresh.
      focusArea.setPositionsAndRadii(
        settings.getFocusX(),
        settings.getFocusY(),
        settings.getFocusOuterRadius(),
        settings.getFocusInnerRadius(),
        settings.getFocusAngle());
      if (event.getPointerCount() == 1) {
        float[] touch = screenEvent.getMappedPoint(0);
        float centerX = focusArea.getDestinationPositionXValue();
        float centerY = focusArea.getDestinationPositionYValue();
        float rotation = focusArea.getDestinationRotationValue();
        // End points of the gradient thumbs before rotation: the center moved up and down by the
        // outer offset along y.
        float[] gradient = {
          focusArea.getDestinationPositionXValue(),
          focusArea.getDestinationPositionYValue() - focusArea.getDestinationOffsetValue(),
          focusArea.getDestinationPositionXValue(),
          focusArea.getDestinationPositionYValue() + focusArea.getDestinationOffsetValue()
        };
        rotatePoints(centerX, centerY, rotation, gradient);
        float gradientDist1st = SnapUtilsKt.distance(touch[0], touch[1], gradient[0], gradient[1]);
        // LINEAR has only one gradient thumb (the first point), while the other modes test both
        // ends and keep the nearer one.
        final float radiusOuterDistanceTouchFocus = (settings.getFocusMode() != FocusSettings.MODE.LINEAR)
          ? Math.min(SnapUtilsKt.distance(touch[0], touch[1], gradient[2], gradient[3]), gradientDist1st)
          : gradientDist1st;
        // The outer (gradient) thumb wins over the inner one whenever both are in reach.
        if (radiusOuterDistanceTouchFocus <= THUMB_TOUCH_RADIUS * getDensity()) {
          activeThumb = FOCUS_THUMB_TYPE.OUTER_RADIUS;
        } else {
          final float x = touch[0];
          final float y = touch[1];
          boolean onRadius = false;
          float radius;
          switch (settings.getFocusMode()) {
            case RADIAL:
              // Distance from the touch to the circle of the inner radius; for example, radius 100
              // and a touch 110 from the center give 10, which is a hit when 24 × density is at
              // least 10.
              radius = Math.abs(focusArea.getDestinationRadiusValue() - SnapUtilsKt.distance(x, y, focusArea.getDestinationPositionXValue(), focusArea.getDestinationPositionYValue()));
              onRadius = (THUMB_TOUCH_RADIUS * getDensity() >= radius);
              break;
            case MIRRORED:
              // Rotate the touch back into the unrotated space of the focus area
              float[] rotatedTouch = {x, y};
              rotatePoints(focusArea.getDestinationPositionXValue(), focusArea.getDestinationPositionYValue(), -focusArea.getDestinationRotationValue(), rotatedTouch);
              // offsetY is the touch's vertical offset from the center in the unrotated frame, and
              // the min picks the nearer of the two lines at ±radius. For radius 100 and offsetY
              // −95, this gives min(5, 195) = 5.
              float offsetY = rotatedTouch[1] - focusArea.getDestinationPositionYValue();
              radius = Math.min(
                Math.abs(focusArea.getDestinationRadiusValue() + offsetY),
                Math.abs(rotatedTouch[1] - focusArea.getDestinationPositionYValue() - focusArea.getDestinationRadiusValue()));
              onRadius = (THUMB_TOUCH_RADIUS * getDensity() >= radius);
              break;
            default:
              // The other modes have no inner radius thumb
              break;
          }
          activeThumb = onRadius ? FOCUS_THUMB_TYPE.INNER_RADIUS : FOCUS_THUMB_TYPE.NONE;
        }
        // For radius drags, the tracker's point is moved to the focus center, so the angle and
        // distance diffs used below are measured around that center.
        if ((activeThumb == FOCUS_THUMB_TYPE.INNER_RADIUS && settings.getFocusMode() == FocusSettings.MODE.RADIAL) ||
          activeThumb == FOCUS_THUMB_TYPE.OUTER_RADIUS) {
          screenEvent.setMappedPoint(focusArea.getDestinationPositionXValue(), focusArea.getDestinationPositionYValue());
        }
      }
    } else {
      // Restarts from the focusArea copy on every move event, so the tracker's diff is applied to
      // that copy and not to the previous move's result.
      viewArea.setRawPositionsAndRadii(
        focusArea.getSourcePositionXValue(),
        focusArea.getSourcePositionYValue(),
        focusArea.getSourceRadiusValue(),
        focusArea.getSourceOffsetValue(),
        focusArea.getSourceRotationValue());
      if ((activeThumb == FOCUS_THUMB_TYPE.INNER_RADIUS && settings.getFocusMode() == FocusSettings.MODE.RADIAL) ||
        activeThumb == FOCUS_THUMB_TYPE.OUTER_RADIUS) {
        screenEvent.setMappedPoint(focusArea.getDestinationPositionXValue(), focusArea.getDestinationPositionYValue());
      }
      FragmentViewTracker.TransformDiff translationDiff = screenEvent.getState();
      if (activeThumb == FOCUS_THUMB_TYPE.OUTER_RADIUS) {
        viewArea.setDestinationRotation(viewArea.getDestinationRotationValue() + translationDiff.angleDiff);
        viewArea.setDestinationOffset(viewArea.getDestinationOffsetValue() + translationDiff.distanceDiff);
        if (settings.getFocusMode() == FocusSettings.MODE.LINEAR) {
          // In LINEAR mode the inner radius follows the outer offset at half its size; for
          // example, an offset of 120 gives a radius of 60.
          viewArea.setDestinationRadius(viewArea.getDestinationOffsetValue() / 2);
        }
      } else if (activeThumb == FOCUS_THUMB_TYPE.INNER_RADIUS) {
        if (settings.getFocusMode() == FocusSettings.MODE.RADIAL) {
          viewArea.setDestinationRadius(viewArea.getDestinationRadiusValue() + translationDiff.distanceDiff);
        } else if (settings.getFocusMode() == FocusSettings.MODE.MIRRORED) {
          float _centerX = focusArea.getDestinationPositionXValue();
          float _centerY = focusArea.getDestinationPositionYValue();
          // Rotates by the negative focus angle, mapped through layerRect, so the drag lies in the
          // frame where the two mirrored lines are horizontal.
          float _rotation = layerRect.mapAngle(-focusArea.getDestinationRotationValue());
          float[] mirroredCoords = {
            translationDiff.currentX,
            translationDiff.currentY,
            translationDiff.startX,
            translationDiff.startY
          };
          rotatePoints(_centerX, _centerY, _rotation, mirroredCoords);
          float distance;
          // The sign is chosen by which side of the center the drag started on and flipped when
          // layerRect is skewed. This way, moving away from the center on either line widens the
          // band.
          if ((mirroredCoords[3] < focusArea.getDestinationPositionYValue()) != layerRect.isSkewed()) {
            distance = mirroredCoords[3] - mirroredCoords[1];
          } else {
            distance = mirroredCoords[1] - mirroredCoords[3];
          }
          viewArea.setDestinationRadius(viewArea.getDestinationRadiusValue() + distance);
        }
      } else {
        // No thumb was hit, so the gesture moves, rotates and scales the whole focus area.
        EditorShowState editorShowState = getEditorShowState();
        viewArea.translateDestinationPosition(translationDiff.xDiff, translationDiff.yDiff);
        viewArea.setDestinationRotation(viewArea.getDestinationRotationValue() + translationDiff.angleDiff);

        viewArea.setDestinationRadius(viewArea.getDestinationRadiusValue() * translationDiff.scale);
        viewArea.setDestinationOffset(viewArea.getDestinationOffsetValue() * translationDiff.scale);
        MultiRect cropRect = MultiRect.obtain();
        Transformation2 matrix = layerRect;
        editorShowState.getTransformedCropRect(matrix, cropRect);
        // Keeps the center inside the transformed crop rectangle. For example, with crop right at
        // 800 and x at 830, finalPosX becomes 800 and the difference is −30.
        float finalPosX = MathKt.clamp(viewArea.getDestinationPositionXValue(), cropRect.left, cropRect.right);
        float finalPosY = MathKt.clamp(viewArea.getDestinationPositionYValue(), cropRect.top, cropRect.bottom);

        float normalizedDiffX = finalPosX - viewArea.getDestinationPositionXValue();
        float normalizedDiffY = finalPosY - viewArea.getDestinationPositionYValue();
        if (normalizedDiffX != 0 || normalizedDiffY != 0) {
          // Also shifts the focusArea copy by the clamped amount, so later move events, which
          // start from that copy, stay inside the crop.
          focusArea.setDestinationPosition(focusArea.getDestinationPositionXValue() + normalizedDiffX, focusArea.getDestinationPositionYValue() + normalizedDiffY);
        }
        viewArea.setDestinationPosition(finalPosX, finalPosY);
        // Returns the pooled rectangle obtained above.
        cropRect.recycle2();
      }
      // Stores the result in normalized source coordinates, which draw reads back on the next
      // frame.
      settings.setFocus(
        viewArea.getSourceXValueNormalized(),
        viewArea.getSourceYValueNormalized(),
        viewArea.getSourceRotationValue(),
        viewArea.getSourceRadiusValueNormalized(),
        viewArea.getSourceOffsetValueNormalized());
      // Both tracker objects are returned to their pools once the event has been used; neither may
      // be touched afterwards.
      translationDiff.recycle2();
    }
    screenEvent.recycle2();
    invalidateOverlay();
  }

  public enum THUMB_ALIGNMENT {
    CENTER, BOTTOM
  }

  @Override
  public void draw(Canvas canvas) {
    // BOTTOM is the default; only LINEAR switches to CENTER.
    THUMB_ALIGNMENT alignment = THUMB_ALIGNMENT.BOTTOM;
    if (!getSuspended() || !MODES.contains(settings.getFocusMode())) {
      return;
    }
    updateThumbBounds();

    viewArea.setPositionsAndRadii(
      settings.getFocusX(),
      settings.getFocusY(),
      settings.getFocusOuterRadius(),
      settings.getFocusInnerRadius(),
      settings.getFocusAngle());
    float posX = viewArea.getDestinationPositionXValue();
    float posY = viewArea.getDestinationPositionYValue();
    float rotation = viewArea.getDestinationRotationValue();
    float innerRadius = viewArea.getDestinationRadiusValue();
    float outerRadius = viewArea.getDestinationOffsetValue();

    if (thumbAlpha > 0) {
      this.paint.setStrokeWidth(2 * getDensity());
      // Scales the 0x80 maximum by the fade; for example, thumbAlpha 0.5 gives alpha 64.
      this.paint.setAlpha(kotlin.math.MathKt.roundToInt(0x80 * thumbAlpha));
      float radius;
      float[] lineCoords;
      switch (settings.getFocusMode()) {
        case RADIAL:
          ovalRect.set(posX - innerRadius, posY - innerRadius, posX + innerRadius, posY + innerRadius);
          canvas.drawOval(ovalRect, this.paint);
          drawCenterThumb(canvas, posX, posY, rotation, innerRadius);
          drawGradientThumb(canvas, posX, posY, rotation, outerRadius, alignment);
          // Turning by 180 degrees makes the shared call after the switch draw a second gradient
          // thumb on the opposite side.
          rotation += 180;
          break;
        case MIRRORED:
          // The lines reach five times the larger side of the screen, so after rotation they cross
          // the whole view.
          radius = Math.max(screenRect.width(), screenRect.height()) * 5f;
          lineCoords = new float[] {
            posX - radius,
            posY - innerRadius,
            posX + radius,
            posY - innerRadius,
            posX - radius,
            posY + innerRadius,
            posX + radius,
            posY + innerRadius,
          };
          rotatePoints(posX, posY, rotation, lineCoords);
          canvas.drawLine(lineCoords[0], lineCoords[1], lineCoords[2], lineCoords[3], this.paint);
          canvas.drawLine(lineCoords[4], lineCoords[5], lineCoords[6], lineCoords[7], this.paint);
          drawCenterThumb(canvas, posX, posY, rotation, innerRadius);
          drawGradientThumb(canvas, posX, posY, rotation, outerRadius, alignment);
          rotation += 180;
          break;
        case LINEAR:
          radius = Math.max(screenRect.width(), screenRect.height()) * 5f;
          lineCoords = new float[] {
            posX - radius,
            posY,
            posX + radius,
            posY
          };
          rotatePoints(posX, posY, rotation, lineCoords);
          drawCenterThumb(canvas, posX, posY, rotation, innerRadius);
          canvas.drawLine(lineCoords[0], lineCoords[1], lineCoords[2], lineCoords[3], this.paint);
          // LINEAR draws a single gradient thumb, centered on the offset point and not resting on
          // it.
          alignment = THUMB_ALIGNMENT.CENTER;
          break;
        default:
          // Any mode without a case draws no gradient thumb.
          return;
      }
      drawGradientThumb(canvas, posX, posY, rotation, outerRadius, alignment);
    }
  }

  public final void drawCenterThumb(Canvas canvas, float posX, float posY, float rotation, float innerRadius) {
    canvas.save();
    matrix.reset();
    matrix.setRotate(rotation, posX, posY);
    canvas.concat(matrix);
    // Each half size is capped by the inner radius, so the thumb never outgrows the inner shape.
    // For example, a 48 px wide bitmap with inner radius 10 is drawn 20 px wide.
    float centerThumbleX = Math.min(centerThumbBitmap.getWidth() / 2f, innerRadius);
    float centerThumbleY = Math.min(centerThumbBitmap.getHeight() / 2f, innerRadius);
    drawRect.set(posX - centerThumbleX, posY - centerThumbleY, posX + centerThumbleX, posY + centerThumbleY);
    canvas.drawBitmap(centerThumbBitmap, null, drawRect, paint);
    canvas.restore();
  }

  public final void drawGradientThumb(Canvas canvas, float posX, float posY, float rotation, float outerRadius, THUMB_ALIGNMENT anchor) {
    canvas.save();
    matrix.reset();
    matrix.setRotate(rotation, posX, posY);
    canvas.concat(matrix);
    // Places the bitmap at distance outerRadius above the center in the rotated frame. CENTER
    // centers it on that point, while BOTTOM rests its bottom edge there.
    switch (anchor) {
      case CENTER:
        drawRect.set(
          posX - gradientThumbBitmap.getWidth() / 2f,
          posY - gradientThumbBitmap.getHeight() / 2f - outerRadius,
          posX + gradientThumbBitmap.getWidth() / 2f,
          posY + gradientThumbBitmap.getHeight() / 2f - outerRadius);
        break;
      case BOTTOM:
        drawRect.set(
          posX - gradientThumbBitmap.getWidth() / 2f,
          posY - gradientThumbBitmap.getHeight() - outerRadius,
          posX + gradientThumbBitmap.getWidth() / 2f,
          posY - outerRadius);
        break;
    }
    canvas.drawBitmap(gradientThumbBitmap, null, drawRect, paint);
    canvas.restore();
  }

  @Override
  public void onAttach() {
    super.onAttach();
    invalidateOverlay();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    invalidateOverlay();
  }

  /**
   * Rotates the packed x,y pairs in place about the center and returns the same array. It is
   * synchronized because the matrix is shared with the draw helpers.
   */
  public final synchronized float[] rotatePoints(float centerX, float centerY, float rotation, float[] coords) {
    matrix.reset();
    matrix.setRotate(rotation, centerX, centerY);
    matrix.mapPoints(coords);
    return coords;
  }


  public final void setFadeVisible(boolean visible) {
    if (visible) {
      // Both branches reset thumbAlpha to 1; hiding also restarts the animator, so the 2000 ms
      // delay counts from the latest release.
      fadeAnimator.cancel();
      thumbAlpha = 1;
    } else {
      thumbAlpha = 1;
      fadeAnimator.cancel();
      fadeAnimator.start();
    }
    invalidateOverlay();
  }

  @Override
  public void onRectChanged(Rect rect) {
    invalidateOverlay();
  }

  @Override
  public void updateFromState(EditorShowState editorShowState) {
    super.updateFromState(editorShowState);
  }

  @Override
  public boolean isOverlay() {
    return false;
  }

  public final void updateThumbBounds() {
    // Feeds the layer transform and the image size to both vectors so that their source and
    // destination values match the current view.
    Rect imageRect = getEditorShowState().getImageRect();
    focusArea.updateTransformation(layerRect, imageRect.width(), imageRect.height());
    viewArea.updateTransformation(layerRect, imageRect.width(), imageRect.height());
  }

  @Override
  public int hashCode() {
    // Every FocusUILayer has the same hash and equals every other instance, so a hash-based set
    // holds at most one of them.
    return FocusUILayer.class.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    return obj != null && FocusUILayer.class.equals(obj.getClass());
  }
}
