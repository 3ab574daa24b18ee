/*
 * Pairs a basis transform, given as a list of floats, with a full PixelRect region. Both are
 * stored by reference and exposed through getters and toString.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Class represents transfomation params
 */
@Keep
public final class TransformableEvent 
{
	/** Basis transform */
	public final ArrayList<Float> basisTransform;
	/** Full roi */
	public final PixelRect fullRoi;

	/** Constructor */
	public TransformableEvent(ArrayList<Float> basisTransform, PixelRect fullRoi)
	{
		// The list is kept without copying, so the final modifier fixes only the reference, not
		// the list's contents.
		this.basisTransform = basisTransform;
		this.fullRoi = fullRoi;
	}

	/** Gets {@link #basisTransform} */
	public ArrayList<Float> getBasisTransform()
	{
		return this.basisTransform;
	}
	/** Gets {@link #fullRoi} */
	public PixelRect getFullRoi()
	{
		return this.fullRoi;
	}

	/** Overrides {@link Object#toString()} */
	@Override 
	public String toString() 
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("TransformableEvent{");
		sb.append("basisTransform").append("=").append(this.basisTransform);
		sb.append(",");
		sb.append("fullRoi").append("=").append(this.fullRoi);
		sb.append("}");
		return sb.toString();
	}
}
