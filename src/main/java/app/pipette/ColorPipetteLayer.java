/*
 * Draws a color-pipette loupe over the editor and moves its pick point from touches, keeping it
 * inside the transformed crop rectangle. The shared ColorPipetteState holds the pick position, the
 * picked colors, the preview bitmap and its lock. onRectChanged seeds the position at the screen
 * center, onAttach and onTouch clamp it, and draw reads it. obtainCropRect refills one permanent
 * rectangle on each call, so a result kept by a caller changes on the next call. isLightColor
 * keeps a hysteresis flag that the stroke and crosshair colors depend on.
 */
package app.pipette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.audio.pcm.FragmentViewTracker;
import app.audio.pcm.MathKt;
import app.audio.pcm.SnapUtilsKt;
import app.pipette.base.RectLayer;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public final class ColorPipetteLayer extends RectLayer {
    public final ColorPipetteState pipetteState;
    public final MultiRect permanentRect;
    public final Paint whitePaint;
    public final Paint xferPaint;
    public final Paint bitmapPaint;
    public final Paint backgroundPaint = new Paint();
    public final Paint outerStrokePaint = new Paint();
    public final Paint innerStrokePaint = new Paint();

    /**
     * Contrast state for isLightColor; it starts false, so strokes and crosshair are white until a
     * bright sample flips it.
     */
    public boolean lightBackground;
    /**
     * Anchor of the current drag, taken from the pick position when a gesture begins and shifted
     * whenever the dragged point runs past a crop edge.
     */
    public float dragStartX, dragStartY;
    /**
     * Time the last gesture began; a tap counts only within 150 ms of it.
     */
    public long lastTouchTime;

    public ColorPipetteLayer(StateHandler stateHandler) {
        super(stateHandler);
        pipetteState = (ColorPipetteState) stateHandler.getStateModel(ColorPipetteState.class);
        permanentRect = MultiRect.obtainPermanent();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        xferPaint = new Paint();
        // SRC_IN keeps bitmap pixels only where the layer already has pixels, which draw uses to
        // cut the preview to the white disc.
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        xferPaint.setAntiAlias(true);
        xferPaint.setFilterBitmap(false);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setFilterBitmap(true);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0x66FFFFFF);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setFilterBitmap(true);

        outerStrokePaint.setStyle(Paint.Style.STROKE);
        outerStrokePaint.setStrokeWidth(2 * getDensity());
        outerStrokePaint.setAntiAlias(true);
        outerStrokePaint.setFilterBitmap(true);

        innerStrokePaint.setStyle(Paint.Style.STROKE);
        innerStrokePaint.setStrokeWidth(1 * getDensity());
        innerStrokePaint.setAntiAlias(true);
        innerStrokePaint.setFilterBitmap(true);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // A pick position kept in the state from earlier is pulled back inside the current crop,
        // so pickX 1200 with crop right 1079 becomes 1079.
        RectF rect = obtainCropRect();
        if (pipetteState.hasPickPosition()) {
            pipetteState.setPickPosition(
                    MathKt.clamp(pipetteState.pickX, rect.left, rect.right),
                    MathKt.clamp(pipetteState.pickY, rect.top, rect.bottom));
        }
    }

    @Override
    public void onTouch(FragmentViewTracker event) {
        FragmentViewTracker touchEvent = event.parent;
        FragmentViewTracker.TransformDiff diff = touchEvent.getState();
        RectF rect = obtainCropRect();

        // A tap needs a tapped event within 150 ms of the last gesture start and total movement
        // under 20 dp (40 px at density 2); the pick then jumps to mapped point 0, less the diff,
        // clamped to the crop.
        if (event.isTapped() && System.currentTimeMillis() - lastTouchTime < 150
                && 20 * getDensity() > SnapUtilsKt.distance(0, 0, diff.xDiff, diff.yDiff)) {
            float[] floats = touchEvent.getMappedPoint(0);
            pipetteState.setPickPosition(
                    MathKt.clamp(floats[0] - diff.xDiff, rect.left, rect.right),
                    MathKt.clamp(floats[1] - diff.yDiff, rect.top, rect.bottom));
        } else if (event.needsRefresh) {
            // needsRefresh marks a new gesture: its time is recorded and the drag is anchored at
            // the current pick, so later diffs are measured from here.
            lastTouchTime = System.currentTimeMillis();
            dragStartX = pipetteState.pickX;
            dragStartY = pipetteState.pickY;
        } else {
            // The drag target is the anchor plus total movement. Past an edge the anchor moves by
            // the overshoot, so moving back responds at once. Example: left 100, anchor 120, xDiff
            // -50 gives newX 70; the anchor becomes 150 and newX 100.
            float newX = dragStartX + diff.xDiff;
            float newY = dragStartY + diff.yDiff;
            if (rect.left > newX) {
                dragStartX += rect.left - newX;
                newX = rect.left;
            }
            if (rect.right < newX) {
                dragStartX += rect.right - newX;
                newX = rect.right;
            }
            if (rect.top > newY) {
                dragStartY += rect.top - newY;
                newY = rect.top;
            }
            if (rect.bottom < newY) {
                dragStartY += rect.bottom - newY;
                newY = rect.bottom;
            }
            // Moves halfway from the current pick to the target on each event, which smooths the
            // motion; pickX 110 toward 100 gives 105.
            pipetteState.setPickPosition(
                    pipetteState.pickX * 0.5f + newX * 0.5f,
                    pipetteState.pickY * 0.5f + newY * 0.5f);
        }
        // Set after every branch, so each touch flags a sample for the new position.
        pipetteState.pendingSample.set(true);
        // Both trackers are last read above and are not used after these calls.
        diff.recycle2();
        touchEvent.recycle2();

        invalidateOverlay();
    }

    @Override
    public void onRectChanged(Rect rect) {
        // Only a missing position is seeded, so a pick already made survives size changes.
        if (!pipetteState.hasPickPosition()) {
            pipetteState.setPickPosition(rect.exactCenterX(), rect.exactCenterY());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn unless the pipette is selected.
        if (pipetteState.isSelected()) {
            // The loupe has a 45 dp radius; the halo and outer ring use 53 dp, leaving an 8 dp
            // band of the picked color around it.
            float radius = 45 * getDensity();
            MultiRect rect = MultiRect.obtainFromFloats(
                    -radius, -radius, radius, radius
            );
            rect.setCenter(pipetteState.pickX, pipetteState.pickY);

            Paint paint1 = backgroundPaint;
            paint1.setColor(pipetteState.pickedColor);
            canvas.drawCircle(rect.centerX(), rect.centerY(), 53 * getDensity(), paint1);

            // The offscreen layer is bounded by the loupe square, so the SRC_IN draw below
            // composes only against the white disc before restore merges it back.
            canvas.saveLayer(rect, bitmapPaint, Canvas.ALL_SAVE_FLAG);
            // White background
            Paint paint2 = whitePaint;
            paint2.setColor(0xffffffff);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint2);

            // Source bitmap, masked to the circle
            pipetteState.bitmapLock.lock();
            {
                // Read under bitmapLock, which is released right after; with no bitmap the loupe
                // stays plain white.
                Bitmap bitmap = pipetteState.previewBitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, rect, xferPaint);
                }
            }
            pipetteState.bitmapLock.unlock();
            canvas.restore();

            Paint strokePaint = innerStrokePaint;
            // Ring colors follow isLightColor: dark translucent strokes over light samples, light
            // ones over dark samples.
            strokePaint.setColor(isLightColor() ? 0x29000000 : 0x29FFFFFF);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, strokePaint);

            strokePaint = innerStrokePaint;
            strokePaint.setColor(!isLightColor() ? 0x29FFFFFF : 0x29000000);
            canvas.drawCircle(rect.centerX(), rect.centerY(), 53 * getDensity(), strokePaint);

            // Crosshair ticks run from 2 dp to 5 dp off center on four sides, leaving the center
            // clear; at density 2 that is 4 px to 10 px.
            float inner = 2 * getDensity();
            float outer = inner + 3 * getDensity();
            canvas.drawLine(
                    rect.centerX(), rect.centerY() - inner, rect.centerX(), rect.centerY() - outer,
                    getCrosshairPaint());

            canvas.drawLine(
                    rect.centerX(), rect.centerY() + inner, rect.centerX(), rect.centerY() + outer,
                    getCrosshairPaint());

            canvas.drawLine(
                    rect.centerX() - inner, rect.centerY(), rect.centerX() - outer, rect.centerY(),
                    getCrosshairPaint());

            canvas.drawLine(
                    rect.centerX() + inner, rect.centerY(), rect.centerX() + outer, rect.centerY(),
                    getCrosshairPaint());

            // rect came from obtainFromFloats and is not used after this call.
            rect.recycle2();
        }
    }

    /**
     * Fills permanentRect with the transformed crop of layerRect, lowers right and bottom by 1 so
     * they name the last pixel inside, then rounds every edge.
     */
    public final MultiRect obtainCropRect() {
        MultiRect rect = permanentRect;
        getEditorShowState().getTransformedCropRect(layerRect, rect);
        // Example: right 1080.4 becomes 1079.4, then rounds to 1079.
        rect.bottom = rect.bottom - 1;
        rect.right = rect.right - 1;

        rect.left = Math.round(rect.left);
        rect.top = Math.round(rect.top);
        rect.right = Math.round(rect.right);
        rect.bottom = Math.round(rect.bottom);
        return rect;
    }

    public final boolean isLightColor() {
        // Rec. 709 luma of lastColor, rounded to whole levels and scaled to 0..1; pure white gives
        // 1.0.
        float red = 0.2126f * Color.red(pipetteState.lastColor);
        float green = 0.7152f * Color.green(pipetteState.lastColor);
        float blue = 0.0722f * Color.blue(pipetteState.lastColor);
        float gray = (float) Math.rint(red + green + blue) / 255;
        // Hysteresis: the flag turns light above 0.7 and back to dark below 0.3, and a mid gray at
        // 0.5 keeps the previous answer, so colors do not flicker near the middle.
        if (!lightBackground && gray > 0.7) {
            lightBackground = true;
        } else if (lightBackground && gray < 0.3) {
            lightBackground = false;
        }
        return lightBackground;
    }

    public final Paint getCrosshairPaint() {
        // Shares outerStrokePaint and recolors it on each call, so the color matches isLightColor
        // at draw time.
        Paint paint = outerStrokePaint;
        paint.setColor(isLightColor() ? 0x66000000 : 0x66FFFFFF);
        return paint;
    }

    @Override
    public boolean isOverlay() {
        return false;
    }

    @Override
    public boolean consumesEvent(FragmentViewTracker event) {
        return false;
    }
}
