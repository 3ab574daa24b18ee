/*
 * Holds EXIF tag values to force onto an image, and writes them out with the image content.
 * writeExif has the subclass's readExif parse the source metadata into a fresh Exify. It then lays
 * the tagValues map over the parsed tags and passes the content, output and merged data to
 * Exify.write. The map travels through a Parcel as one serialized object.
 */
package ly.img.android.pesdk.backend.exif.modes;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;


import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.io.ByteStreamsKt;
import ly.img.android.pesdk.backend.exif.Exify;

public abstract class ExifMode implements Parcelable {
    public HashMap<Exify.TAG, Object> tagValues;

    public ExifMode() {
        this.tagValues = new HashMap();
    }

    public ExifMode(Parcel in) {
        // Reads back the single serialized map that writeToParcel wrote.
        this.tagValues = (HashMap) in.readSerializable();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.tagValues);
    }

    public int describeContents() {
        return 0;
    }

    public abstract void readExif(Exify exify, InputStream inputStream) throws IOException;

    public void writeExif(InputStream inputStreamExif, InputStream inputStreamContent, OutputStream outputStream, boolean appendRemaining) {
        Exify exify = new Exify();
        try {
            InputStream pushBack = new BufferedInputStream(inputStreamExif);
            // The mark limit of Integer.MAX_VALUE keeps reset valid however many bytes readExif
            // consumes.
            pushBack.mark(Integer.MAX_VALUE);
            readExif(exify, pushBack);
            pushBack.reset();
            // Applied after parsing, so each value here replaces the tag read from the source.
            for (Map.Entry<Exify.TAG, Object> e : this.tagValues.entrySet()) {
                exify.setTag(e.getKey(), e.getValue());
            }
            if (appendRemaining) {
                Log.i("ExifInterface", "writeExif: " + outputStream);
                Exify.write(inputStreamContent, outputStream, exify.exifData);
                // Copies whatever content Exify.write left unread, 8192 bytes at a time.
                ByteStreamsKt.copyTo(inputStreamContent, outputStream, 8192);
                outputStream.flush();
                return;
            }
            Log.i("ExifInterface", "writeExif: " + outputStream);
            Exify.write(inputStreamContent, outputStream, exify.exifData);
            outputStream.flush();
        } catch (IOException e2) {
            // Read and write failures both surface as an unchecked exception.
            throw new RuntimeException(e2);
        }
    }
}
