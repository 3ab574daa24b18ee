/*
 * Pairs a TransformedMask description with mask values held as an ArrayList of boxed Byte;
 * NeuroBeautyData uses this type for its targetFiltered field.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Class represents transformedMaskByte
 */
@Keep
public final class TransformedMaskByte 
{
	/** Meta */
	public final TransformedMask meta;
	/** Mask */
	public final ArrayList<Byte> mask;

	/** Constructor */
	public TransformedMaskByte(TransformedMask meta, ArrayList<Byte> mask)
	{
		this.meta = meta;
		// The list is not copied or compared to meta's width and height.
		this.mask = mask;
	}

	/** Gets {@link #mask} */
	public ArrayList<Byte> getMask()
	{
		return this.mask;
	}
	/** Gets {@link #meta} */
	public TransformedMask getMeta()
	{
		return this.meta;
	}

	/** Overrides {@link Object#toString()} */
	@Override 
	public String toString() 
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("TransformedMaskByte{");
		sb.append("meta").append("=").append(this.meta);
		sb.append(",");
		sb.append("mask").append("=").append(this.mask);
		sb.append("}");
		return sb.toString();
	}
}
