/*
 * Pairs a TransformedMask description with mask values held as an ArrayList of boxed Float, the
 * type behind the mask fields in NeuroBeautyData.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Class represents transformedMaskFloat
 */
@Keep
public final class TransformedMaskFloat 
{
	/** Meta */
	public final TransformedMask meta;
	/** Mask */
	public final ArrayList<Float> mask;

	/** Constructor */
	public TransformedMaskFloat(TransformedMask meta, ArrayList<Float> mask)
	{
		this.meta = meta;
		// Both references are stored as given; the list length is not checked against the width
		// and height.
		this.mask = mask;
	}

	/** Gets {@link #mask} */
	public ArrayList<Float> getMask()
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
		sb.append("TransformedMaskFloat{");
		sb.append("meta").append("=").append(this.meta);
		sb.append(",");
		sb.append("mask").append("=").append(this.mask);
		sb.append("}");
		return sb.toString();
	}
}
