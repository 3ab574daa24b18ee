package ly.img.android.pesdk.backend.exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.io.ByteStreamsKt;

/**
 * The EXIF tags of one image: read from a JPEG stream, changed tag by tag and written in front of
 * another JPEG stream. Reading and writing go through androidx's ExifInterface.
 */
public class Exify {

  /** The tags the editor reads and writes, each by its ExifInterface name. */
  public enum TAG {
    ORIENTATION(ExifInterface.TAG_ORIENTATION),
    DATE_TIME(ExifInterface.TAG_DATETIME),
    DATE_TIME_ORIGINAL(ExifInterface.TAG_DATETIME_ORIGINAL),
    DATE_TIME_DIGITIZED(ExifInterface.TAG_DATETIME_DIGITIZED),
    MAKE(ExifInterface.TAG_MAKE),
    MODEL(ExifInterface.TAG_MODEL),
    SOFTWARE(ExifInterface.TAG_SOFTWARE),
    ARTIST(ExifInterface.TAG_ARTIST),
    COPYRIGHT(ExifInterface.TAG_COPYRIGHT),
    IMAGE_DESCRIPTION(ExifInterface.TAG_IMAGE_DESCRIPTION),
    GPS_LATITUDE(ExifInterface.TAG_GPS_LATITUDE),
    GPS_LATITUDE_REF(ExifInterface.TAG_GPS_LATITUDE_REF),
    GPS_LONGITUDE(ExifInterface.TAG_GPS_LONGITUDE),
    GPS_LONGITUDE_REF(ExifInterface.TAG_GPS_LONGITUDE_REF),
    GPS_ALTITUDE(ExifInterface.TAG_GPS_ALTITUDE),
    GPS_ALTITUDE_REF(ExifInterface.TAG_GPS_ALTITUDE_REF),
    GPS_TIMESTAMP(ExifInterface.TAG_GPS_TIMESTAMP),
    GPS_DATESTAMP(ExifInterface.TAG_GPS_DATESTAMP);

    public final String tagName;

    TAG(String name) {
      this.tagName = name;
    }
  }

  /** Tag name to value, in reading order. */
  public final Map<String, String> exifData = new LinkedHashMap<>();

  /**
   * Reads the tags of a JPEG stream. options is the IFD mask of the caller (1 the main image,
   * 63 all); every known tag is read whatever the mask.
   */
  public void readTags(InputStream inputStream, int options) throws IOException {
    ExifInterface exif = new ExifInterface(inputStream);
    for (TAG tag : TAG.values()) {
      String value = exif.getAttribute(tag.tagName);
      if (value != null) {
        exifData.put(tag.tagName, value);
      }
    }
  }

  /** Sets a tag; a null value removes it. */
  public void setTag(TAG tag, Object value) {
    if (value == null) {
      exifData.remove(tag.tagName);
    } else {
      exifData.put(tag.tagName, String.valueOf(value));
    }
  }

  /** The tag as a whole number, or defaultValue when it is missing or not a number. */
  public int getTagInt(TAG tag, int defaultValue) {
    try {
      String value = exifData.get(tag.tagName);
      return value != null ? Integer.parseInt(value.trim()) : defaultValue;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /** Writes the JPEG of content to outputStream with the tags of exifData. */
  public static void write(InputStream content, OutputStream outputStream, Map<String, String> exifData) throws IOException {
    File file = File.createTempFile("exify", ".jpg");
    try {
      try (OutputStream fileOut = new FileOutputStream(file)) {
        ByteStreamsKt.copyTo(content, fileOut, 8192);
      }
      ExifInterface exif = new ExifInterface(file.getAbsolutePath());
      for (Map.Entry<String, String> entry : exifData.entrySet()) {
        exif.setAttribute(entry.getKey(), entry.getValue());
      }
      exif.saveAttributes();
      try (InputStream fileIn = new FileInputStream(file)) {
        ByteStreamsKt.copyTo(fileIn, outputStream, 8192);
      }
    } finally {
      file.delete();
    }
  }
}
