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
		int i = BlurView.defaultStyleAttr;
		Intrinsics.checkNotNullParameter(blurView, "this$0");
		int[] iArr = new int[2];
		// Read before any recreation; compared with the current blurredBitmap later to decide
		// whether to invalidate.
		Bitmap bitmap = blurView.blurredBitmap;
		View view = blurView.activityDecorView;
		// With no decor view or while hidden nothing is drawn; returning true lets the frame
		// proceed.
		if (view != null && blurView.isShown()) {
			boolean z;
			boolean z2 = blurView.blurRadius == 0.0f;
			boolean z3 = false;
			if (!z2) {
				// For example, radius 100 with factor 2 gives f = 50, over 25, so f2 = 2 * 50 / 25
				// = 4 and f = 25.
				float f = blurView.blurRadius / blurView.downSampleFactor;
				float f2 = blurView.downSampleFactor;
				// radius is capped at 25, a larger downsample factor makes up for the rest
				if (f > 25.0f) {
					f2 = (blurView.downSampleFactor * f) / 25.0f;
					f = 25.0f;
				}
				// At least 1 pixel per side, since createBitmap rejects zero sizes; width 400 / 4
				// gives 100.
				int max = Math.max(1, (int) (blurView.getWidth() / f2));
				int max2 = Math.max(1, (int) (blurView.getHeight() / f2));
				// recreate the bitmaps when missing or of another size
				if (blurView.bitmap == null || blurView.bitmapCanvas == null || (bitmap == null || bitmap.getWidth() != max) || bitmap.getHeight() != max2) {
					z3 = true;
				}
				if (z3) {
					// Marks that the processor must be prepared for the new bitmap before the next
					// blur.
					blurView.attached = true;
					Bitmap bitmap2 = blurView.bitmap;
					if (bitmap2 != null) {
						bitmap2.recycle();
					}
					Bitmap bitmap3 = blurView.blurredBitmap;
					if (bitmap3 != null) {
						bitmap3.recycle();
					}
					blurView.bitmap = Bitmap.createBitmap(max, max2, Bitmap.Config.ARGB_8888);
					Bitmap bitmap4 = blurView.bitmap;
					blurView.bitmapCanvas = bitmap4 != null ? new Canvas(bitmap4) : null;
					blurView.blurredBitmap = Bitmap.createBitmap(max, max2, Bitmap.Config.ARGB_8888);
				}
				if (blurView.attached) {
					Bitmap bitmap9 = blurView.bitmap;
					if (bitmap9 == null) {
						z = false;
					} else {
						BlurProcessor blurProcessor = blurView.blurProcessor;
						if (blurProcessor != null) {
							blurProcessor.prepare(bitmap9, f);
						}
						blurView.attached = false;
						z = true;
					}
				} else {
					z = true;
				}
			} else {
				// A radius of 0 frees both bitmaps and the processor, and nothing is drawn.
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
				z = false;
			}
			if (!z) {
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
			boolean z4 = !Intrinsics.areEqual(bitmap8, bitmap);
			view.getLocationOnScreen(iArr);
			int i2 = -iArr[0];
			int i3 = -iArr[1];
			blurView.getLocationOnScreen(iArr);
			// Offset of the blur view inside the decor view: decor at (0,24), view at (10,100)
			// gives (10,76).
			int i4 = iArr[0] + i2;
			int i5 = iArr[1] + i3;
			// Masking with 0xFFFFFF clears the alpha byte, so the bitmap starts fully transparent.
			bitmap7.eraseColor(blurView.overlayColor & 16777215);
			int save = canvas.save();
			// skipDraw stays true only while the decor view draws into the canvas and is cleared
			// before the restore.
			blurView.skipDraw = true;
			// Maps view pixels to bitmap pixels, for example 100 / 400 = 0.25.
			float width = (bitmap7.getWidth() * 1.0f) / blurView.getWidth();
			float height = (bitmap7.getHeight() * 1.0f) / blurView.getHeight();
			canvas.scale(width, height);
			canvas.translate(-i4, -i5);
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
			// A redraw is requested only when z4 holds, which compares blurredBitmap with the one
			// read at entry.
			if (z4) {
				blurView.invalidate();
			}
		}
		return true;
	}
}
