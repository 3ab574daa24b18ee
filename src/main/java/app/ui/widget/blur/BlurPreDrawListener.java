/*
 * Pre-draw hook that draws the decor view into a downscaled bitmap and blurs it into blurredBitmap
 * through the view's blur processor. It runs only while the blur view is shown and has a decor
 * view. A zero radius instead recycles both bitmaps and releases the processor. The bitmaps are
 * rebuilt when missing or resized, and the processor is prepared only while attached is set. The
 * method always returns true, so no draw is cancelled.
 */
package app.ui.widget.blur;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenriro.sdk.core.ui.widget.blur.BlurView;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final BlurView blurView;

	public BlurPreDrawListener(BlurView blurView) {
		this.blurView = blurView;
	}

	@Override
	public final boolean onPreDraw() {
		BlurView blurView = this.blurView;
		Intrinsics.checkNotNullParameter(blurView, "this$0");
		int[] location = new int[2];
		// Read before any rebuild, so that after blurring the code can tell whether blurredBitmap
		// was replaced on this pass.
		Bitmap bitmap = blurView.blurredBitmap;
		View view = blurView.activityDecorView;
		// When there is no decor view or the view is hidden, nothing is freed, drawn or blurred.
		if (view != null && blurView.isShown()) {
			boolean canBlur;
			boolean isRadiusZero = blurView.blurRadius == 0.0f;
			boolean needsNewBitmaps = false;
			if (!isRadiusZero) {
				// For example, blurRadius 100 with factor 2 gives radius = 50, over 25, so scale = 2 * 50 / 25
				// = 4 and radius = 25.
				float radius = blurView.blurRadius / blurView.downSampleFactor;
				float scale = blurView.downSampleFactor;
				// radius is capped at 25, a larger downsample factor makes up for the rest
				if (radius > 25.0f) {
					scale = (blurView.downSampleFactor * radius) / 25.0f;
					radius = 25.0f;
				}
				// Sizes are clamped to at least 1 because createBitmap rejects zero sizes; for
				// example, a width of 1080 with scale 4 gives 270.
				int scaledWidth = Math.max(1, (int) (blurView.getWidth() / scale));
				int scaledHeight = Math.max(1, (int) (blurView.getHeight() / scale));
				// recreate the bitmaps when missing or of another size
				if (blurView.bitmap == null || blurView.bitmapCanvas == null || (bitmap == null || bitmap.getWidth() != scaledWidth) || bitmap.getHeight() != scaledHeight) {
					needsNewBitmaps = true;
				}
				if (needsNewBitmaps) {
					// Setting attached makes the processor get prepared below for the new bitmap.
					blurView.attached = true;
					Bitmap bitmap2 = blurView.bitmap;
					if (bitmap2 != null) {
						bitmap2.recycle();
					}
					Bitmap bitmap3 = blurView.blurredBitmap;
					if (bitmap3 != null) {
						bitmap3.recycle();
					}
					blurView.bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
					Bitmap bitmap4 = blurView.bitmap;
					blurView.bitmapCanvas = bitmap4 != null ? new Canvas(bitmap4) : null;
					blurView.blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
				}
				// prepare runs only while attached is set and then clears it, so later passes skip
				// it until the bitmaps are rebuilt.
				if (blurView.attached) {
					Bitmap bitmap9 = blurView.bitmap;
					if (bitmap9 == null) {
						// attached stays set in this case, so the next pass tries prepare again.
						canBlur = false;
					} else {
						BlurProcessor blurProcessor = blurView.blurProcessor;
						if (blurProcessor != null) {
							blurProcessor.prepare(bitmap9, radius);
						}
						blurView.attached = false;
						canBlur = true;
					}
				} else {
					canBlur = true;
				}
			} else {
				Bitmap bitmap5 = blurView.bitmap;
				if (bitmap5 != null) {
					bitmap5.recycle();
				}
				blurView.bitmap = null;
				blurView.bitmapCanvas = null;
				Bitmap bitmap6 = blurView.blurredBitmap;
				if (bitmap6 != null) {
					bitmap6.recycle();
				}
				blurView.blurredBitmap = null;
				BlurProcessor blurProcessor2 = blurView.blurProcessor;
				if (blurProcessor2 != null) {
					blurProcessor2.release();
				}
				canBlur = false;
			}
			// Any missing piece ends the pass without drawing, and true is still returned.
			if (!canBlur) {
				return true;
			}
			Canvas canvas = blurView.bitmapCanvas;
			if (canvas == null) {
				return true;
			}
			Bitmap bitmap7 = blurView.bitmap;
			if (bitmap7 == null) {
				return true;
			}
			Bitmap bitmap8 = blurView.blurredBitmap;
			if (bitmap8 == null) {
				return true;
			}
			boolean blurredBitmapReplaced = !Intrinsics.areEqual(bitmap8, bitmap);
			view.getLocationOnScreen(location);
			int negDecorX = -location[0];
			int negDecorY = -location[1];
			blurView.getLocationOnScreen(location);
			// The decor view's screen position is subtracted from the blur view's, which gives the
			// blur view's offset inside the decor view.
			int offsetX = location[0] + negDecorX;
			int offsetY = location[1] + negDecorY;
			// 16777215 equals 0x00FFFFFF, so this keeps the overlay's RGB with zero alpha and the
			// bitmap starts fully transparent.
			bitmap7.eraseColor(blurView.overlayColor & 16777215);
			// The save count lets restoreToCount undo the scale and translate, so each pass starts
			// from an untransformed canvas.
			int save = canvas.save();
			// skipDraw is true only while the decor view draws into the off-screen canvas, and it
			// is cleared before the canvas is restored.
			blurView.skipDraw = true;
			// Maps full-size view coordinates onto the smaller bitmap; for example, a 270-wide
			// bitmap for a 1080-wide view gives 0.25.
			float width = (bitmap7.getWidth() * 1.0f) / blurView.getWidth();
			float height = (bitmap7.getHeight() * 1.0f) / blurView.getHeight();
			canvas.scale(width, height);
			// Shifts the decor view so that the blur view's area lands at the bitmap's origin.
			canvas.translate(-offsetX, -offsetY);
			if (view.getBackground() != null) {
				view.getBackground().draw(canvas);
			}
			view.draw(canvas);
			blurView.skipDraw = false;
			canvas.restoreToCount(save);
			BlurProcessor blurProcessor3 = blurView.blurProcessor;
			if (blurProcessor3 != null) {
				blurProcessor3.blur(bitmap7, bitmap8);
			}
			// A redraw is requested only when blurredBitmapReplaced holds, which compares blurredBitmap with the one
			// read at entry.
			if (blurredBitmapReplaced) {
				blurView.invalidate();
			}
		}
		return true;
	}
}
