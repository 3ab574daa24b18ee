/*
 * Decodes raster images from a URI or an Android resource into sizes, bitmaps and drawables. Sizes
 * come from a bounds-only decode, and URI sizes also carry an EXIF rotation that is read once and
 * cached in exifRotation. decodeAsBitmap first tries a lazily built BitmapRegionDecoder for the
 * requested rectangle. If there is no rectangle, or region decoding fails or does not fit, it does
 * a full decode and crops it with fallbackCrop. If fixExifRotation ran earlier, the result is then
 * rotated by that angle. getDrawable builds a full-size drawable under a static fair lock and
 * caches it only below a density-scaled pixel limit.
 */
package ly.img.android.pesdk.backend.decoder.system;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;

import app.audio.pcm.BitmapUtils;
import app.core.AppContext;
import app.lazy.list.pool.Transformation2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.Decoder;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.RasterDecoder;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

/**
 * @see RasterDecoder
 * @see ImageSource
 */
@Keep
public class NativeSupportedDecoder extends RasterDecoder
{
  private static float density = AppContext.getResources().getDisplayMetrics().density;
  /**
   * Pixel-count limit for caching drawables, e.g. density 2 gives 2048*8*4 = 65536 pixels and
   * density 1 gives 16384.
   */
  private static int maxCacheSize = (int) Math.ceil(2048 * 8 * density * density);

  /**
   * Static and fair, so drawable builds are serialized across all decoder instances.
   */
  private static Lock lock = new ReentrantLock(true);
  /**
   * Set after the first unexpected region-decode failure; from then on every call goes straight to
   * the full-decode path.
   */
  private boolean regionDecodeNotWorking = false;
  /**
   * Degrees applied to every decoded bitmap; stays 0 until fixExifRotation copies the EXIF angle
   * in.
   */
  private int rotationFix = 0;
  private BitmapRegionDecoder regionDecoder;
  /**
   * -1 means not read yet; getRotation replaces it with the EXIF value, or with 0 if the stream
   * cannot be opened.
   */
  private int exifRotation = -1;
  private Drawable drawable;

  @Override
  public ImageSize decodeSize() {
    ImageSize result;
    switch (this.sourceType){
      case URI:
        try {
          InputStream inputStream = getInputStream();

          // Only read the bounds, the pixels are not decoded
          BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
          boundsOptions.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(inputStream, null, boundsOptions);
          int[] tempSize = {boundsOptions.outWidth, boundsOptions.outHeight};

          // An undecodable stream leaves outWidth or outHeight at -1 or 0, which maps to
          // ImageSize.EMPTY.
          if (tempSize[0] <= 0 || tempSize[1] <= 0) {
            result = ImageSize.EMPTY;
          } else {
            // Asking for the rotation here may open a second stream if the EXIF angle is not
            // cached yet.
            result = new ImageSize(tempSize[0], tempSize[1], Bitmap.Config.ARGB_8888, getRotation());
          }
          try {
            inputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        } catch (java.io.FileNotFoundException e) {
          result = ImageSize.EMPTY;
        }
        break;
      case RESOURCE:
          int[] size = BitmapUtils.readBitmapBounds(getResources(), resourceId);
          // Resource sizes are always reported with rotation 0.
          result = new ImageSize(size[0], size[1], Bitmap.Config.ARGB_8888, 0);
          break;
      default:
        throw new ImageSource.UnsupportedSourceException();
    }

    return result;
  }

  @Override
  public int getRotation() {
    if (exifRotation == -1) {
      try {
        InputStream inputStream = getInputStream();
        // Cached before returning, so later calls skip the stream entirely.
        exifRotation = BitmapUtils.readExifOrientation(inputStream);
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        return exifRotation;
      } catch (java.io.FileNotFoundException e) {
        exifRotation = 0;
      }
    }
    return exifRotation;
  }

  private void destroyRegionDecoder() throws IOException {
      if (regionDecoder != null) {
          regionDecoder.recycle();
      }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native region decoder when this object is finalized.
      destroyRegionDecoder();
    } finally {
      super.finalize();
    }
  }

  /**
   * synchronized so concurrent callers share a single region decoder; the stream is closed whether
   * or not creation throws.
   */
  private synchronized BitmapRegionDecoder getRegionDecoder() throws IOException {
    if (regionDecoder == null){
      InputStream inputStream = getInputStream();
      try {
        regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
      } finally {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return regionDecoder;
  }

  @Keep
  public NativeSupportedDecoder(Resources resources, int resourceId) {
    super(resources, resourceId);
  }

  @Keep
  public NativeSupportedDecoder(Resources resources, Uri uri) {
    super(resources, uri);
  }

  @Override
  public Bitmap decodeAsBitmap(MultiRect rect, int sampleSize) {
    Bitmap bitmap = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // inScaled is off, so only inSampleSize shrinks the output, e.g. sampleSize 4 yields about a
    // quarter of each side.
    options.inSampleSize = sampleSize;
    options.inScaled = false;

    if (rect != null && !regionDecodeNotWorking) {
      try {
        // Rounded outward so the integer rect fully covers the fractional MultiRect; it goes back
        // to RectRecycler after use.
        Rect smallRect = rect.toRoundedOutRect();

        BitmapRegionDecoder decoder = getRegionDecoder();
        // Just to be on the safe side
        if (smallRect.width() <= decoder.getWidth() && smallRect.height() <= decoder.getHeight()) {
          bitmap = decoder.decodeRegion(smallRect, options);
        } else {
          // Region does not fit, decode the whole image without crop
          rect = null;
        }

        RectRecycler.recycle(smallRect);
      } catch (IOException e) {
        // An I/O failure while opening the region decoder ends the call with null and skips the
        // full decode.
        e.printStackTrace();
        return null;
      } catch (Exception e) {
        Log.i("PESDK", "Region decoding not possible", e);
        // Any other failure disables region decoding for this instance and lets the full decode
        // below run.
        regionDecodeNotWorking = true;
        bitmap = null;
      }
    }

    // Reached without a rect, after a region failure, or when the region did not fit, in which
    // case rect was cleared and no crop is requested.
    if (bitmap == null) {
      switch (sourceType) {
        case URI:
          try {
            Bitmap temp;
            InputStream inputStream = getInputStream();
            temp = BitmapFactory.decodeStream(inputStream, null, options);

            try {
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
            if (temp != null) {
              // fallbackCrop may return its input unchanged, so the sampled bitmap is recycled
              // only when a different bitmap comes back.
              bitmap = fallbackCrop(temp, rect, sampleSize);
              // Check if the crop has created a new bitmap
              if (bitmap != temp) {
                temp.recycle();
              }
            }
          } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
          }
          break;
        case RESOURCE:
          Bitmap temp;
          temp = BitmapFactory.decodeResource(getResources(), resourceId, options);
          bitmap = fallbackCrop(temp, rect, sampleSize);
          // Check if the crop has created a new bitmap
          if (bitmap != temp) {
            temp.recycle();
          }
          break;
      }
    }

    if (bitmap == null) {
      return null;
    }

    // Example: with rotationFix 90 a 400×300 bitmap becomes 300×400, and the unrotated one is
    // recycled.
    if (rotationFix != 0) {
      Matrix matrix = Transformation2.obtain();
      matrix.setRotate(rotationFix);
      Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
      bitmap.recycle();
      bitmap = tempBitmap;
    }

    return bitmap;
  }

  @Override
  public void fixExifRotation() {
    // Must run before decodeAsBitmap for its output to be rotated; the angle comes from the cached
    // EXIF read.
    rotationFix = getRotation();
  }

  @Override
  public Drawable getDrawable(){
    if (drawable == null){
      lock.lock();
      try{
        BitmapDrawable drawable;
        ImageSize size = getSize();
        // Decodes at the image's full reported width and height.
        Bitmap bitmap = getBitmap(size.getWidth(), size.getHeight(), true, null);
        drawable = new BitmapDrawable(getResources(), bitmap);
        // Only small drawables are cached
        if ((size.getWidth() * size.getHeight()) <= maxCacheSize){
          this.drawable = drawable;
        }
        // The local drawable is returned to this caller even when it was too large to cache.
        return drawable;
      } finally {
        lock.unlock();
      }
    }


    return drawable;
  }
}
