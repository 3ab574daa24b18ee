/*
 * Static helpers that decode bitmaps from files and resources within available memory, read EXIF
 * orientation and supply fallback bitmaps. Both decoders run a bounds-only pass, let
 * ensureMemoryForSampling raise inSampleSize until the estimated pixel size fits, and only then
 * decode pixels. decodeSampledBitmap then applies EXIF rotation and an optional square center
 * crop. decodeResourceCached first tries raw pixels held in memoryFiles for the resource id.
 */
package app.audio.pcm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.MemoryFile;
import android.util.SparseArray;
import android.util.TypedValue;

import com.selrevel.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.core.AppContext;
import app.media.memory.MemoryUtils;
import app.media.util2.TimeUtils2;
import ly.img.android.pesdk.backend.exif.Exify;

public class BitmapUtils {
	public static final Bitmap EMPTY_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
	/**
	 * Each MemoryFile must hold raw ARGB_8888 pixels for its resource id, width times height times
	 * four bytes.
	 */
	public static SparseArray<MemoryFile> memoryFiles = new SparseArray<>();

	/**
	 * The resolved path is lower-cased but the extensions are not, so pass them in lower case and
	 * without a dot: "png" matches icon.PNG. An unknown id returns false.
	 */
	public static boolean hasImageExtension(int resId, String... extensions) {
		boolean hasImageExtension = false;

		try {
			Resources res = AppContext.getResources();
			TypedValue value = new TypedValue();

			res.getValue(resId, value, true);
			String path = value.string.toString().toLowerCase();

			for (String extension : extensions) {
				if (path.endsWith("." + extension)) {
					hasImageExtension = true;
					break;
				}
			}
		} catch (Resources.NotFoundException ignored) {
			// do nothing
		}
		return hasImageExtension;
	}

	public static Bitmap decodeSampledBitmap(String pathName, int maxSize, boolean crop) {

		Bitmap bitmap = null;

		// First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);

		// Calculate inSampleSize
		int maxImageSize = Math.max(options.outWidth, options.outHeight);
		// The factor is the integer ratio of the longer side to maxSize: 4000x3000 with maxSize
		// 1024 gives 3. A maxSize of zero or less, or an image already within it, keeps 1.
		if (maxImageSize > maxSize) {
			if (maxSize > 0) {
				options.inSampleSize = maxImageSize / maxSize;
			} else {
				options.inSampleSize = 1;
			}
		} else {
			options.inSampleSize = 1;
		}
		int sample = options.inSampleSize;

		// Decode bitmap with inSampleSize set
		options = new BitmapFactory.Options();
		// Fresh options let ensureMemoryForSampling derive a memory-based factor on its own, and
		// the larger of the two factors is used.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);

		ensureMemoryForSampling(options);

		options.inJustDecodeBounds = false;
		options.inSampleSize = Math.max(sample, options.inSampleSize);
		options.inPreferQualityOverSpeed = false;
		options.inDither = false;
		options.inMutable = true;

		bitmap = BitmapFactory.decodeFile(pathName, options);

		if (bitmap != null) {
			int r = 0;
			try {
				ExifInterface exifInterface = new ExifInterface(pathName);
				// Any EXIF failure leaves r at 0, so no rotation is applied.
				r = TimeUtils2.exifOrientationToDegrees(exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED));
			} catch (Exception ignored) {
				// do nothing
			}

			if (r != 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(r);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
			}
			if (crop && bitmap.getWidth() != bitmap.getHeight()) {
				if (bitmap.getWidth() > bitmap.getHeight()) {
                    // A 1200x800 bitmap starts at x = (1200 - 800) / 2 = 200 and keeps 800x800.
                    bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight());
				} else if (bitmap.getWidth() < bitmap.getHeight()) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth());
				}
			}
		}

		return bitmap;
	}



	public static Bitmap decodeResourceCached(Resources res, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// The memory path below ignores the resulting inSampleSize and builds a full outWidth by
		// outHeight bitmap; only the decodeResource fallback uses it.
		ensureMemoryForSampling(options);

		options.inJustDecodeBounds = false;

		MemoryFile memoryFile = memoryFiles.get(resId);
		if (memoryFile != null) {
			ElapsedTimer timer = new ElapsedTimer();
			timer.name = "Load from Memory";
			timer.startTime = System.nanoTime();
			InputStream inputStream = null;
			try {
				Bitmap loadedBitmap = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ARGB_8888);

				inputStream = memoryFile.getInputStream();
				byte[] b = new byte[4096];
				ByteBuffer buffer = ByteBuffer.allocate(options.outWidth * options.outHeight * 4);
				int n;
				while ((n = inputStream.read(b)) != -1) {
					// put advances the position, which is why the buffer is rewound before its
					// pixels are copied.
					buffer.put(b, 0, n);
				}
				((Buffer) buffer).rewind();
				loadedBitmap.copyPixelsFromBuffer(buffer);

				return loadedBitmap;
			} catch (IOException ignored) {
				// fall back to decoding the resource
			} finally {
				timer.stop();
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ignored) {
						// do nothing
					}
				}
			}
		}

		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * Converts the stream's orientation tag to degrees. API 24 and later use the platform
	 * ExifInterface and older versions use Exify; any exception yields 0.
	 */
	public static int readExifOrientation(InputStream stream) {
		int r = 0;

		try {
			int orientation;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ExifInterface exifInterface = new ExifInterface(stream);
                orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			} else {
				Exify exify = new Exify();
				exify.readTags(stream, 1);
				// A missing or non-numeric orientation tag gives 0.
				orientation = exify.getTagInt(Exify.TAG.ORIENTATION, 0);
			}
			r = TimeUtils2.exifOrientationToDegrees(orientation);
		} catch (Exception ignored) {
			// do nothing
		}
		return r;
	}


	/**
	 * Estimates decoded bytes as outWidth times outHeight times 4, divided by the sample squared.
	 * If available memory is below 1.5 times that, it requests garbage collection twice, then
	 * raises the sample until memory covers twice the estimate. For example, 4000x3000 is 48000000
	 * bytes; with 30000000 available, sample 2 gives 12000000, doubled to 24000000, so it stops at
	 * 2.
	 */
	public static void ensureMemoryForSampling(BitmapFactory.Options o) {
		if (o.inSampleSize < 1) {
			o.inSampleSize = 1;
		}



        if (MemoryUtils.availableMemory() < (o.outWidth * o.outHeight * 4) / (o.inSampleSize * o.inSampleSize) * 1.5f) {
			System.gc();
			System.gc();
		}

		while (MemoryUtils.availableMemory() < (o.outWidth * o.outHeight * 4) / (o.inSampleSize * o.inSampleSize) * 2.0f) {
			o.inSampleSize += 1;
		}
	}

	/**
	 * If the drawable fails to decode, returns a fresh copy of EMPTY_BITMAP, never the shared
	 * instance.
	 */
	public static Bitmap loadFallbackBitmap() {
		Bitmap loadedBitmap = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.imgly_broken_or_missing_file);
		if (loadedBitmap == null) {
			loadedBitmap = EMPTY_BITMAP.copy(Bitmap.Config.ARGB_8888, false);
		}
		return loadedBitmap;
	}

	/**
	 * A bounds-only decode, so no pixels are allocated; BitmapFactory reports -1 for both values
	 * when decoding fails.
	 */
	public static int[] readBitmapBounds(Resources res, int resId) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		BitmapFactory.decodeResource(res, resId, o);

		return new int[]{o.outWidth, o.outHeight};
	}
}
