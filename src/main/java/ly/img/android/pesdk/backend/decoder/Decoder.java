package ly.img.android.pesdk.backend.decoder;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.audio.pcm.UriUtils;
import app.core.AppContext;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

/**
 * Base of the image decoders: one source (a resource id or a uri) that is decoded to its size,
 * bitmaps and a drawable. The size is decoded once and cached until invalidateSize.
 */
public abstract class Decoder {

  protected final ImageSource.SOURCE_TYPE sourceType;
  protected final int resourceId;
  protected final Uri uri;
  private final Resources resources;
  private ImageSize size = null;

  /** A decoder of no resource or uri (canvas and video frames). */
  protected Decoder() {
    this.resources = AppContext.getResources();
    this.sourceType = ImageSource.SOURCE_TYPE.NONE;
    this.resourceId = 0;
    this.uri = null;
  }

  public Decoder(Resources resources, int resourceId) {
    this.resources = resources;
    this.sourceType = ImageSource.SOURCE_TYPE.RESOURCE;
    this.resourceId = resourceId;
    this.uri = null;
  }

  public Decoder(Resources resources, Uri uri) {
    this.resources = resources;
    this.sourceType = ImageSource.SOURCE_TYPE.URI;
    this.resourceId = 0;
    this.uri = uri;
  }

  /** The android.resource uri of a resource, e.g. android.resource://pkg/drawable/name. */
  public static Uri resourceToUri(Resources resources, int resourceId) {
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(resourceId))
        .appendPath(resources.getResourceTypeName(resourceId))
        .appendPath(resources.getResourceEntryName(resourceId))
        .build();
  }

  /** Opens a uri: an asset uri from the app's assets, any other through the content resolver. */
  public static InputStream getInputStream(Uri uri) throws FileNotFoundException {
    String assetPath = UriUtils.getAssetPath(uri);
    if (assetPath != null) {
      try {
        return AppContext.getContext().getAssets().open(assetPath);
      } catch (IOException e) {
        throw new FileNotFoundException(assetPath);
      }
    }
    InputStream stream = AppContext.getContext().getContentResolver().openInputStream(uri);
    if (stream == null) {
      throw new FileNotFoundException(uri.toString());
    }
    return stream;
  }

  protected InputStream getInputStream() throws FileNotFoundException {
    if (sourceType == ImageSource.SOURCE_TYPE.RESOURCE) {
      return resources.openRawResource(resourceId);
    }
    return getInputStream(uri);
  }

  public Resources getResources() {
    return resources;
  }

  public Uri getUri() {
    return sourceType == ImageSource.SOURCE_TYPE.RESOURCE ? resourceToUri(resources, resourceId) : uri;
  }

  public ImageSize getSize() {
    ImageSize size = this.size;
    if (size == null) {
      size = this.size = decodeSize();
    }
    return size;
  }

  protected void invalidateSize() {
    size = null;
  }

  /**
   * How many source pixels one bounds pixel takes: fitted into the bounds the larger ratio of the
   * two sides, else the smaller one. A 4000 x 3000 source fitted into 1000 x 1000 gives 4.
   */
  protected float calculateExactSample(float boundsWidth, float boundsHeight, boolean fitIntoBounds) {
    ImageSize size = getSize();
    float sampleX = size.getWidth() / Math.max(boundsWidth, 1f);
    float sampleY = size.getHeight() / Math.max(boundsHeight, 1f);
    float sample = fitIntoBounds ? Math.max(sampleX, sampleY) : Math.min(sampleX, sampleY);
    return sample > 0 ? sample : 1f;
  }

  protected float calculateExactSample(int boundsWidth, int boundsHeight, boolean fitIntoBounds) {
    return calculateExactSample((float) boundsWidth, (float) boundsHeight, fitIntoBounds);
  }

  /** The largest whole sample size that still gives at least the bounds, at least 1. */
  protected int calculateSample(float boundsWidth, float boundsHeight, boolean fitIntoBounds) {
    return Math.max((int) Math.floor(calculateExactSample(boundsWidth, boundsHeight, fitIntoBounds)), 1);
  }

  public abstract ImageSize decodeSize();

  public abstract Drawable getDrawable();

  public abstract Bitmap getBitmap(int boundsWidth, int boundsHeight, boolean fitIntoBounds,
      DrawableState state);

  /** The part region of the source drawn at bounds, in the coordinates of bounds. */
  public abstract Bitmap getBitmap(RectF bounds, RectF region);

  /** The part slice of the source, in source pixels, decoded at a sample size. */
  public abstract Bitmap getBitmap(MultiRect slice, int sampleSize);

  public int getRotation() {
    return 0;
  }

  public void fixExifRotation() {
  }

  public boolean isVector() {
    return false;
  }

  public boolean isStateful() {
    return false;
  }

  public DrawableState[] getStateList() {
    return new DrawableState[0];
  }

  public void recycle() {
  }
}
