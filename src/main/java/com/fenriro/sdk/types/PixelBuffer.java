package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/**
 * Class represents image data
 */
@Keep
public final class PixelBuffer 
{
	/** Data */
	public final Data data;
	/** Format */
	public final PixelFormat format;
	/** Width */
	public final int width;
	/** Heigth */
	public final int heigth;

	/** Constructor */
	public PixelBuffer(Data data, PixelFormat format, int width, int heigth)
	{
		// The field and getter are spelled heigth. Nothing checks that data matches width, height
		// or format.
		this.data = data;
		this.format = format;
		this.width = width;
		this.heigth = heigth;
	}

	/** Gets {@link #data} */
	public Data getData()
	{
		return this.data;
	}
	/** Gets {@link #format} */
	public PixelFormat getFormat()
	{
		return this.format;
	}
	/** Gets {@link #heigth} */
	public int getHeigth()
	{
		return this.heigth;
	}
	/** Gets {@link #width} */
	public int getWidth()
	{
		return this.width;
	}

	/** Overrides {@link Object#toString()} */
	@Override 
	public String toString() 
	{
		// Output looks like "PixelBuffer{data=...,format=...,width=640,heigth=480}".
		final StringBuilder sb = new StringBuilder();
		sb.append("PixelBuffer{");
		sb.append("data").append("=").append(this.data);
		sb.append(",");
		sb.append("format").append("=").append(this.format);
		sb.append(",");
		sb.append("width").append("=").append(this.width);
		sb.append(",");
		sb.append("heigth").append("=").append(this.heigth);
		sb.append("}");
		return sb.toString();
	}
}
