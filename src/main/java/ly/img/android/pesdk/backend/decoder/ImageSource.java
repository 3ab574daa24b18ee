/*
 * Wraps one image origin (a resource id, a URI, a canvas-drawing class with a variant, a video
 * frame, or a set of per-state URIs) behind one object that can be parcelled and that yields
 * bitmaps, drawables, size, rotation and file format. Most queries go through getDecoder, which
 * builds a Decoder once, picked by the source type and the format that getImageFormat sniffs, and
 * then caches it. Size, rotation, format, vector and static flags are cached in nullable or
 * sentinel fields after their first read, and these caches travel through the parcel so a restored
 * copy need not re-read them. Stateful sources pick a per-state decoder by matching Android state
 * sets.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import app.core.AppContext;
import sdk.core.app.internal.decoder.task.SizeRunnable;
import app.audio.pcm.BitmapUtils;
import app.audio.pcm.UriUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;

import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoder;
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoderDrawable;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.DrawableState;
import ly.img.android.pesdk.backend.model.constant.FileSignature;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ImageSource implements Parcelable {

  /**
   * Shared fallback context; each new instance's weak context starts as this value, and static
   * getResources always reads from it.
   */
  public static Context defaultThemeContext = AppContext.getContext();
  /**
   * Fixed at construction; selects the branch taken in getDecoder, getImageFormat, getUri, equals
   * and getVariant.
   */
  public final SOURCE_TYPE sourceType;
  /**
   * Parcel factory; reconstruction happens in the Parcel constructor, which must read fields in
   * the same order writeToParcel writes them.
   */
  public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
    @Override
    public ImageSource createFromParcel(Parcel in) {
      return new ImageSource(in);
    }

    @Override
    public ImageSource[] newArray(int size) {
      return new ImageSource[size];
    }
  };
  /**
   * Only set for STATE_SET sources; each entry supplies one state's URI and its DrawableState.
   */
  private final StateSource[] stateSourceList;
  /**
   * Parallel to stateSourceList: index i holds the same DrawableState object as
   * stateSourceList[i], which getStateDecoder relies on when it matches by reference.
   */
  private final DrawableState[] stateList;
  private int resourceId = 0;
  private Uri uri = null;
  /**
   * Drawing class for CANVAS sources; passed to the decoder factory together with variant.
   */
  private Class<? extends CanvasDecoderDrawable> canvasClass = null;
  /**
   * Tri-state cache: null means not yet asked from the decoder.
   */
  private Boolean isVector = null;
  /**
   * Tri-state cache for isStaticImage; the create overload with isAnimated presets it so the
   * resource check is skipped.
   */
  private Boolean isStaticBitmap = null;
  /**
   * Value of the static PROVIDER_NAME field found on canvasClass or a superclass; null when none
   * exists.
   */
  private String providerName;
  /**
   * Cached result of getSize; invalidate clears it for canvas decoders.
   */
  private ImageSize imageSize = null;
  /**
   * Created lazily by getDecoder and reused after that; not written to the parcel.
   */
  private Decoder decoder;
  /**
   * Cached result of getDrawable.
   */
  private Drawable drawable;
  /**
   * For CANVAS sources the chosen variant index; for VIDEO sources the frame position passed to
   * create(videoSource, positionUs).
   */
  private Integer variant = null;
  /**
   * Stays 1 unless the canvas class declares VARIANT_COUNT; video sources use Integer.MAX_VALUE.
   */
  private int variantCount = 1;
  private VideoSource videoSource = null;
  /**
   * Cached rotation of the image, -1 if it was not read yet.
   */
  private int rotation = -1;
  /**
   * If true this decoder check the Exif for orientation and set the rotation accordingly
   */
  private boolean fixExifRotation = false;
  private ImageFileFormat imageFormat;
  /**
   * Held weakly so the source does not keep an Activity alive; getContext falls back to
   * defaultThemeContext once it is cleared.
   */
  private WeakReference<Context> context = new WeakReference<>(defaultThemeContext);

  public ImageSource(int resourceId) {
    // A zero resource id means no image and maps to NONE, which later yields a NullDecoder and an
    // empty drawable.
    this.sourceType = resourceId != 0 ? SOURCE_TYPE.RESOURCE : SOURCE_TYPE.NONE;
    this.stateSourceList = null;
    this.stateList = null;
    this.resourceId = resourceId;
    runInfoPreCache();
  }

  public ImageSource(Uri uri) {
    this.sourceType = SOURCE_TYPE.URI;
    this.stateSourceList = null;
    this.stateList = null;
    this.uri = uri;
    runInfoPreCache();
  }

  public ImageSource(Parcel in) {
    int tmpSourceType = in.readInt();
    // -1 is the marker writeToParcel uses for a null sourceType; any other value is an ordinal, so
    // reordering SOURCE_TYPE breaks existing parcels.
    this.sourceType = tmpSourceType == -1 ? null : SOURCE_TYPE.values()[tmpSourceType];
    this.uri = in.readParcelable(Uri.class.getClassLoader());
    this.resourceId = in.readInt();
    this.imageSize = in.readParcelable(ImageSize.class.getClassLoader());
    this.imageFormat = (ImageFileFormat) in.readSerializable();
    this.rotation = in.readInt();
    this.fixExifRotation = in.readInt() != 0;

    int vectorInt = in.readInt();
    // Decodes the tri-state written by writeToParcel: 2 is null, 1 is true, 0 is false.
    this.isVector = vectorInt == 2 ? null : vectorInt == 1;

    int isStaticInt = in.readInt();
    this.isStaticBitmap = isStaticInt == 2 ? null : isStaticInt == 1;
    this.canvasClass = (Class<? extends CanvasDecoderDrawable>) in.readSerializable();
    this.providerName = in.readString();
    // readParcelableArray returns a Parcelable[], so the elements are copied into a StateSource[]
    Parcelable[] parcelables = in.readParcelableArray(StateSource.class.getClassLoader());
    this.stateSourceList = parcelables != null
        ? Arrays.copyOf(parcelables, parcelables.length, StateSource[].class)
        : null;
    // Rebuilds the parallel stateList from the restored sources so the reference match in
    // getStateDecoder still works.
    if (stateSourceList != null) {
      this.stateList = new DrawableState[stateSourceList.length];
      for (int i = 0; i < stateSourceList.length; i++) {
        this.stateList[i] = stateSourceList[i].drawableState;
      }
    } else {
      this.stateList = null;
    }
    this.videoSource = in.readParcelable(VideoSource.class.getClassLoader());
    this.variant = (Integer) in.readValue(Integer.class.getClassLoader());
    this.variantCount = in.readInt();

    // The decoder is not parcelled, so the Exif correction requested before parcelling is applied
    // again on a new decoder.
    if (fixExifRotation) {
      getDecoder().fixExifRotation();
    }
  }

  public ImageSource(final Class<? extends CanvasDecoderDrawable> canvasClass,
      final Integer variant) {
    this.variant = variant;
    try {
      // Reads a static int named VARIANT_COUNT by reflection; when the class does not declare it,
      // variantCount keeps its default of 1.
      variantCount = canvasClass.getDeclaredField("VARIANT_COUNT").getInt(null);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException ignore) {
    }

    // Searches the class and then its superclasses for PROVIDER_NAME, so hasProvider can match
    // canvas sources.
    this.providerName = searchProviderField(canvasClass);
    this.sourceType = SOURCE_TYPE.CANVAS;
    this.stateSourceList = null;
    this.stateList = null;
    this.canvasClass = canvasClass;
    runInfoPreCache();
  }

  public ImageSource(final VideoSource videoSource, final int variant) {
    this.sourceType = SOURCE_TYPE.VIDEO;
    this.variant = variant;
    // Every frame position counts as a variant, so the count is effectively unbounded.
    variantCount = Integer.MAX_VALUE;
    this.videoSource = videoSource;
    this.stateSourceList = null;
    this.stateList = null;
  }

  public ImageSource(final StateSource... stateSourceList) {
    this.sourceType = SOURCE_TYPE.STATE_SET;
    this.stateSourceList = stateSourceList;
    // Builds the DrawableState array with the same order and objects as the given sources.
    this.stateList = new DrawableState[stateSourceList.length];
    for (int i = 0; i < stateSourceList.length; i++) {
      stateList[i] = stateSourceList[i].drawableState;
    }
  }

  //
  // Create Start
  //

  public static ImageSource create(final int resourceId) {
    return new ImageSource(resourceId);
  }

  public static ImageSource create(final int resourceId, boolean isAnimated) {
    // Presetting isStaticBitmap makes isStaticImage return it directly instead of inspecting the
    // resource extension.
    ImageSource imageSource = new ImageSource(resourceId);
    imageSource.isStaticBitmap = !isAnimated;
    return imageSource;
  }

  public static ImageSource create(Uri uri) {
    return new ImageSource(uri);
  }

  public static ImageSource create(File file) {
    return create(Uri.fromFile(file));
  }

  public static ImageSource create(
      final Class<? extends CanvasDecoderDrawable> canvasClass) {
    return new ImageSource(canvasClass, null);
  }

  public static ImageSource create(
      final Class<? extends CanvasDecoderDrawable> canvasClass,
      final int variant) {
    return new ImageSource(canvasClass, variant);
  }

  public static ImageSource create(VideoSource videoSource) {
    return create(videoSource, 0);
  }

  public static ImageSource create(VideoSource videoSource, int positionUs) {
    return new ImageSource(videoSource, positionUs);
  }

  public static ImageSource create(StateSource... stateSource) {
    return new ImageSource(stateSource);
  }

  public static ImageSource createFromBase64String(String base64String) {
    // Builds a URI source from the string through UriUtils.fromBase64.
    return new ImageSource(UriUtils.fromBase64(base64String));
  }

  //
  // Create Stop
  //

  public static void setTheme(int resourceId) {
    // Wraps the application context in the given theme; affects getResources and instances whose
    // weak context is later cleared, but not the context already captured by existing instances.
    defaultThemeContext = new ContextThemeWrapper(AppContext.getContext(), resourceId);
  }

  private void runInfoPreCache() {
  }

  /**
   * Describe the kinds of special objects contained in this Parcelable's marshaled representation
   *
   * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Identity for RESOURCE is the id, for URI the URI, for VIDEO the same VideoSource object plus
   * its frame position.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ImageSource that = (ImageSource) o;

    // VIDEO compares videoSource by reference and the frame position held in variant.
    // CANVAS and STATE_SET sources are equal only to the same instance, through the first check.
    if (sourceType != that.sourceType) {
      return false;
    }

    if (sourceType == SOURCE_TYPE.VIDEO) {
      return videoSource == that.videoSource
          && (variant == null ? that.variant == null : variant.equals(that.variant));
    } else if (sourceType == SOURCE_TYPE.RESOURCE) {
      return resourceId == that.resourceId;
    } else if (sourceType == SOURCE_TYPE.URI) {
      if (uri != null) {
        return uri.equals(that.uri);
      } else {
        return that.uri == null;
      }
    } else if (sourceType == SOURCE_TYPE.CANVAS) {
      return false;
    } else if (sourceType == SOURCE_TYPE.STATE_SET) {
      return false;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Combines resourceId, videoSource and uri with the usual multiply-by-31 scheme; a resource id
    // of 5 with neither uri nor video gives 5, then 155, then 4805.
    int result = resourceId;
    result = 31 * result + (videoSource != null ? videoSource.hashCode() : 0);
    result = 31 * result + (uri != null ? uri.hashCode() : 0);
    return result;
  }

  /**
   * Builds one exact-size bitmap per state from getStateList and registers each under its state
   * spec, so the result switches images on view state.
   */
  public StateListDrawable createStateListDrawable(ImageSize imageSize) {
    StateListDrawable stateListDrawable = new StateListDrawable();
    for (DrawableState drawableState : getStateList()) {
      Bitmap bitmap = getBitmap(imageSize.getWidth(), imageSize.getHeight(), true, drawableState);
      stateListDrawable.addState(drawableState.states,
          new BitmapDrawable(AppContext.getResources(), bitmap));
    }
    return stateListDrawable;
  }

  public String getAsBase64() {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try {
      // PNG, JPEG and unrecognised files are copied byte for byte from the decoder's URI; other
      // formats are decoded and re-encoded as PNG.
      switch (getImageFormat()) {
        case UNSUPPORTED:
        case PNG:
        case JPEG:
          try (InputStream stream = Decoder.getInputStream(getDecoder().getUri())) {
            // Reads in 16 KiB (16384 byte) chunks until read returns -1.
            byte[] byteArray = new byte[1024 * 16];
            int count;
            while ((count = stream.read(byteArray, 0, byteArray.length)) != -1) {
              outputStream.write(byteArray, 0, count);
            }
          }
          break;
        default:
          Bitmap bitmap = getBitmap();
          if (bitmap != null) {
            // PNG is lossless, so the quality argument of 0 does not lower image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
          }
          break;
      }
      String base64String = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
      outputStream.close();
      return base64String;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  public Bitmap getBitmap() {
    Decoder decoder = getDecoder();
    // Uses the decoder's full source size so the bitmap is produced at native resolution.
    ImageSize sourceSize = decoder.getSize();

    int width = sourceSize.getWidth();
    int height = sourceSize.getHeight();

    return decoder.getBitmap(width, height, true, null);
  }

  public Bitmap getBitmap(final int width, final int height, final boolean exact) {
    return getBitmap(width, height, exact, (DrawableState) null);
  }

  public Bitmap getBitmap(final int width, final int height, final boolean exact,
      DrawableState drawableState) {
    // getStateDecoder returns the shared decoder for non-state sources, so the drawableState only
    // selects a file for STATE_SET sources.
    return getStateDecoder(drawableState).getBitmap(width, height, exact, drawableState);
  }

  public Bitmap getBitmap(final int width, final int height, final boolean exact,
      final int[] states) {
    return getBitmap(width, height, exact, new DrawableState(states));
  }

  public Bitmap getBitmap(final Rect source, final Rect target) {
    return getDecoder().getBitmap(new RectF(source), new RectF(target));
  }

  public Bitmap getBitmap(final Rect source, final RectF target) {
    return getDecoder().getBitmap(new RectF(source), target);
  }

  public Bitmap getBitmap(final RectF source, final Rect target) {
    return getDecoder().getBitmap(source, new RectF(target));
  }

  public Bitmap getBitmap(final RectF source, final RectF target) {
    return getDecoder().getBitmap(source, target);
  }

  /**
   * Function to get the bitmap from {@link MultiRect} Object.
   */
  public Bitmap getBitmap(final MultiRect source, final int rotation) {
    return getDecoder().getBitmap(source, rotation);
  }

  public Bitmap getBitmap(final DrawableState drawableState) {
    Decoder decoder = getDecoder();
    ImageSize sourceSize = decoder.getSize();

    int width = sourceSize.getWidth();
    int height = sourceSize.getHeight();

    return decoder.getBitmap(width, height, true, drawableState);
  }

  public Context getContext() {
    Context res = context.get();
    return res != null ? res : defaultThemeContext;
  }

  public void setContext(Context context) {
    this.context = new WeakReference<>(context);
  }

  /**
   * Builds the decoder once from the source type and the sniffed format; later calls return the
   * cached one until the object is discarded.
   */
  public Decoder getDecoder() {
    if (decoder == null) {
      switch (sourceType) {
        case NONE:
          decoder = new NullDecoder(getContext().getResources(), 0);
          break;
        case RESOURCE:
          decoder = ImageFileFormatDecoder.getDecoder(getImageFormat(), getContext().getResources(), resourceId);
          break;
        case URI:
          decoder = ImageFileFormatDecoder.getDecoder(getImageFormat(), getContext().getResources(), uri);
          break;
        case CANVAS:
          decoder = ImageFileFormatDecoder.getDecoder(getImageFormat(), getContext(), canvasClass, variant);
          break;
        case STATE_SET:
          // A state set uses its first entry as the main image.
          decoder = ImageFileFormatDecoder.getDecoder(getImageFormat(), getContext().getResources(),
              stateSourceList[0].uri);
          break;
        case VIDEO:
          decoder = ImageFileFormatDecoder.getDecoder(getImageFormat(), getContext(), videoSource, variant);
          break;
      }
    }

    return decoder;
  }

  /**
   * For STATE_SET sources a new decoder is created on each call and not cached; other types share
   * getDecoder.
   */
  public Decoder getStateDecoder(StateSource stateSource) {
    if (sourceType == SOURCE_TYPE.STATE_SET) {
      return ImageFileFormatDecoder.getDecoder(getImageFormat(), getResources(), stateSource.uri);
    } else {
      return getDecoder();
    }
  }

  public Decoder getStateDecoder(DrawableState drawableState) {
    if (sourceType != SOURCE_TYPE.STATE_SET) {
      return getDecoder();
    }

    int[] requestedStates = drawableState.states;
    DrawableState selectedState = null;
    // Keeps the last available state whose spec is satisfied by the requested states; when several
    // match, the later one in the list wins.
    for (DrawableState availableState : stateList) {
      if (StateSet.stateSetMatches(availableState.states, requestedStates)) {
        // scans the candidate's states against the requested ones
        for (int stateValue : availableState.states) {
          boolean missing = true;
          for (int requestedState : requestedStates) {
            if (requestedState == stateValue) {
              missing = false;
              break;
            }
          }
          if (missing) {
            break;
          }
        }
        selectedState = availableState;
      }
    }

    if (selectedState != null && stateSourceList.length > 0) {
      StateSource stateSource = stateSourceList[0];
      for (StateSource candidate : stateSourceList) {
        // Compares by reference, which works because stateList holds the same DrawableState
        // objects as stateSourceList.
        if (candidate.drawableState == selectedState) {
          stateSource = candidate;
          break;
        }
      }
      return ImageFileFormatDecoder.getDecoder(getImageFormat(), getResources(), stateSource.uri);
    } else {
      // Return a random state decoder if noting was return before
      return ImageFileFormatDecoder.getDecoder(getImageFormat(), getResources(), stateSourceList[0].uri);
    }
  }

  /**
   * Only RESOURCE and URI sources have a URI; a resource id is turned into a resource URI, all
   * other types give null.
   */
  public Uri getUri() {
    switch (sourceType) {
      case RESOURCE:
        return Decoder.resourceToUri(getResources(), resourceId);
      case URI:
        return uri;
      default:
        return null;
    }
  }

  /**
   * Only CANVAS and VIDEO use variantId (for video it is a frame position); other types return a
   * fresh equivalent source and ignore it.
   */
  public ImageSource getVariant(int variantId) {
    switch (sourceType) {
      case NONE:
        return ImageSource.create(0);
      case RESOURCE:
        return ImageSource.create(resourceId);
      case URI:
        return ImageSource.create(uri);
      case CANVAS:
        return create(canvasClass, variantId);
      case STATE_SET:
        return ImageSource.create(stateSourceList);
      case VIDEO:
        return ImageSource.create(videoSource, variantId);
      default:
        throw new RuntimeException("unhandled source");
    }
  }

  public boolean hasResourceId() {
    return sourceType == SOURCE_TYPE.RESOURCE;
  }

  /**
   * Get the source Image resource id if hasResourceId() is true
   *
   * @return the ResourceId
   */
  public int getResourceId() {
    if (!hasResourceId()) {
      throw new NonStaticResourceException();
    }
    return resourceId;
  }

  /**
   * The argument must not be null; a source without a provider name never matches.
   */
  public boolean hasProvider(String providerName) {
    return providerName.equals(this.providerName);
  }

  /**
   * Reads the static PROVIDER_NAME value of cls; when it is missing or inaccessible the search
   * moves to the superclass, ending with null after Object.
   */
  public String searchProviderField(Class<?> cls) {
    try {
      Field field = cls.getDeclaredField("PROVIDER_NAME");
      return (String) field.get(null);
    } catch (IllegalAccessException | NoSuchFieldException e) {
      Class superclass = cls.getSuperclass();
      if (superclass != null) {
        return searchProviderField(superclass);
      }
    }
    return null;
  }

  public int getVariantIndex() {
    return variant;
  }

  public int getVariantCount() {
    return variantCount;
  }

  /**
   * Only canvas decoders can be invalidated; clearing imageSize makes the next getSize measure
   * again because the drawing may now have another size.
   */
  public void invalidate() {
    if (decoder instanceof CanvasDecoder) {
      ((CanvasDecoder) decoder).invalidate();
      imageSize = null;
    }
  }

  public int getRotation() {
    // -1 marks an unread rotation; after the first read the decoder is not asked again.
    if (rotation == -1) {
      rotation = getDecoder().getRotation();
    }
    return rotation;
  }

  /**
   * Get the image format of this source
   *
   * @return The Image format
   */
  public ImageFileFormat getImageFormat() {
    // Computed once and cached; a read failure is cached as UNSUPPORTED so it is not retried.
    if (imageFormat == null) {
      try {
        switch (sourceType) {
          case NONE:
            imageFormat = ImageFileFormat.UNSUPPORTED;
            break;
          case RESOURCE:
            imageFormat = readFormat(resourceId);
            break;
          case URI:
            // readFormat closes this stream after sniffing its header.
            imageFormat = readFormat(Decoder.getInputStream(uri));
            break;
          case CANVAS:
            imageFormat = ImageFileFormat.CANVAS;
            break;
          case VIDEO:
            imageFormat = ImageFileFormat.VIDEO;
            break;
        }
      } catch (IOException e) {
        e.printStackTrace();
        imageFormat = ImageFileFormat.UNSUPPORTED;
      }
    }
    return imageFormat;
  }

  /**
   * Get a buffered InputStream to read this raw data. Remember to close it after load the stream.
   * <p>
   * Warning: If the ImageSource do not have a source file the function return null!
   */
  public InputStream getRawStream() throws FileNotFoundException {
    // The caller owns the returned stream and must close it.
    Uri uri = getUri();
    if (uri != null) {
      return new BufferedInputStream(Decoder.getInputStream(uri));
    } else {
      return null;
    }
  }

  public Drawable getDrawable() {
    // Built once and cached, so state changes after the first call are not reflected in a new
    // drawable.
    if (drawable == null) {
      switch (sourceType) {
        case RESOURCE:
        case URI:
          drawable = getDecoder().getDrawable();
          break;
        case NONE:
          // A no-op transparent drawable so callers of a NONE source still receive a non-null
          // Drawable.
          drawable = new Drawable() {

            @Override
            public void draw(Canvas canvas) {

            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
              return PixelFormat.TRANSPARENT;
            }
          };
          break;
        case STATE_SET:
          StateListDrawable stateListDrawable = new StateListDrawable();
          // Each state gets its own decoder and drawable, registered under that state's spec.
          for (StateSource stateSource : stateSourceList) {
            stateListDrawable.addState(stateSource.drawableState.states,
                getStateDecoder(stateSource).getDrawable());
          }
          drawable = stateListDrawable;
          break;
      }
    }

    return drawable;
  }

  public boolean isSupportedImage() {
    // A source counts as supported only if it measures to a non-empty size and its URI is not of
    // the scheme checked here.
    return (uri == null || !"VESDK".equals(uri.getScheme())) && !getSize().isEmpty();
  }

  public ImageSize getSize() {
    ImageSize size = imageSize;
    if (size == null) {
      // On the UI thread the measurement is handed to a new thread running SizeRunnable, and the
      // value is taken from the result holder; elsewhere the decoder is asked directly.
      if (ThreadUtils.thisIsUiThread()) {
        ThreadUtils.ResultHolder result = new ThreadUtils.ResultHolder();
        result.done.set(false);

        Thread thread = new Thread(new SizeRunnable(this, result));
        thread.start();

        size = (ImageSize) result.get();
      } else {
        size = getDecoder().getSize();
      }
      // Cached until invalidate clears it.
      imageSize = size;
    }
    return size;
  }

  public boolean isStateful() {
    // Static images are never stateful, even if their decoder reports states.
    return !isStaticImage() && (sourceType == SOURCE_TYPE.STATE_SET
        || getDecoder().isStateful());
  }

  public boolean isVector() {
    if (isVector == null) {
      isVector = getDecoder().isVector();
    }
    return isVector;
  }

  /**
   * If true this source represent a resource who never changed.
   */
  public boolean isStaticImage() {
    // Only a plain resource counts as static; XML drawables, and GIFs when a GIF decoder is
    // available, can change and so do not.
    if (isStaticBitmap == null) {
      boolean isStaticBitmap = true;
      if (sourceType != SOURCE_TYPE.RESOURCE) {
        isStaticBitmap = false;
      } else if (BitmapUtils.hasImageExtension(resourceId, "xml")) {
        isStaticBitmap = false;
      } else if (ImageFileFormat.hasGifDecoder && BitmapUtils.hasImageExtension(resourceId, "gif")) {
        isStaticBitmap = false;
      }

      this.isStaticBitmap = isStaticBitmap;
    }
    return isStaticBitmap;
  }

  /**
   * Makes the decoder check the Exif for orientation and set the rotation accordingly.
   */
  public void fixExifRotation() {
    // The flag is parcelled so a restored copy applies the correction again.
    fixExifRotation = true;
    getDecoder().fixExifRotation();
  }

  /**
   * Logs an error when a bitmap resource lives in a density-scaled drawable folder instead of
   * drawable-nodpi or raw, since the system would rescale it; XML drawables are exempt and lookup
   * failures are ignored.
   */
  public void logErrorIfScaledResource() {
    if (sourceType == SOURCE_TYPE.RESOURCE) {
      try {
        TypedValue value = new TypedValue();
        final Resources resources = getResources();
        resources.getValue(resourceId, value, true);
        String resourceName = value.string.toString();
        if (!resourceName.contains("/drawable-nodpi") && !resourceName.contains("/raw")
            && resourceName.contains("/drawable") && !resourceName.endsWith(".xml")) {
          Log.e("ImageSource", "Critical Warning: Please put your image resource " +
              "\"" + resourceName + "\" " +
              "into the \"res/drawable-nodpi/\" folder! " +
              "https://developer.android.com/guide/practices/screens_support" +
              ".html#DensityConsiderations");
        }
      } catch (Exception ignore) {
      }
    }
  }

  public void recycle() {
    // Nothing to release when no decoder was ever built; the cached decoder reference itself is
    // kept.
    if (decoder != null) {
      decoder.recycle();
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order and tri-state encodings here must mirror the Parcel constructor exactly; for
    // example a null isVector is written as 2.
    dest.writeInt(sourceType == null ? -1 : sourceType.ordinal());
    dest.writeParcelable(this.uri, flags);
    dest.writeInt(this.resourceId);
    dest.writeParcelable(this.imageSize, flags);
    dest.writeSerializable(this.imageFormat);
    dest.writeInt(this.rotation);
    dest.writeInt(this.fixExifRotation ? 1 : 0);
    dest.writeInt(isVector == null ? 2 : (isVector ? 1 : 0));
    dest.writeInt(isStaticBitmap == null ? 2 : (isStaticBitmap ? 1 : 0));
    dest.writeSerializable(this.canvasClass);
    dest.writeString(this.providerName);
    dest.writeParcelableArray(this.stateSourceList, flags);
    dest.writeParcelable(this.videoSource, flags);
    dest.writeValue(this.variant);
    dest.writeInt(this.variantCount);
  }

  public DrawableState[] getStateList() {
    // State sets return their own list; other sources ask the decoder for the states it supports.
    return stateList != null ? stateList : getDecoder().getStateList();
  }

  /**
   * Ordinals are written to parcels, so the order of these constants must stay stable.
   */
  public enum SOURCE_TYPE {
    STATE_SET,
    RESOURCE,
    CANVAS,
    VIDEO,
    URI,
    NONE
  }

  /**
   * Always resolves from the static default theme context, not from this instance's context.
   */
  public static Resources getResources() {
    return defaultThemeContext.getResources();
  }

  /**
   * Get the image format of a resource
   *
   * @return The Image format
   */
  public static ImageFileFormat readFormat(int resourceId) throws IOException {
    try {
      TypedValue value = new TypedValue();
      Resources resources = AppContext.getResources();
      resources.getValue(resourceId, value, true);
      // Takes the extension of the resolved resource file name, so a name ending in photo.JPG
      // becomes jpg and maps to JPEG; without a dot, lastIndexOf gives -1 and the whole name is
      // compared.
      final String resourceName = value.string.toString().toLowerCase();
      int extensionStart = resourceName.lastIndexOf(".") + 1;
      switch (resourceName.substring(extensionStart).toLowerCase()) {
        case "png":
          return ImageFileFormat.PNG;
        case "gif":
          return ImageFileFormat.GIF;
        case "jpg":
        case "jpeg":
          return ImageFileFormat.JPEG;
        case "webp":
          return ImageFileFormat.WEBP;
        case "xml":
          return ImageFileFormat.XML_DRAWABLE;
        case "bmp":
          return ImageFileFormat.BMP;
      }

      // Unknown extensions fall back to sniffing the resource's leading bytes.
      return readFormat(Decoder.getInputStream(Decoder.resourceToUri(getResources(), resourceId)));
    } catch (Resources.NotFoundException notFoundException) {
      return ImageFileFormat.UNSUPPORTED;
    }
  }

  /**
   * Read the Image Format via InputStream.
   */
  public static ImageFileFormat readFormat(final InputStream inputStream) throws IOException {
    // Wraps the stream only when needed so mark and reset are available.
    InputStream stream = inputStream instanceof BufferedInputStream ? inputStream : new BufferedInputStream(inputStream);
    stream.mark(Integer.MAX_VALUE);

    byte[] pattern = new byte[12];
    final int bytesAvailable = 12;

    stream.reset();

    // Reads up to the first 12 bytes of the stream as the header, then closes it.
    stream.read(pattern, 0, bytesAvailable);

    stream.reset();
    stream.close();

    FileSignature fileSignature = null;
    for (FileSignature format : FileSignature.values()) {
      boolean found = true;
      // Signatures longer than the 12 sniffed bytes can never match.
      if (format.bytes.length <= bytesAvailable) {
        for (int i = 0; i < format.bytes.length; i++) {
          // A null byte in a signature matches any value at that position, so only the fixed bytes
          // must agree.
          if (format.bytes[i] != null && (pattern[i] != format.bytes[i])) {
            found = false;
            break;
          }
        }
      } else {
        found = false;
      }

      if (found) {
        fileSignature = format;
        break;
      }
    }

    if (fileSignature == null) {
      // Data that matches no known signature is treated as JPEG.
      return ImageFileFormat.JPEG;
    } else {
      switch (fileSignature) {
        case GIF87a:
        case GIF89a:
          return ImageFileFormat.GIF;
        case JPEG_RAW:
        case JPEG_JFIF:
        case JPEG_EXIF:
        case JPEG_UNKNOWN:
          return ImageFileFormat.JPEG;
        case PNG:
          return ImageFileFormat.PNG;
        case BMP:
          return ImageFileFormat.BMP;
        case HEIC:
          return ImageFileFormat.HEIC;
        case WEBP:
          return ImageFileFormat.WEBP;
        case XML:
          return ImageFileFormat.XML_DRAWABLE;
        default:
          return ImageFileFormat.UNSUPPORTED;
      }
    }
  }

  /**
   * Thrown by getResourceId when the source is not a RESOURCE; hasResourceId tells callers in
   * advance.
   */
  public static final class NonStaticResourceException extends RuntimeException {

    public NonStaticResourceException() {
      super("Can't get resource id from a Non-Resource-ImageFile please check hasResourceId()");
    }
  }

  @Deprecated
  public static final class UnsupportedFormatException extends RuntimeException {

    public UnsupportedFormatException() {
      super("Unsupported Format");
    }
  }

  public static final class UnsupportedSourceException extends RuntimeException {

    public UnsupportedSourceException() {
      super("Unsupported Input-Source Type");
    }
  }
}
