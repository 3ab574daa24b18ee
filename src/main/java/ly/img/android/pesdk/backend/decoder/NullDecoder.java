/*
 * The decoder for sources of an unsupported format: it keeps the resource id or uri like any
 * decoder, but reports an empty size, decodes no bitmap and draws nothing.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/** The decoder of an image source without an image: empty size, no bitmap, a clear drawable. */
public class NullDecoder extends RasterDecoder {

  public NullDecoder(Resources resources, int resourceId) {
    super(resources, resourceId);
  }

  public NullDecoder(Resources resources, Uri uri) {
    super(resources, uri);
  }

  @Override
  public Bitmap decodeAsBitmap(MultiRect slice, int sampleSize) {
    // Every getBitmap overload of RasterDecoder ends here, so each of them returns null for this
    // decoder and callers must handle that.
    return null;
  }

  @Override
  public ImageSize decodeSize() {
    return ImageSize.EMPTY;
  }

  @Override
  public Drawable getDrawable() {
    return new ColorDrawable(Color.TRANSPARENT);
  }
}
