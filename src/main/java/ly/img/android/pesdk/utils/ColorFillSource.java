/*
 * A parcelable pair of image sources that makes a tinted icon: getColoredBitmap copies the
 * background bitmap and paints the fill over it, with every fill pixel recolored to the requested
 * color. Both sources go to and from a Parcel in the same order, background then fill.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An icon made of two images: a background drawn as it is and a fill drawn in a given color.
 */
public class ColorFillSource implements Parcelable {
    public final ImageSource background;
    public final ImageSource fill;

    public ColorFillSource(ImageSource background, ImageSource fill) {
        this.background = background;
        this.fill = fill;
    }

    /**
     * The background with the fill tinted in color on top, at the background's size.
     */
    public Bitmap getColoredBitmap(int color) {
        Bitmap backgroundBitmap = background.getBitmap();
        // A mutable ARGB_8888 copy is drawn on, so the background source's own bitmap is left
        // untouched.
        Bitmap result = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps the fill's alpha and replaces its color, so the fill's shape is painted in
        // solid color; e.g. a half-transparent fill pixel becomes the color at half opacity.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap fillBitmap = fill.getBitmap();
        // A null source rectangle takes the whole fill bitmap and scales it to the result's size,
        // so a fill of another size still covers the background exactly.
        new Canvas(result).drawBitmap(fillBitmap, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    /**
     * Reads in the order writeToParcel wrote: background, then fill.
     */
    protected ColorFillSource(Parcel in) {
        background = in.readParcelable(ImageSource.class.getClassLoader());
        fill = in.readParcelable(ImageSource.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(background, flags);
        dest.writeParcelable(fill, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ColorFillSource> CREATOR = new Creator<ColorFillSource>() {
        @Override
        public ColorFillSource createFromParcel(Parcel in) {
            return new ColorFillSource(in);
        }

        @Override
        public ColorFillSource[] newArray(int size) {
            return new ColorFillSource[size];
        }
    };
}
