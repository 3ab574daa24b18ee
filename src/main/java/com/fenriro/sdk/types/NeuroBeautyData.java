/*
 * Bundles per-face results: four PixelRect regions, three float lists, one byte mask, four float
 * masks and a face brightness value. Every field is final, but lists and masks are held by
 * reference, so only the references are fixed. Getters return the fields unchanged, and toString
 * prints them in constructor order.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Class represents neuroBeautyData
 */
@Keep
public final class NeuroBeautyData 
{
	/** Brows roi */
	public final PixelRect browsRoi;
	/** Eyes roi */
	public final PixelRect eyesRoi;
	/** Face brightness */
	public final float faceBrightness;
	/** Face mask b */
	public final TransformedMaskFloat faceMaskB;
	/** Face mask smooth */
	public final TransformedMaskFloat faceMaskSmooth;
	/** Lashes mesh */
	public final ArrayList<Float> lashesMesh;
	/** Lips mask */
	public final TransformedMaskFloat lipsMask;
	/** Lips roi */
	public final PixelRect lipsRoi;
	/** Skin segmentation mask */
	public final TransformedMaskFloat skinSegmentationMask;
	/** Target filtered */
	public final TransformedMaskByte targetFiltered;
	/** Target final mesh */
	public final ArrayList<Float> targetFinalMesh;
	/** Target lats */
	public final ArrayList<Float> targetLats;
	/** Texture roi */
	public final PixelRect textureRoi;

	/** Constructor */
	public NeuroBeautyData(PixelRect textureRoi, PixelRect eyesRoi, PixelRect browsRoi, PixelRect lipsRoi, ArrayList<Float> targetLats, TransformedMaskByte targetFiltered, TransformedMaskFloat skinSegmentationMask, TransformedMaskFloat faceMaskB, TransformedMaskFloat faceMaskSmooth, TransformedMaskFloat lipsMask, ArrayList<Float> targetFinalMesh, ArrayList<Float> lashesMesh, float faceBrightness)
	{
		// The parameter order (textureRoi, eyesRoi, browsRoi, lipsRoi, targetLats, targetFiltered,
		// then the float masks, meshes and brightness) differs from the field declaration order,
		// so positional callers must follow the parameter list.
		this.textureRoi = textureRoi;
		this.eyesRoi = eyesRoi;
		this.browsRoi = browsRoi;
		this.lipsRoi = lipsRoi;
		// The lists are stored as passed without copying, so later changes the caller makes to
		// them show through this object.
		this.targetLats = targetLats;
		// No argument is null-checked; a null reference is stored, and toString prints it as null.
		this.targetFiltered = targetFiltered;
		this.skinSegmentationMask = skinSegmentationMask;
		this.faceMaskB = faceMaskB;
		this.faceMaskSmooth = faceMaskSmooth;
		this.lipsMask = lipsMask;
		this.targetFinalMesh = targetFinalMesh;
		this.lashesMesh = lashesMesh;
		this.faceBrightness = faceBrightness;
	}

	/** Gets {@link #browsRoi} */
	public PixelRect getBrowsRoi()
	{
		return this.browsRoi;
	}
	/** Gets {@link #eyesRoi} */
	public PixelRect getEyesRoi()
	{
		return this.eyesRoi;
	}
	/** Gets {@link #faceBrightness} */
	public float getFaceBrightness()
	{
		return this.faceBrightness;
	}
	/** Gets {@link #faceMaskB} */
	public TransformedMaskFloat getFaceMaskB()
	{
		return this.faceMaskB;
	}
	/** Gets {@link #faceMaskSmooth} */
	public TransformedMaskFloat getFaceMaskSmooth()
	{
		return this.faceMaskSmooth;
	}
	/** Gets {@link #lashesMesh} */
	public ArrayList<Float> getLashesMesh()
	{
		// Returns the stored mutable list itself, so changing it alters this object's data.
		return this.lashesMesh;
	}
	/** Gets {@link #lipsMask} */
	public TransformedMaskFloat getLipsMask()
	{
		return this.lipsMask;
	}
	/** Gets {@link #lipsRoi} */
	public PixelRect getLipsRoi()
	{
		return this.lipsRoi;
	}
	/** Gets {@link #skinSegmentationMask} */
	public TransformedMaskFloat getSkinSegmentationMask()
	{
		return this.skinSegmentationMask;
	}
	/** Gets {@link #targetFiltered} */
	public TransformedMaskByte getTargetFiltered()
	{
		return this.targetFiltered;
	}
	/** Gets {@link #targetFinalMesh} */
	public ArrayList<Float> getTargetFinalMesh()
	{
		return this.targetFinalMesh;
	}
	/** Gets {@link #targetLats} */
	public ArrayList<Float> getTargetLats()
	{
		return this.targetLats;
	}
	/** Gets {@link #textureRoi} */
	public PixelRect getTextureRoi()
	{
		return this.textureRoi;
	}

	/** Overrides {@link Object#toString()} */
	@Override 
	public String toString() 
	{
		// Fields are printed in constructor order rather than declaration order; ArrayLists print
		// as [a, b, ...] and nested types through their own toString.
		final StringBuilder sb = new StringBuilder();
		sb.append("NeuroBeautyData{");
		sb.append("textureRoi").append("=").append(this.textureRoi);
		sb.append(",");
		sb.append("eyesRoi").append("=").append(this.eyesRoi);
		sb.append(",");
		sb.append("browsRoi").append("=").append(this.browsRoi);
		sb.append(",");
		sb.append("lipsRoi").append("=").append(this.lipsRoi);
		sb.append(",");
		sb.append("targetLats").append("=").append(this.targetLats);
		sb.append(",");
		sb.append("targetFiltered").append("=").append(this.targetFiltered);
		sb.append(",");
		sb.append("skinSegmentationMask").append("=").append(this.skinSegmentationMask);
		sb.append(",");
		sb.append("faceMaskB").append("=").append(this.faceMaskB);
		sb.append(",");
		sb.append("faceMaskSmooth").append("=").append(this.faceMaskSmooth);
		sb.append(",");
		sb.append("lipsMask").append("=").append(this.lipsMask);
		sb.append(",");
		sb.append("targetFinalMesh").append("=").append(this.targetFinalMesh);
		sb.append(",");
		sb.append("lashesMesh").append("=").append(this.lashesMesh);
		sb.append(",");
		sb.append("faceBrightness").append("=").append(this.faceBrightness);
		sb.append("}");
		return sb.toString();
	}
}
