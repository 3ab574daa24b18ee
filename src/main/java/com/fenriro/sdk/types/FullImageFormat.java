/*
 * Immutable holder of a frame's width, height and Rotation; the values are readable both as public
 * final fields and through getters.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import com.fenriro.sdk.core.Rotation;

/**
 * Class constrains image data params
 */
@Keep
public final class FullImageFormat 
{
	/** Width */
	public final int width;
	/** Height */
	public final int height;
	/** Orientation */
	public final Rotation orientation;

	/** Constructor */
	public FullImageFormat(int width, int height, Rotation orientation)
	{
		this.width = width;
		this.height = height;
		this.orientation = orientation;
	}

	/** Gets {@link #width} */
	public int getWidth()
	{
		return this.width;
	}
	/** Gets {@link #height} */
	public int getHeight()
	{
		return this.height;
	}
	/** Gets {@link #orientation} */
	public Rotation getOrientation()
	{
		return this.orientation;
	}

	/** Overrides {@link Object#toString()} */
	@Override 
	public String toString() 
	{
		// For a 640x480 format this prints FullImageFormat{width=640,height=480,orientation=...},
		// where the last part comes from the Rotation's own toString.
		final StringBuilder sb = new StringBuilder();
		sb.append("FullImageFormat{");
		sb.append("width").append("=").append(this.width);
		sb.append(",");
		sb.append("height").append("=").append(this.height);
		sb.append(",");
		sb.append("orientation").append("=").append(this.orientation);
		sb.append("}");
		return sb.toString();
	}
}
