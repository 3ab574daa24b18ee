/*
 * Base for a vertical slider: it centres a thumb track in the padded area and pre-renders a white
 * bar with a drop shadow into a bitmap on each size change. drawThumb paints that bitmap at a
 * height derived from a value. Touches become a 0 to 1 fraction of the track height and are passed
 * to the subclass through onValueChanged.
 */
package ui.widget.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audio.pcm.BitmapCreator;
import app.helpers.common.AppHelpers;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public abstract class BaseSliderView extends View {

	public final Paint paint = new Paint();
	public final RectF bounds;
	public final RectF thumbRect;
	public final float density;
	public Bitmap shadowBitmap;

	public BaseSliderView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseSliderView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		paint.setFilterBitmap(true);
		bounds = new RectF();
		thumbRect = new RectF();
		density = getResources().getDisplayMetrics().density;
	}

	@Override public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		bounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
		final float thumbWidth = 20 * density;
		// The thumb is 20dp wide, is centred horizontally and spans the full height; at density 2
		// with bounds 100px wide it runs from 30 to 70px past bounds.left.
		thumbRect.set(
			bounds.left + ((bounds.width() - thumbWidth) / 2),
			bounds.top,
			bounds.right - ((bounds.width() - thumbWidth) / 2),
			bounds.bottom
		);

		final float shadowRadiusPix = 3f * density;
		final float shadowOffsetYPix = 2f * density;
		// Shadow of some line
		final float lineWidthPix = bounds.width();
		final float lineHeightPix = 4f * density;

		// bounding bitmap for the shadow
		final float shadowBitmapWidth = lineWidthPix + (2 * shadowRadiusPix);
		// Leaves room for the blur on both sides and for blur plus offset above and below; at
		// density 2 (radius 6, offset 4, bar 8px) the height is (6+4)*2+8 = 28 and the width is
		// the bounds width plus 12.
		final float shadowBitmapHeight = ((shadowRadiusPix + shadowOffsetYPix) * 2) + lineHeightPix;

		final Paint shadowPaint = AppHelpers.createAntiAliasPaint(true);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setColor(Color.WHITE);
		shadowPaint.setShadowLayer(shadowRadiusPix, 0, shadowOffsetYPix, Color.argb(0x7f, 0, 0, 0));
		// Centres the bar vertically in the bitmap and insets it horizontally by the shadow
		// radius, so the blur is not clipped.
		final float lineWithoutShadowTop = (shadowBitmapHeight / 2) - (lineHeightPix / 2);
		final float lineWithoutShadowBottom = (shadowBitmapHeight / 2) + (lineHeightPix / 2);
		MultiRect lineWithoutShadowRect = MultiRect.p0(shadowRadiusPix, lineWithoutShadowTop, lineWidthPix + shadowRadiusPix, lineWithoutShadowBottom);

		// The bitmap is recreated on every size change and cleared to transparent, so only the bar
		// and its shadow show.
		shadowBitmap = BitmapCreator.INSTANCE.createBitmap((int) Math.ceil(shadowBitmapWidth), (int) Math.ceil(shadowBitmapHeight), Bitmap.Config.ARGB_8888);
		shadowBitmap.eraseColor(0);
		new Canvas(shadowBitmap).drawRect(lineWithoutShadowRect, shadowPaint);
		lineWithoutShadowRect.d();
	}

	public void drawThumb(final Canvas canvas, final float value) {
		// Nothing is drawn until the first size change has created the bitmap.
		if (shadowBitmap != null) {
			canvas.drawBitmap(shadowBitmap, thumbRect.centerX() - (shadowBitmap.getWidth() / 2),
			AppHelpers.heightScaledOffset(thumbRect, value, thumbRect.top) - (shadowBitmap.getHeight() / 2f), paint);
		}
	}


	public abstract void onValueChanged(final float value);

	@Override public boolean onTouchEvent(final MotionEvent event) {
		// Relative touch position along the thumb track, clamped to [0, 1]
		float yFactor = (event.getY() - thumbRect.top) / thumbRect.height();
		// For example, a touch 30px below the top of a 120px track gives 0.25.
		if (yFactor < 0) {
			yFactor = 0;
		} else if (yFactor > 1) {
			yFactor = 1;
		}
		onValueChanged(yFactor);
		// Returns true for every event, so the view keeps getting the rest of the gesture after
		// the down event.
		return true;
	}
}
