/*
 * Draws one image source into a rectangle, either stretched once or repeated along one axis, and
 * parcels the source together with a bounds rectangle. The bounds field is scratch state that
 * drawTiled overwrites with each tile position, so after a call it holds the last tile visited.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;

public class ImageTile implements Parcelable {
    public static final Creator<ImageTile> CREATOR = new Creator<ImageTile>() {
        @Override
        public ImageTile createFromParcel(Parcel in) {
            return new ImageTile(in);
        }

        @Override
        public ImageTile[] newArray(int size) {
            return new ImageTile[size];
        }
    };
    public RectF bounds = new RectF();
    public ImageSource source;

    public ImageTile(ImageSource imgSrc) {
        this.source = imgSrc;
    }

    public ImageTile(Parcel in) {
        this.bounds = in.readParcelable(RectF.class.getClassLoader());
        this.source = in.readParcelable(ImageSource.class.getClassLoader());
    }

    /**
     * @return the original size of the ImageTile
     */
    public ImageSize getSize() {
        return source.getSize();
    }

    /**
     * Draws nothing when tileArea misses visibleArea. Horizontal tiling scales the image to the
     * area's height and repeats it left to right, and vertical tiling scales it to the width and
     * repeats it top to bottom.
     */
    public void drawTiled(Canvas canvas, RectF tileArea, FrameTileMode frameTileMode, boolean horizontal, RectF visibleArea, Paint paint) {
        if (RectF.intersects(tileArea, visibleArea)) {
            if (frameTileMode == FrameTileMode.Stretch) {
                float width = tileArea.width();
                float height = tileArea.height();
                canvas.drawBitmap(this.source.getBitmap(Math.round(width), Math.round(height), true), null, tileArea, paint);
            } else {
                ImageSize size = getSize();
                int tileCount;
                float tileWidth;
                float tileHeight;
                int coveredLength;
                float areaLength;
                if (horizontal) {
                    float imageHeightScaled = tileArea.height() / ((float) size.getHeight());
                    // Example: a 101x10 area with a 20x10 image gives a scale of 1, tileCount
                    // ceil(5.05) = 6, tileWidth ceil(101/6) = 17 and tileHeight 10.
                    tileCount = Math.max(1, (int) Math.ceil((double) (tileArea.width() / (((float) size.getWidth()) * imageHeightScaled))));
                    tileWidth = (int) Math.ceil((double) (tileArea.width() / ((float) tileCount)));
                    tileHeight = (int) Math.ceil((double) (((float) size.getHeight()) * imageHeightScaled));
                    // coveredLength is the span of the rounded-up tiles: 6 * 17 = 102 in the
                    // example, one more than the 101-pixel area, so overflow is 1.
                    coveredLength = (int) (((float) tileCount) * tileWidth);
                    areaLength = tileArea.width();
                } else {
                    float widthScaled = tileArea.width() / ((float) size.getWidth());
                    tileCount = Math.max(1, (int) Math.ceil((double) (tileArea.height() / (((float) size.getHeight()) * widthScaled))));
                    tileWidth = (int) Math.ceil((double) (((float) size.getWidth()) * widthScaled));
                    tileHeight = (int) Math.ceil((double) (tileArea.height() / ((float) tileCount)));
                    coveredLength = (int) (((float) tileCount) * tileHeight);
                    areaLength = tileArea.height();
                }
                // pixels by which the rounded-up tiles overshoot the area
                int overflow = coveredLength - (int) areaLength;
                // One scaled bitmap is decoded and reused for every tile, then recycled after the
                // loop.
                Bitmap bitmap = this.source.getBitmap(Math.round(tileWidth), Math.round(tileHeight), false);
                this.bounds.set(tileArea.left, tileArea.top, tileArea.left + tileWidth, tileArea.top + tileHeight);
                // Drawing goes into a layer bounded by tileArea, which canvas.restore composites
                // back after the loop.
                canvas.saveLayer(tileArea, null, 31);
                // some tiles are shrunk by one pixel to absorb the overflow
                int skipEvery = tileCount / Math.max(1, overflow > tileCount / 2.0f ? tileCount - overflow : overflow);
                boolean hasOverflow = overflow != 0;
                int drawCount = 1;
                // Only the tiling axis advances, so the loop ends once the next tile would start
                // at or past the area's far edge.
                while (this.bounds.left < tileArea.right && this.bounds.top < tileArea.bottom) {
                    // In the example, 1 > 6/2 is false, so only tiles where drawCount % 6 == 0
                    // shrink. The sixth tile spans 85..101, and the loop ends exactly at the
                    // area's right edge.
                    if (hasOverflow && (overflow > tileCount / 2) == ((drawCount % skipEvery) != 0)) {
                        if (horizontal) {
                            this.bounds.right -= 1.0f;
                        } else {
                            this.bounds.bottom -= 1.0f;
                        }
                    }
                    if (RectF.intersects(this.bounds, visibleArea)) {
                        canvas.drawBitmap(bitmap, null, this.bounds, paint);
                    }
                    if (horizontal) {
                        this.bounds.left = this.bounds.right;
                        this.bounds.right = this.bounds.left + tileWidth;
                    } else {
                        this.bounds.top = this.bounds.bottom;
                        this.bounds.bottom = this.bounds.top + tileHeight;
                    }
                    drawCount++;
                }
                bitmap.recycle();
                canvas.restore();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bounds, flags);
        dest.writeParcelable(this.source, flags);
    }
}
