/*
 * Draws a frame asset as a single bitmap stretched over the chunk rectangle, falling back to a
 * placeholder bitmap when none is obtained.
 */
package app.frame.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import a0.l.b.Intrinsics;

import app.audio.pcm.BitmapFactoryUtils;
import app.audio.pcm.BitmapMaskUtils;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.FrameAsset;

public class PlainFrameRenderer {

  public FrameAsset asset;

  public void draw(Canvas canvas, Rect rect, RectF rectF, Paint paint) {
    // A null paint gets the same default as FrameAssetDrawer's, with filtering on and
    // anti-aliasing off.
    if (paint == null) {
      paint = new Paint();
      paint.setAntiAlias(false);
      paint.setFilterBitmap(true);
    }
    canvas.save();
    canvas.translate(rect.left, rect.top);
    // Nothing is drawn when the draw region and the chunk do not overlap.
    if (RectF.intersects(new RectF(rect), rectF)) {
      canvas.save();
      // Cancels the outer translation so rectF is used as given.
      canvas.translate(-rect.left, -rect.top);
      FrameAsset frameAsset = asset;
      ImageSource frameSource = frameAsset.e;
      ImageSource patternSource = frameAsset.f_3;
      Bitmap bitmap;
      // When k() is true, no bitmap is fetched and the placeholder is drawn.
      if (!frameAsset.k()) {
        bitmap = frameSource.getBitmap(rect, rectF);
        if (frameAsset.d && bitmap != null) {
          Bitmap maskBitmap = patternSource.getBitmap(rect, rectF);
          if (maskBitmap != null) {
            int mode = BitmapMaskUtils.mode;
            bitmap = BitmapFactoryUtils.NOTHING_BITMAP;
            Intrinsics.h(bitmap, "BitmapFactoryUtils.NOTHING_BITMAP");
          }
        }
      } else {
        bitmap = null;
      }
      if (bitmap == null) {
        bitmap = BitmapFactoryUtils.NOTHING_BITMAP;
      }
      // A null source rect scales the whole bitmap into rectF.
      canvas.drawBitmap(bitmap, null, rectF, paint);
      canvas.restore();
    }
    canvas.restore();
  }

  public PlainFrameRenderer(FrameAsset atm) {
    asset = atm;
  }
}
