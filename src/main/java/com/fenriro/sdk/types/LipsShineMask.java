package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/**
 * Class represents lipshineMask
 */
@Keep
public final class LipsShineMask 
{
	/** Meta */
	public final TransformedMaskByte meta;
	/** V min */
	public final float vMin;
	/** V max */
	public final float vMax;

	/** Constructor */
	public LipsShineMask(TransformedMaskByte meta, float vMin, float vMax)
	{
		// Stored as given; nothing enforces vMin <= vMax.
		this.meta = meta;
		this.vMin = vMin;
		this.vMax = vMax;
	}

	/** Gets {@link #meta} */
	public TransformedMaskByte getMeta()
	{
		return this.meta;
	}
	/** Gets {@link #vMax} */
	public float getVMax()
	{
		return this.vMax;
	}
	/** Gets {@link #vMin} */
	public float getVMin()
	{
		return this.vMin;
	}

	/** Overrides {@link Object#toString()} */
	@Override 
	public String toString() 
	{
		// The meta text comes from TransformedMaskByte.toString, which prints every mask byte.
		final StringBuilder sb = new StringBuilder();
		sb.append("LipsShineMask{");
		sb.append("meta").append("=").append(this.meta);
		sb.append(",");
		sb.append("vMin").append("=").append(this.vMin);
		sb.append(",");
		sb.append("vMax").append("=").append(this.vMax);
		sb.append("}");
		return sb.toString();
	}
}
