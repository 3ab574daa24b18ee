/*
 * Lists the frame formats the offscreen path works with: each gives whether its pixels are packed
 * in one plane, how many planes it has, and the bytes per pixel of each plane. fromFullImageData
 * maps a FullImageData's pixel format, color standard and range to one constant, after
 * validatePixelFormat rejects anything that is not RGBA_8888 or YUV_420_888.
 */
package com.fenriro.sdk.offscreen;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;
import com.fenriro.sdk.types.FullImageData;

@Deprecated
public enum OEPImageFormat {
    /**
     * One packed plane of 4 bytes per pixel, against three planes of 1 byte each for the I420
     * variants, which differ only in color standard and range.
     */
    RGBA(true, 1, new int[]{4} ),
    I420_BT601_FULL(false, 3, new int[]{1, 1, 1} ),
    I420_BT601_VIDEO(false, 3, new int[]{1, 1, 1} ),
    I420_BT709_FULL(false, 3, new int[]{1, 1, 1} ),
    I420_BT709_VIDEO(false, 3, new int[]{1, 1, 1} );

    public final boolean packedLayout;
    public final int planeCount;
    public final int[] pixelStrides;

    private OEPImageFormat(boolean packedLayout, int planeCount, int[] pixelStrides) {
        this.packedLayout = packedLayout;
        this.planeCount = planeCount;
        this.pixelStrides =  pixelStrides;
    }

    /**
     * The Integer is unboxed for the comparisons, so a null argument throws NullPointerException.
     */
    public static void validatePixelFormat(Integer pixelFormat) {
        if(pixelFormat != PixelFormat.RGBA_8888 && pixelFormat != ImageFormat.YUV_420_888) {
            throw new RuntimeException("Only PixelFormat.RGBA_8888(0x1) or ImageFormat.YUV_420_888(0x23) are supported! Image format = 0x" + Integer.toHexString(pixelFormat));
        }
    }

    public static OEPImageFormat fromFullImageData(FullImageData imageData) {
        validatePixelFormat(imageData.getPixelFormat());
        if (imageData.getPixelFormat() == ImageFormat.YUV_420_888) {
            ColorRange imageRange  = imageData.getColorRange();
            // Any standard other than BT601 maps to BT709, and any range other than VIDEO maps to
            // FULL.
            if (imageData.getColorStd() == ColorStd.BT601) {
                return (imageRange == ColorRange.VIDEO) ? I420_BT601_VIDEO : I420_BT601_FULL;
            } else {
                return (imageRange == ColorRange.VIDEO) ? I420_BT709_VIDEO : I420_BT709_FULL;
            }
        } else {
            return RGBA;
        }
    }
};
