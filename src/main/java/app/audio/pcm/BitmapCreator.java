/*
 * Creates bitmaps of a requested width, height and config through a single shared INSTANCE,
 * substituting a 1x1 ALPHA_8 bitmap when a dimension is not positive.
 */
package app.audio.pcm;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.ImageSize;

public class BitmapCreator {
	public final static BitmapCreator INSTANCE = new BitmapCreator();

	static {
		new ReentrantLock();
	}

	{
		int textureSize = Math.min((int) (Runtime.getRuntime().maxMemory() / 10), (int) 2147483646);

		new LruCache<ImageSize, LinkedHashSet<Bitmap>>(textureSize) {
			@Override
			public int sizeOf(ImageSize key, LinkedHashSet<Bitmap> value) {
				int pixels = key.getWidth() * key.getHeight();
				return value.size() * pixels * 4;
			}
		};
	}

	public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
		Bitmap bitmap = null;
		ImageSize imageSize = new ImageSize(width, height, config, 0);
		// Bitmap.createBitmap throws IllegalArgumentException for a zero or negative size, so a
		// 0x200 request, for example, returns the 1x1 ALPHA_8 placeholder instead.
		if (imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
			bitmap = Bitmap.createBitmap(imageSize.getWidth(), imageSize.getHeight(), imageSize.getConfig());
		} else {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
		}
		return bitmap;
	}

}
