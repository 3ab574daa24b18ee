/*
 * Describes one side of a frame as up to three image tiles (left end, center and right end), plus
 * a tile mode and a scale, and carries them across Parcels. Each ImageSource passed in is wrapped
 * in its own ImageTile, and a null source leaves that tile null.
 */
package ly.img.android.pesdk.backend.frame;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FrameImageGroup implements Parcelable {
    public static final Creator<FrameImageGroup> CREATOR = new Creator<FrameImageGroup>() {
        @Override
        public FrameImageGroup createFromParcel(Parcel in) {
            return new FrameImageGroup(in);
        }

        @Override
        public FrameImageGroup[] newArray(int size) {
            return new FrameImageGroup[size];
        }
    };
    public ImageTile tileCenter = null;
    public ImageTile tileLeft = null;
    public FrameTileMode tileMode = FrameTileMode.Repeat;
    public ImageTile tileRight = null;
    /**
     * Only the Parcel constructor overwrites this value, so the other constructors keep 0.2.
     */
    public float tileScale = 0.2f;

    public FrameImageGroup() {
        this.tileLeft = null;
        this.tileCenter = null;
        this.tileRight = null;
    }

    /**
     * Arguments come in the order left, center, mode, right. The mode may be null, which parceling
     * stores as -1.
     */
    public FrameImageGroup(ImageSource imageSourceLeft, ImageSource imageSourceCenter, FrameTileMode frameTileMode, ImageSource imageSourceRight) {
        this.tileMode = frameTileMode;
        this.tileLeft = imageSourceLeft != null ? new ImageTile(imageSourceLeft) : null;
        this.tileCenter = imageSourceCenter != null ? new ImageTile(imageSourceCenter) : null;
        this.tileRight = imageSourceRight != null ? new ImageTile(imageSourceRight) : null;
    }

    /**
     * Builds a center-only group, so both end tiles stay null.
     */
    public FrameImageGroup(ImageSource imageSourceCenter, FrameTileMode frameTileMode) {
        this.tileMode = frameTileMode;
        this.tileLeft = null;
        this.tileCenter = imageSourceCenter != null ? new ImageTile(imageSourceCenter) : null;
        this.tileRight = null;
    }

    public FrameImageGroup(Parcel in) {
        // Reads fields in the order writeToParcel writes them: mode ordinal or -1, then the left,
        // center and right tiles, then the scale. An ordinal beyond the enum's size throws
        // ArrayIndexOutOfBoundsException.
        int tmpTileMode = in.readInt();
        this.tileMode = tmpTileMode == -1 ? null : FrameTileMode.values()[tmpTileMode];
        this.tileLeft = in.readParcelable(ImageTile.class.getClassLoader());
        this.tileCenter = in.readParcelable(ImageTile.class.getClassLoader());
        this.tileRight = in.readParcelable(ImageTile.class.getClassLoader());
        this.tileScale = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tileMode == null ? -1 : this.tileMode.ordinal());
        dest.writeParcelable(this.tileLeft, flags);
        dest.writeParcelable(this.tileCenter, flags);
        dest.writeParcelable(this.tileRight, flags);
        dest.writeFloat(this.tileScale);
    }
}
