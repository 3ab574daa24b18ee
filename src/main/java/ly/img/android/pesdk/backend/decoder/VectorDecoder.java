/*
 * Renders a scalable source by turning each bitmap request into one decodeAsBitmap call with a
 * target width, height and optional clip, each size rounded and kept at least 1 pixel.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

/**
 * A decoder of scalable images: subclasses draw the source at any size, optionally clipped to a
 * part of that size, so every bitmap request is drawn at its own size.
 */
public abstract class VectorDecoder extends Decoder {

  public VectorDecoder(Resources resources, int resourceId) {
    super(resources, resourceId);
  }

  public VectorDecoder(Resources resources, Uri uri) {
    super(resources, uri);
  }

  public abstract Bitmap decodeAsBitmap(int minWidth, int minHeight, RectF clipBounds, DrawableState state);

  @Override
  public boolean isVector() {
    return true;
  }

  @Override
  public Bitmap getBitmap(int boundsWidth, int boundsHeight, boolean fitIntoBounds, DrawableState state) {
    ImageSize size = getSize();
    // The source size is divided by this sample: a 1000x500 source with sample 2.5 is drawn at
    // 400x200.
    float sample = calculateExactSample(boundsWidth, boundsHeight, fitIntoBounds);
    return decodeAsBitmap(Math.max(Math.round(size.getWidth() / sample), 1),
        Math.max(Math.round(size.getHeight() / sample), 1), null, state);
  }

  @Override
  public Bitmap getBitmap(RectF bounds, RectF region) {
    RectF clip = new RectF(region);
    // Shifts the region into the bounds' coordinates: bounds at (100, 50) and region at (150, 100)
    // give a clip at (50, 50).
    clip.offset(-bounds.left, -bounds.top);
    return decodeAsBitmap(Math.max(Math.round(bounds.width()), 1),
        Math.max(Math.round(bounds.height()), 1), clip, null);
  }

  @Override
  public Bitmap getBitmap(MultiRect slice, int sampleSize) {
    ImageSize size = getSize();
    // Sample sizes of zero or less count as 1, avoiding division by zero.
    float sample = Math.max(sampleSize, 1);
    // The slice is in full-size coordinates, so it is scaled like the image: left 400 with sample
    // 4 becomes 100.
    RectF clip = new RectF(slice.left / sample, slice.top / sample, slice.right / sample, slice.bottom / sample);
    return decodeAsBitmap(Math.max(Math.round(size.getWidth() / sample), 1),
        Math.max(Math.round(size.getHeight() / sample), 1), clip, null);
  }
}
