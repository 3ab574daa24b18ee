/*
 * Wraps a list of ActionUnits objects; FrameData accepts it through addActionUnitsData and returns
 * it from getActionUnits.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ActionUnitsData {
    public final ArrayList<ActionUnits> faces;

    public ActionUnitsData(
            ArrayList<ActionUnits> faces) {
        // Stored by reference; null is kept as given.
        this.faces = faces;
    }

    public ArrayList<ActionUnits> getFaces() {
        return faces;
    }

    @Override
    public String toString() {
        return "ActionUnitsData{" +
                "faces=" + faces +
        "}";
    }

}
