/*
 * Turns Android XML drawables (vectors and state-list resources referenced by ID or URI) into
 * Bitmaps, sizes and state lists for the VectorDecoder framework. getDrawable lazily loads one
 * shared Drawable, through compatGetDrawable for resources or Drawable.createFromXml for URIs, and
 * caches it until recycle clears it. decodeAsBitmap, decodeSize, isStateful and getStateList all
 * use that cached Drawable under one fair reentrant lock, because they change its bounds and state
 * before drawing or measuring. When inflating a resource fails, the drawables it references are
 * inflated first and appended to the Resources preload cache through reflection, and then the load
 * is retried.
 */
package ly.img.android.pesdk.backend.decoder.vector;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.Keep;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.selrevel.R;

import app.core.AppContext;
import app.media.util2.TimeUtils2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VectorDecoder;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;


/**
 * This Class can decode all Kind of Android Vector Files. As Vector file are from
 * Android specified this Decoder can only open Vector Theme Resource files and Android
 * VectorDrawableCompat.
 * <p>
 * You can use the {@link #create(Resources, int, Resources.Theme)} method to easily create a
 * {@link VectorDrawableCompat}.
 */
@Keep
public class XmlDrawableDecoder extends VectorDecoder {

    /**
     * The static density of the device
     */
    private static float density = AppContext.getResources().getDisplayMetrics().density;
    /**
     * Pixel area of a 128 by 128 dp square; for example, with density 2 this is ceil(128*128*4) =
     * 65536 pixels. Renders larger than this drop the vector's cached bitmap after drawing.
     */
    private static int maxCacheSize = (int) Math.ceil(128 * 128 * density * density);
    /**
     * Fair and reentrant: decodeSize, isStateful and getStateList hold this lock while calling
     * getDrawable, which locks it again.
     */
    private Lock lock = new ReentrantLock(true);

    /**
     * Lazily built by getDrawable and shared by all decode calls; recycle resets it to null so the
     * next access rebuilds it.
     */
    private Drawable drawable;
    /**
     * Computed once by getStateList; recycle does not reset it.
     */
    private DrawableState[] stateList = null;

    /**
     * Try to Fix the link to an VectorDrawableResource. If found inflate it.
     *
     * @param parser to parse
     */
    private void tryToFixVectorDrawableResourceLink(XmlPullParser parser) {
        // Walks the whole document and inflates every drawable named in an item's drawable
        // attribute, so those references are preloaded before the parent resource is inflated
        // again.
        if (parser != null) {
            try {
                for (int eventType = parser.getEventType();
                     eventType != XmlPullParser.END_DOCUMENT;
                     eventType = parser.next()) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            if (name.equals("item")) {
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    String attributeName = parser.getAttributeName(i);
                                    if (attributeName.equals("drawable")) {
                                        String drawableId = parser.getAttributeValue(i);
                                        // Drops the first character of the attribute value (for
                                        // example a leading '@') before looking up the identifier
                                        // in the app package; the lookup returns 0 when there is
                                        // no match.
                                        int id = AppContext.getResources().getIdentifier(drawableId.substring(1), null, AppContext.getContext().getPackageName());
                                        if (id == 0) {
                                            // Retries with the unmodified value if the trimmed
                                            // name was not found.
                                            id = AppContext.getResources().getIdentifier(drawableId, null, AppContext.getContext().getPackageName());
                                        }
                                        inflateDrawable(id);
                                    }
                                }
                            }
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads a drawable with the default theme context. On any failure it preloads the drawables
     * referenced by the resource XML and tries again. If the retry throws
     * Resources.NotFoundException, it returns the broken-or-missing placeholder instead.
     */
    public Drawable compatGetDrawable(int resourceId) {
        Drawable drawable = null;

        if (drawable == null) {
            try {
                drawable = AppCompatResources.getDrawable(ImageSource.defaultThemeContext, resourceId);
            } catch (Exception e) {
                // The retry depends on inflateDrawable having put the referenced drawables into
                // the Resources preload cache.
                tryToFixVectorDrawableResourceLink(getResources().getXml(resourceId));
                try {
                    drawable = AppCompatResources.getDrawable(ImageSource.defaultThemeContext, resourceId);
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                    drawable = AppCompatResources.getDrawable(ImageSource.defaultThemeContext, R.drawable.imgly_broken_or_missing_file);
                }
            }
        }
        return drawable;
    }

    /**
     * Try to decode a {@link Drawable} from xml and decode it to a {@link Bitmap}.
     *
     * @param minWidth   the target width of the bitmap
     * @param minHeight  the target height of the bitmap
     * @param clipBounds the clip bounds of an crop
     * @param state      the DrawableState
     * @return a bitmap to this drawable
     */
    @Override
    public Bitmap decodeAsBitmap(int minWidth, int minHeight, RectF clipBounds, DrawableState state) {
        // The bitmap has the clip size when clipBounds is given, otherwise minWidth by minHeight.
        // The drawable itself is always laid out at minWidth by minHeight.
        Bitmap bitmap = null;
        Drawable drawable = getDrawable();

        if (drawable != null) {
            Canvas canvas;
            if (clipBounds != null) {
                bitmap = Bitmap.createBitmap(
                        (int) Math.ceil(clipBounds.width()),
                        (int) Math.ceil(clipBounds.height()),
                        Bitmap.Config.ARGB_8888
                );

                canvas = new Canvas(bitmap);
                // Shifts drawing so the clip's top-left corner lands at the origin; for example,
                // clip (10,20)-(60,70) gives a 50x50 bitmap with the canvas translated by
                // (-10,-20).
                canvas.translate(-clipBounds.left, -clipBounds.top);
            } else {
                bitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }

            // The drawable is shared, so setting state and bounds and drawing must not interleave
            // with other threads doing the same.
            lock.lock();
            if (state != null) {
                try {
                    // Applies the requested state set before drawing, so a state-list drawable
                    // renders the matching item.
                    drawable.setState(state.states);
                } catch (NullPointerException e) {
                    Log.e("PESDK", "Vector drawable xml is not well formed", e);
                }
            }
            drawable.setBounds(0, 0, minWidth, minHeight);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            // Large renders leave a big internal cache bitmap in a VectorDrawableCompat; it is
            // released here to keep memory down. Small ones keep it for reuse.
            if (minWidth * minHeight > maxCacheSize) {
                freeUpDrawableCache(drawable);
            }
            lock.unlock();

            // Detaches the bitmap from the canvas; the bitmap is still returned to the caller.
            canvas.setBitmap(null);
        }

        return bitmap;
    }

    @Override
    public DrawableState[] getStateList() {
        // Checks the field before and again after taking the lock, so the XML is parsed at most
        // once per instance.
        DrawableState[] states = stateList;
        if (states == null) {
            lock.lock();
            try {
                states = stateList;
                if (states == null) {
                    // Stateless drawables get an empty array, which is cached the same way so the
                    // check is not repeated.
                    if (getDrawable().isStateful()) {
                        XmlResourceParser parser = getResources().getXml(resourceId);
                        try {
                            states = stateList = parseStatesFromXml(parser);
                        } finally {
                            // Closes the resource parser even when parsing throws.
                            parser.close();
                        }
                    } else {
                        states = stateList = new DrawableState[0];
                    }
                }
            } finally {
                lock.unlock();
            }
        }

        return states;
    }

    /**
     * Source is a resource ID; the superclass records the resources and the ID.
     */
    @Keep
    public XmlDrawableDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    /**
     * Source is a URI; getDrawable reads it through getInputStream.
     */
    @Keep
    public XmlDrawableDecoder(Resources resources, Uri resourceUri) {
        super(resources, resourceUri);
    }

    /**
     * This create a VectorDrawableCompat{@link VectorDrawableCompat}
     * from {@link Resources} and a {@code id}.
     *
     * @param res     the to used {@link Resources}
     * @param id      the drawable id to an vector file
     * @param theme   the to test {@link Resources.Theme}
     * @return new instance of an {@link VectorDrawableCompat}
     */
    public static VectorDrawableCompat create(Resources res, int id, Resources.Theme theme) {
        // Advances the parser to the first start tag and hands it to VectorDrawableCompat with its
        // attributes and the theme. It returns null if the XML has no start tag, fails to parse,
        // or the inflation throws. Every path closes the parser.
        XmlResourceParser parser = null;
        try {
            parser = res.getXml(id);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
                // Empty loop
            }
            if (type != XmlPullParser.START_TAG) {
                // Caught by the next catch, so this case also ends in null.
                throw new XmlPullParserException("No start tag found");
            }
            return VectorDrawableCompat.createFromXmlInner(res, parser, attrs, theme);
        } catch (XmlPullParserException | IOException e) {

        } catch (Exception e) {
            // Other inflation errors, such as a non-vector root element, are logged as unsupported
            // SVG input.
            e.printStackTrace();
            Log.e("PESDK", "Loading of SVG's not supported, please provide a VectorDrawable");
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        return null;
    }

    /**
     * Reflected fields, looked up once from the first VectorDrawableCompat that is seen and reused
     * by every later call and instance.
     */
    private static Field stateField = null;
    private static Field bitmapCacheField = null;

    /**
     * This Method remove the Bitmap cache of the {@link Drawable}.
     * This step is made via reflection.
     *
     * @param drawable the to used Drawable
     */
    public static void freeUpDrawableCache(Drawable drawable) {
        // Any other drawable type is left untouched.
        if (drawable instanceof VectorDrawableCompat) {
            VectorDrawableCompat drawableCompat = (VectorDrawableCompat) drawable;
            try {
                if (stateField == null) {
                    stateField = drawableCompat.getClass().getDeclaredField("mVectorState");
                    stateField.setAccessible(true);
                }

                // Reads the drawable's private vector state, which owns the cached bitmap.
                Object mVectorState = stateField.get(drawable);

                if (mVectorState != null) {
                    if (bitmapCacheField == null) {
                        bitmapCacheField = mVectorState.getClass().getDeclaredField("mCachedBitmap");
                        bitmapCacheField.setAccessible(true);
                    }

                    Bitmap mCachedBitmap = (Bitmap) bitmapCacheField.get(mVectorState);

                    if (mCachedBitmap != null) {
                        // The field is cleared before the bitmap is recycled, so the drawable does
                        // not keep a reference to a recycled bitmap.
                        bitmapCacheField.set(mVectorState, null);
                        mCachedBitmap.recycle();
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates one referenced drawable and appends its constant state to the Resources preload
     * cache. Later loads of that resource ID can then be served from the cache instead of being
     * inflated again.
     */
    private void inflateDrawable(int resourceId) {
        TypedValue typedValue = new TypedValue();
        // Resolves the resource value, following references, to get the type, data and asset
        // cookie that form the cache key.
        getResources().getValue(resourceId, typedValue, true);

        Drawable drawable = compatGetDrawable(resourceId);

        // Color values are keyed by their data alone; other values put the asset cookie in the
        // high 32 bits. For example, cookie 1 with data 5 gives key 0x100000005.
        long key = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT ?
                typedValue.data :
                ((long) typedValue.assetCookie) << 32 | typedValue.data;
        Drawable.ConstantState constantState = drawable.getConstantState();

        try {
            Field sPreloadedDrawables = Resources.class.getDeclaredField("sPreloadedDrawables");
            sPreloadedDrawables.setAccessible(true);
            Object value = sPreloadedDrawables.get(null);
            // The preload cache is either an array of sparse arrays or a single one; the constant
            // state is appended to every array found.
            if (value instanceof LongSparseArray[]) {
                final LongSparseArray[] array = ((LongSparseArray[]) value);
                for (int i = 0; i < array.length; i++) {
                    array[i].append(key, constantState);
                }
            } else if (value instanceof LongSparseArray) {
                final LongSparseArray array = ((LongSparseArray) value);
                array.append(key, constantState);
            } else {
                // Any other shape lands in the catch below and is only logged.
                throw new Exception("Unknown type of the field: " + (value != null ? value.getClass() : "null"));
            }

        } catch (Exception e) {
            TimeUtils2.logValues("ImageSource", "Unable to intercept VectorDrawable...");
            e.printStackTrace();
        }
    }

    /**
     * Builds one DrawableState per item tag from its state attributes, in document order, and
     * returns an empty array for a null parser. Parsing errors are logged and stop the walk, and
     * the items read so far are kept.
     */
    private DrawableState[] parseStatesFromXml(XmlPullParser xml) {
        ArrayList<DrawableState> states = new ArrayList<>();

        if (xml != null) {
            try {
                for (int eventType = xml.getEventType();
                     eventType != XmlPullParser.END_DOCUMENT;
                     eventType = xml.next()) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String name = xml.getName();
                            ArrayList<Integer> stateSet = new ArrayList<>();
                            if (name.equals("item")) {
                                for (int i = 0; i < xml.getAttributeCount(); i++) {
                                    String attributeName = xml.getAttributeName(i);
                                    // Only names listed in DrawableState.stateAttributes count;
                                    // other attributes, such as drawable, are ignored.
                                    Integer attr = DrawableState.stateAttributes.get(attributeName);
                                    if (attr != null) {
                                        // A state set to anything but "true" is stored as its
                                        // negated attribute ID, the usual form for a
                                        // required-false state. For example, state_pressed="true"
                                        // with state_enabled="false" gives {pressed, -enabled}.
                                        if (!Boolean.parseBoolean(xml.getAttributeValue(i))) {
                                            attr = -attr;
                                        }
                                        stateSet.add(attr);
                                    }
                                }
                                DrawableState drawableState;
                                if (stateSet.size() > 0) {
                                    drawableState = new DrawableState(
                                            stateSet.toArray(new Integer[0])
                                    );
                                    states.add(drawableState);
                                } else {
                                    // An item with no state attributes matches the default, so it
                                    // is recorded as state_empty.
                                    drawableState = new DrawableState(new int[]{android.R.attr.state_empty});
                                    states.add(drawableState);
                                }
                            }
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        DrawableState[] stateArray = states.toArray(new DrawableState[0]);
        return stateArray;
    }

    @Override
    public ImageSize decodeSize() {
        // Holds the lock because measuring changes the shared drawable's state.
        lock.lock();
        try {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // Sets the enabled state before reading the size, because a state-list drawable
                // can report a different intrinsic size for each state.
                drawable.setState(new int[]{android.R.attr.state_enabled});
                return new ImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
                return ImageSize.EMPTY;
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Drawable getDrawable() {
        // Returns the cached drawable if one exists. Otherwise it builds one under the lock and
        // caches it, so each later call gets the same object.
        Drawable drawable = this.drawable;
        lock.lock();
        try {
        if (drawable == null) {
            switch (sourceType) {
                default:
                    break;
                case RESOURCE:
                    drawable = compatGetDrawable(resourceId);
                    break;
                case URI:
                    try {
                        // Namespace-aware parsing lets Drawable.createFromXml resolve
                        // android-prefixed attributes in the streamed XML.
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser parser = factory.newPullParser();

                        InputStream in = getInputStream();

                        try {
                            parser.setInput(in, null);

                            final Drawable sourced = Drawable.createFromXml(getResources(), parser);
                            drawable = sourced;
                        } finally {
                            // The stream is closed even if inflation throws; any error leaves
                            // drawable null and triggers the fallback below.
                            in.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            if (drawable == null) {
                // Avoid NullPointerExceptions in a fallback
                drawable = new Drawable() {
                    @Override
                    public void draw(Canvas canvas) {

                    }

                    @Override
                    public void setAlpha(int alpha) {

                    }

                    @Override
                    public void setColorFilter(ColorFilter colorFilter) {

                    }

                    @Override
                    public int getOpacity() {
                        return PixelFormat.TRANSPARENT;
                    }
                };
            }

            this.drawable = drawable;
        }
        } finally {
            lock.unlock();
        }

        return drawable;
    }


    @Override
    public boolean isStateful() {
        lock.lock();
        try {
            // Reentrant locking lets getDrawable lock again while this method holds the lock.
            Drawable drawable = getDrawable();
            return drawable != null && drawable.isStateful();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void recycle() {
        lock.lock();
        try {
            // Only the drawable is dropped; the next access reloads it from the source.
            drawable = null;
        } finally {
            lock.unlock();
        }
    }
}
