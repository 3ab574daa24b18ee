/*
 * Describes a mask without its data: width, height, a channel number, an inverse flag and a basis
 * transform as a float list. TransformedMaskByte, TransformedMaskFloat and TransformedMaskGpu each
 * pair this description with their own mask value.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Class represents transformation params
 */
@Keep
 public final class TransformedMask 
{
	/** Width */
	public final int width;
	/** Height */
	public final int height;
	/** Channel */
	public final int channel;
	/** Inverse */
	public final boolean inverse;
	/** Basis transform */
	public final ArrayList<Float> basisTransform;

	/** Constructor */
	public TransformedMask(int width, int height, int channel, boolean inverse, ArrayList<Float> basisTransform)
	{
		this.width = width;
		this.height = height;
		this.channel = channel;
		this.inverse = inverse;
		// The basis transform list is stored by reference and never checked for length or null.
		this.basisTransform = basisTransform;
	}

	/** Gets {@link #basisTransform} */
	public ArrayList<Float> getBasisTransform()
	{
		return this.basisTransform;
	}
	/** Gets {@link #channel} */
	public int getChannel()
	{
		return this.channel;
	}
	/** Gets {@link #height} */
	public int getHeight()
	{
		return this.height;
	}
	/** Gets {@link #inverse} */
	public boolean getInverse()
	{
		// Named getInverse rather than isInverse, and it returns the stored flag unchanged.
		return this.inverse;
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
		// Prints every field in declaration order, with the list shown by ArrayList's own [a, b,
		// ...] form.
		final StringBuilder sb = new StringBuilder();
		sb.append("TransformedMask{");
		sb.append("width").append("=").append(this.width);
		sb.append(",");
		sb.append("height").append("=").append(this.height);
		sb.append(",");
		sb.append("channel").append("=").append(this.channel);
		sb.append(",");
		sb.append("inverse").append("=").append(this.inverse);
		sb.append(",");
		sb.append("basisTransform").append("=").append(this.basisTransform);
		sb.append("}");
		return sb.toString();
	}
 }
