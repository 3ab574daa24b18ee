/*
 * Holds two float lists named modelViewM and projectionM, set once in the constructor; FaceData
 * reads and writes it through getCameraPosition and setCameraPosition.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/** Camera position matrices */
@Keep
public final class CameraPosition {
    public final ArrayList<Float> modelViewM;
    public final ArrayList<Float> projectionM;

    public CameraPosition(
            ArrayList<Float> modelViewM,
            ArrayList<Float> projectionM) {
        // The lists are kept by reference, so their length and contents are whatever the caller
        // built; nothing here checks them.
        this.modelViewM = modelViewM;
        this.projectionM = projectionM;
    }

    public ArrayList<Float> getModelViewM() {
        return modelViewM;
    }

    public ArrayList<Float> getProjectionM() {
        return projectionM;
    }

    @Override
    public String toString() {
        return "CameraPosition{" +
                "modelViewM=" + modelViewM +
                "," + "projectionM=" + projectionM +
        "}";
    }

}
