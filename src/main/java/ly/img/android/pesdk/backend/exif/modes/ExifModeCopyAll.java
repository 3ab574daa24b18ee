/*
 * Concrete mode that has Exify read the source tags with the fixed option value 63 and otherwise
 * keeps the base behaviour. Its parcel holds only the tag map, written in writeToParcel and read
 * back by the base Parcel constructor.
 */
package ly.img.android.pesdk.backend.exif.modes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;

import ly.img.android.pesdk.backend.exif.Exify;

public class ExifModeCopyAll extends ExifMode {
    /**
     * Rebuilds instances through the Parcel constructor, which expects exactly the one serialized
     * map that writeToParcel writes.
     */
    public static final Parcelable.Creator<ExifModeCopyAll> CREATOR = new Parcelable.Creator<ExifModeCopyAll>() {
        public ExifModeCopyAll createFromParcel(Parcel in) {
            return new ExifModeCopyAll(in);
        }

        public ExifModeCopyAll[] newArray(int size) {
            return new ExifModeCopyAll[size];
        }
    };

    /* (non-Javadoc)
     * @see ly.img.android.pesdk.backend.exif.modes.ExifMode#writeToParcel(android.os.Parcel, int)
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.tagValues);
    }

    /* (non-Javadoc)
     * @see ly.img.android.pesdk.backend.exif.modes.ExifMode#readExif(ly.img.android.pesdk.backend.exif.Exify, java.io.InputStream)
     */
    public void readExif(Exify exify, InputStream exifInputStream) throws IOException {
        // Only parsing happens here; the base writeExif applies the tag overrides afterwards.
        exify.readTags(exifInputStream, 63);
    }

    /* (non-Javadoc)
     * @see ly.img.android.pesdk.backend.exif.modes.ExifMode#describeContents()
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Instantiates a new exif mode copy all.
     */
    public ExifModeCopyAll() {
    }

    /**
     * Instantiates a new exif mode copy all.
     */
    public ExifModeCopyAll(Parcel in) {
        super(in);
    }
}
