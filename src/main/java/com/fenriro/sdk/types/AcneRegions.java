/*
 * Carries acne regions as a list of PixelRect values together with a float list, basisTransform,
 * both fixed at construction and exposed through final public fields and matching getters.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/** Acne regions of a face with their basis transform */
@Keep
public final class AcneRegions {
    public final ArrayList<PixelRect> regions;
    public final ArrayList<Float> basisTransform;

    public AcneRegions(
            ArrayList<PixelRect> regions,
            ArrayList<Float> basisTransform) {
        // The lists are stored by reference, not copied, so edits the caller makes to them stay
        // visible here.
        this.regions = regions;
        this.basisTransform = basisTransform;
    }

    public ArrayList<Float> getBasisTransform() {
        return basisTransform;
    }

    public ArrayList<PixelRect> getRegions() {
        return regions;
    }

    @Override
    public String toString() {
        return "AcneRegions{" +
                "regions=" + regions +
                "," + "basisTransform=" + basisTransform +
        "}";
    }

}
