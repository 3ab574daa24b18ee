/*
 * Holds one set of facial action units: three rotation floats and a list of unit values, all
 * assigned once in the constructor; ActionUnitsData groups these in its faces list.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

/** facial action units data */
@Keep
public final class ActionUnits {
    public final float rotX;
    public final float rotY;
    public final float rotZ;
    public final ArrayList<Float> units;

    public ActionUnits(
            float rotX,
            float rotY,
            float rotZ,
            ArrayList<Float> units) {
        this.rotX = rotX;
        this.rotY = rotY;
        this.rotZ = rotZ;
        // Only the units list is a reference, so it is the one field whose contents can still
        // change after construction.
        this.units = units;
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public float getRotZ() {
        return rotZ;
    }

    public ArrayList<Float> getUnits() {
        return units;
    }

    @Override
    public String toString() {
        return "ActionUnits{" +
                "rotX=" + rotX +
                "," + "rotY=" + rotY +
                "," + "rotZ=" + rotZ +
                "," + "units=" + units +
        "}";
    }

}
