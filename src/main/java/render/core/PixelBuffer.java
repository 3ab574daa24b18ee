/*
 * Holds raw 32-bit pixels in an array that is also exposed as an IntBuffer over the same storage.
 * This lets GL-style bulk reads fill it directly. toBitmap$default turns the contents into an
 * ARGB_8888 Bitmap, optionally converting them through fillArgbPixels first.
 */
package render.core;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

public class PixelBuffer {
    public final int[] pixels;
    public final int width;
    public final int height;

    public IntBuffer buffer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;

        // One int per pixel, stored row-major from the first row read.
        pixels = new int[width * height];
        IntBuffer wrap = IntBuffer.wrap(pixels);
        this.buffer = wrap;

    }

    /**
     * Bit 0 of mask forces fill to true, and marker is ignored. Without fill, the bitmap is built
     * from a zeroed array and is fully transparent.
     */
    public static Bitmap toBitmap$default(PixelBuffer pixelBuffer, boolean fill, int mask, Object marker) {
        if ((mask & 1) != 0) {
            fill = true;
        }

        int[] bitmapData = new int[pixelBuffer.pixels.length];
        if (fill) {
            pixelBuffer.fillArgbPixels(bitmapData);
        }

        Bitmap bitmap = Bitmap.createBitmap(bitmapData, pixelBuffer.width, pixelBuffer.height, Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    // Copies the rows bottom-up and swaps the red and blue channels.
    public void fillArgbPixels(int[] bitmapFormat) {
        int y = 0;

        for(int rows = height; y < rows; ++y) {
            for(int x = 0, columns = width; x < columns; ++x) {
                int pixel = pixels[y * width + x];
                // Example: pixel 0x11223344 gives blue 0x22, alphaGreen 0x11003300 and red
                // 0x440000, and writes 0x11443322. Source row 0 lands in the last destination row.
                int blue = pixel >> 16 & 255;
                int red = pixel;

                int alphaGreen = red & -16711936;
                red = red << 16 & 16711680;
                bitmapFormat[(height - y - 1) * width + x] = red | blue | alphaGreen;
            }
        }

    }
}
