/*
 * Wraps one rendered frame held in a single ByteBuffer and describes its plane layout so callers
 * can read each plane. The constructor derives per-plane widths, heights, row strides and byte
 * offsets from the image size and the OEPImageFormat: one plane for packed RGBA, three for I420.
 * getBuffer and getPlaneBuffer both set the position and limit of the one shared buffer, so the
 * buffer's state after a call depends on which was called last.
 */
package com.fenriro.sdk.offscreen;

import androidx.annotation.Keep;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
  *  Processed frame with correct alignment and offscreen effect applied.
 */
@Deprecated
@Keep
public class ImageProcessResult {

    private final int[] rowStrides;
    private final int[] planesOffsets;
    private final int[] planesHeights;
    private final int[] planesWidths;


    private final ByteBuffer buffer;
    private final OEPImageFormat format;
    private final int[] pixelStrides;
    private final int planeCount;
    private final long timestamp;
    private final ImageOrientation orientation;

    /**
     * The buffer is stored as given, and planeCount and pixelStrides come straight from the format
     * constant.
     */
    public ImageProcessResult(int width, int height, OEPImageFormat imageFormat, long timestamp, ImageOrientation imageOrientation, ByteBuffer buffer) {
        this.format = imageFormat;
        this.timestamp = timestamp;
        this.orientation = imageOrientation;
        this.buffer = buffer;
        this.planeCount = this.format.planeCount;
        this.pixelStrides = this.format.pixelStrides;

        if(!imageFormat.packedLayout) {
            // Chroma planes are half size in each direction by integer division, so an odd width
            // such as 101 gives a chroma width of 50.
            this.planesHeights = new int[]{height, height/2, height/2};
            this.planesWidths = new int[]{width, width/2, width/2};
            this.planesOffsets = new int[]{0, 0, 0};
            // same for y and uv, and round up to next multiple of 8 (required)
            this.rowStrides = new int[]{(width + 7) & ~0x07, (width + 7) & ~0x07, (width + 7) & ~0x07};
            // The U plane starts right after the Y plane, at stride times full height: width 100
            // and height 50 give stride 104 and offset 5200.
            this.planesOffsets[1] = ((width + 7) & ~0x07) * height;
            // V follows U, which spans stride times height/2, so this is offset1 * 1.5: 5200 +
            // 2600 = 7800 in the example.
            this.planesOffsets[2] = this.planesOffsets[1]  + this.planesOffsets[1]/2;
        } else if (imageFormat.packedLayout) {
            // Packed layout has one plane, and its row stride is four bytes per pixel times the width.
            this.rowStrides = new int[]{width * 4};
            this.planesOffsets = new int[]{0};
            this.planesHeights = new int[]{height};
            this.planesWidths = new int[]{width};
        } else {
            throw new RuntimeException("Unknown Image format = " + imageFormat.toString());
        }
    }

    public ByteBuffer getBuffer() {
        // Resets position to 0 and limit to capacity, which undoes any narrowing left by
        // getPlaneBuffer.
        this.buffer.position(0);
        this.buffer.limit(this.buffer.capacity());
        return this.buffer;
    }

    public int getBytesPerRow() {
        return rowStrides[0];
    }

    public int getBytesPerRowOfPlane(final int planeIndex) {
        return this.rowStrides[planeIndex];
    }

    public OEPImageFormat getFormat() {
        return this.format;
    }
    public int getHeight() {
            return this.planesHeights[0];
    }
    public int getHeightOfPlane(final int planeIndex) {
            return this.planesHeights[planeIndex];
    }
    public int getOffsetOfPlane(final int planeIndex) {
            return this.planesOffsets[planeIndex];
    }
    public ImageOrientation getOrientation() {
        return this.orientation;
    }
    public int getPixelStride(final int planeIndex) {
        return this.pixelStrides[planeIndex];
    }
    /**
     * Returns the format constant's own array, which every result of that format shares, so
     * callers must not modify it.
     */
    public int[] getPixelStrides() {
        return this.pixelStrides;
    }
    public ByteBuffer getPlaneBuffer(final int planeIndex) {

        // Narrows the shared buffer to the range from the plane offset to offset plus stride times
        // plane height, then slices it. In the example above, plane 2 spans 7800 to 10400. The
        // slice shares content with the buffer, and the buffer stays narrowed until getBuffer
        // resets it.
        this.buffer.position(this.getOffsetOfPlane(planeIndex));
        this.buffer.limit(this.getOffsetOfPlane(planeIndex) + this.getBytesPerRowOfPlane(planeIndex)*this.getHeightOfPlane(planeIndex));
        return this.buffer.slice();
    }
    public int getPlaneCount() {
            return this.planeCount;
    }
    public int getRowStride(final int planeIndex) {
            return this.rowStrides[planeIndex];
    }
    /**
     * Also the internal array, not a copy.
     */
    public int[] getRowStrides() {
            return this.rowStrides;
    }
    public long getTimestamp() {
            return this.timestamp;
    }
    public int getWidth() {
            return this.planesWidths[0];
    }
    public int getWidthOfPlane(final int planeIndex) {
       return this.planesWidths[planeIndex];
    }
}
