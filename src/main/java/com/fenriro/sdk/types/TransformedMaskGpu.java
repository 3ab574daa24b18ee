/*
 * Pairs a TransformedMask description with a single int mask value, unlike the Byte and Float
 * variants, which carry lists.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/**
 * Class represents transformedMaskGPU
 */
@Keep
public final class TransformedMaskGpu 
{
	/** Meta */
	public final TransformedMask meta;
	/** Mask */
	public final int mask;

	/** Constructor */
	public TransformedMaskGpu(TransformedMask meta, int mask)
	{
		this.meta = meta;
		// The int is stored and printed as given, with no range check.
		this.mask = mask;
	}

	/** Gets {@link #mask} */
	public int getMask()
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
		sb.append("TransformedMaskGpu{");
		sb.append("meta").append("=").append(this.meta);
		sb.append(",");
		sb.append("mask").append("=").append(this.mask);
		sb.append("}");
		return sb.toString();
	}
}
