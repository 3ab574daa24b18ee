/*
 * Bundles face data that FrameData.addExternalFaceData receives in a list along with a
 * FaceDataSource value: eight lists holding vertices, model, view and projection matrices,
 * landmarks, a boolean landmark mask, brow landmarks and latents. Every field is a final reference
 * set once in the constructor, and each getter returns that same reference.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ExternalFaceData {
    public final ArrayList<Float> vertices;
    public final ArrayList<Float> modelMat;
    public final ArrayList<Float> viewMat;
    public final ArrayList<Float> projMat;
    public final ArrayList<Float> landmarks;
    /**
     * landmarksMask is the only list of Boolean values; its length or order relative to the
     * landmarks list is not checked here.
     */
    public final ArrayList<Boolean> landmarksMask;
    public final ArrayList<Float> landmarksBrows;
    public final ArrayList<Float> latents;

    public ExternalFaceData(
            ArrayList<Float> vertices,
            ArrayList<Float> modelMat,
            ArrayList<Float> viewMat,
            ArrayList<Float> projMat,
            ArrayList<Float> landmarks,
            ArrayList<Boolean> landmarksMask,
            ArrayList<Float> landmarksBrows,
            ArrayList<Float> latents) {
        // All eight lists are stored by reference without copying, so a caller that keeps editing
        // them after construction changes what this object reports.
        this.vertices = vertices;
        this.modelMat = modelMat;
        this.viewMat = viewMat;
        this.projMat = projMat;
        this.landmarks = landmarks;
        this.landmarksMask = landmarksMask;
        this.landmarksBrows = landmarksBrows;
        this.latents = latents;
    }

    public ArrayList<Float> getLandmarks() {
        return landmarks;
    }

    public ArrayList<Float> getLandmarksBrows() {
        return landmarksBrows;
    }

    public ArrayList<Boolean> getLandmarksMask() {
        return landmarksMask;
    }

    public ArrayList<Float> getLatents() {
        return latents;
    }

    public ArrayList<Float> getModelMat() {
        return modelMat;
    }

    public ArrayList<Float> getProjMat() {
        return projMat;
    }

    public ArrayList<Float> getVertices() {
        return vertices;
    }

    public ArrayList<Float> getViewMat() {
        return viewMat;
    }

    @Override
    public String toString() {
        return "ExternalFaceData{" +
                "vertices=" + vertices +
                "," + "modelMat=" + modelMat +
                "," + "viewMat=" + viewMat +
                "," + "projMat=" + projMat +
                "," + "landmarks=" + landmarks +
                "," + "landmarksMask=" + landmarksMask +
                "," + "landmarksBrows=" + landmarksBrows +
                "," + "latents=" + latents +
        "}";
    }

}
