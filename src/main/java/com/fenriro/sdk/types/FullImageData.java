/*
 * Holds one camera or image frame as up to three pixel planes, each with its own row stride and
 * pixel stride, together with the frame size, a pixel format code, orientation values, an optional
 * releaser, and a color range and standard for YUV data. The constructors accept an android Image,
 * three raw buffers, an ARGB_8888 Bitmap or one RGBA buffer. Single-plane sources leave planes 1
 * and 2 null with zero strides. Orientation is kept as three separate fields and rebuilt into a
 * new Orientation on request.
 */
package com.fenriro.sdk.types;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import androidx.annotation.Keep;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;
import com.fenriro.sdk.utils.ImageReleaser;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Class represents image data
 */
@Keep
public class FullImageData 
{
	/**
	 * Set from the Image's own format, forced to ImageFormat.YUV_420_888 by the three-buffer
	 * constructors, or set to 1 (labelled RGBA_8888 below) by the Bitmap and RGBA-buffer
	 * constructors; the color getters check this value.
	 */
	private final int pixelFormat;

	private final int width, height;

	/**
	 * plane1 and plane2 stay null, with zero strides, for one-plane Images, Bitmaps and single
	 * RGBA buffers.
	 */
	private final Buffer plane0, plane1, plane2;
	private final int rowStride0, rowStride1, rowStride2;
	/**
	 * The pixel stride is the byte step between neighbouring pixels in a row; the RGBA paths fix
	 * plane 0 at 4.
	 */
	private final int pixelStride0, pixelStride1, pixelStride2;

	private final CameraOrientation cameraOrientation;
	private final int faceOrientation;
	private final boolean requireMirroring;
	/**
	 * Public and mutable: it is null unless a constructor receives a releaser or setImageReleaser
	 * is called.
	 */
	public ImageReleaser imageReleaser = null;
	/**
	 * These defaults of FULL and BT601 hold unless one of the colorRange/colorStd constructors
	 * overrides them, and the getters show them only for YUV_420_888.
	 */
	private ColorRange colorRange = ColorRange.FULL;
	private ColorStd colorStd = ColorStd.BT601;
	
	/**
	 * Plane buffers are stored as getBuffer returns them; nothing is copied here.
	 */
	public FullImageData(Image photo, Orientation orientation){
		final Image.Plane planes[] = photo.getPlanes();
		
		// A null plane array is rejected, and a two-plane Image falls through to the final else
		// and also throws.
		if( planes == null ){
			throw new IllegalArgumentException("Invalid image");
		}
			
		// With more than three planes, only the first three are kept.
		if(planes.length >= 3){
			width = photo.getWidth();
			height = photo.getHeight();

			cameraOrientation = orientation.getCameraOrientation();
			faceOrientation = orientation.getFaceOrientation();
			requireMirroring = orientation.isRequireMirroring();

			final Image.Plane plane0 = planes[0];
			this.plane0 = plane0.getBuffer();
			final Image.Plane plane1 = planes[1];
			this.plane1 = plane1.getBuffer();
			final Image.Plane plane2 = planes[2];
			this.plane2 = plane2.getBuffer();
			rowStride0 = plane0.getRowStride();
			rowStride1 = plane1.getRowStride();
			rowStride2 = plane2.getRowStride();
			pixelStride0 = plane0.getPixelStride();
			pixelStride1 = plane1.getPixelStride();
			pixelStride2 = plane2.getPixelStride();

		} else if(planes.length == 1) {
			width = photo.getWidth();
			height = photo.getHeight();

			cameraOrientation = orientation.getCameraOrientation();
			faceOrientation = orientation.getFaceOrientation();
			requireMirroring = orientation.isRequireMirroring();

			final Image.Plane plane0 = planes[0];
			this.plane0 = plane0.getBuffer();
			this.plane1 = null;
			this.plane2 = null;
			rowStride0 = plane0.getRowStride();
			rowStride1 = 0;
			rowStride2 = 0;
			pixelStride0 = plane0.getPixelStride();
			pixelStride1 = 0;
			pixelStride2 = 0;

		} else {
			throw new IllegalArgumentException("Invalid image");
		}
		
		// This runs after both branches, so a one-plane Image also reports its own format code.
		pixelFormat = photo.getFormat();
	}

	public FullImageData(Image photo, Orientation orientation, ImageReleaser releaser){
		this(photo, orientation);
		imageReleaser = releaser;
	}

	public FullImageData(Image photo, Orientation orientation, ImageReleaser releaser, ColorRange colorRange, ColorStd colorStd){
		this(photo, orientation, releaser);
		this.colorRange = colorRange;
		this.colorStd = colorStd;
	}

	/**
	 * The buffers and strides are stored unchecked, and the format is declared YUV_420_888
	 * whatever the buffers hold.
	 */
	public FullImageData(Size size, Buffer plane0, Buffer plane1, Buffer plane2, 
		int rowStride0, int rowStride1, int rowStride2, 
		int pixelStride0, int pixelStride1, int pixelStride2, Orientation orientation){
		width = size.getWidth();
		height = size.getHeight();

		this.plane0 = plane0;
		this.plane1 = plane1;
		this.plane2 = plane2;

		this.rowStride0 = rowStride0;
		this.rowStride1 = rowStride1;
		this.rowStride2 = rowStride2;

		this.pixelStride0 = pixelStride0;
		this.pixelStride1 = pixelStride1;
		this.pixelStride2 = pixelStride2;

		pixelFormat = ImageFormat.YUV_420_888;
		cameraOrientation = orientation.getCameraOrientation();
		faceOrientation = orientation.getFaceOrientation();
		requireMirroring = orientation.isRequireMirroring();
	}

	public FullImageData(Size size, Buffer plane0, Buffer plane1, Buffer plane2, 
		int rowStride0, int rowStride1, int rowStride2,
		int pixelStride0, int pixelStride1, int pixelStride2, Orientation orientation, ImageReleaser releaser){
		this(size, plane0, plane1, plane2, rowStride0, rowStride1, rowStride2, pixelStride0, pixelStride1, pixelStride2, orientation);
		imageReleaser = releaser;
	}

	public FullImageData(Size size, Buffer plane0, Buffer plane1, Buffer plane2, 
		int rowStride0, int rowStride1, int rowStride2,
		int pixelStride0, int pixelStride1, int pixelStride2, Orientation orientation, ImageReleaser releaser, ColorRange colorRange, ColorStd colorStd){
		this(size, plane0, plane1, plane2, rowStride0, rowStride1, rowStride2, pixelStride0, pixelStride1, pixelStride2, orientation, releaser);
		this.colorRange = colorRange;
		this.colorStd = colorStd;
	}

	public FullImageData(Bitmap img, Orientation orientation){
		// Any other Bitmap config throws before any field is assigned.
		if (img.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new RuntimeException("Only ARGB_8888 Bitmap's supported!");
        }
        width = img.getWidth();
        height = img.getHeight();

		// Sizing by rowBytes * height leaves room for every row, padding included; for example, a
		// 100x50 bitmap with 400 row bytes gets 20000 bytes.
		ByteBuffer arr = ByteBuffer.allocateDirect(img.getRowBytes() * height);
		img.copyPixelsToBuffer(arr);
		plane0 = arr;

		// The row stride is the Bitmap's rowBytes, so any per-row padding carries over to readers
		// of plane 0.
		rowStride0 = img.getRowBytes();
		rowStride1 = 0;
		rowStride2 = 0;

		plane1 = null;
		plane2 = null;

		pixelStride0 = 4;
		pixelStride1 = 0;
		pixelStride2 = 0;
		
		// RGBA_8888
		pixelFormat = 1;
		cameraOrientation = orientation.getCameraOrientation();
		faceOrientation = orientation.getFaceOrientation();
		requireMirroring = orientation.isRequireMirroring();
	}

	// Single-plane RGBA buffer
	public FullImageData(Buffer plane0, Size size, int rowStride0, Orientation orientation){
		width = size.getWidth();
		height = size.getHeight();

		this.plane0 = plane0;
		this.plane1 = null;
		this.plane2 = null;

		this.rowStride0 = rowStride0;
		this.rowStride1 = 0;
		this.rowStride2 = 0;

		this.pixelStride0 = 4;
		this.pixelStride1 = 0;
		this.pixelStride2 = 0;

		// RGBA_8888
		pixelFormat = 1;
		cameraOrientation = orientation.getCameraOrientation();
		faceOrientation = orientation.getFaceOrientation();
		requireMirroring = orientation.isRequireMirroring();
	}

	/**
	 * Returns null for any format other than YUV_420_888, so RGBA frames and non-YUV Images yield
	 * null.
	 */
	public ColorRange getColorRange() {
		if (getPixelFormat() == ImageFormat.YUV_420_888) {
			return colorRange;
		}
		return null;
	}

	public ColorStd getColorStd() {
		if (getPixelFormat() == ImageFormat.YUV_420_888) {
			return colorStd;
		}
		return null;
	}

	/**
	 * Each call builds a fresh Orientation from the three stored fields.
	 */
	public Orientation getOrientation() {
		return new Orientation(cameraOrientation, requireMirroring, faceOrientation);
	}

	public int getPixelFormat() {
		return pixelFormat;
	}

	public Size getSize(){
		return new Size(width, height);
	}
	
	/**
	 * Lets a releaser be attached, replaced or cleared (with null) after construction.
	 */
	public void setImageReleaser(ImageReleaser imageReleaser) {
		this.imageReleaser = imageReleaser;
	}

	/**
	 * Container class for orientation params
	 */
	@Keep
	public static class Orientation 
	{
		private final CameraOrientation mCameraOrientation;
		private final int mFaceOrientation;
		private final boolean mRequireMirroring;

		/**
		 * Defaults to DEG_0, no mirroring and a face orientation of 0.
		 */
		public Orientation(){
			this(CameraOrientation.DEG_0, false, 0);
		}

		public Orientation(CameraOrientation cameraOrientation){
            this(cameraOrientation, false, 0);
		}

		public Orientation(CameraOrientation cameraOrientation, boolean requireMirroring, int faceOrientation){
			mCameraOrientation = cameraOrientation;
			mRequireMirroring = requireMirroring;
			mFaceOrientation = faceOrientation;
		}
		
		public CameraOrientation getCameraOrientation(){
			return mCameraOrientation;
		}

		public int getFaceOrientation(){
            return mFaceOrientation;
        }

		public boolean isRequireMirroring(){
			return mRequireMirroring;
		}

	}

}
