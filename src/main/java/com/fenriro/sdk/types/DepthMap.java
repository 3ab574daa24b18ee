/*
 * Carries raw depth bytes plus their width and height; FrameData accepts it in addDepthMap.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** depth map data */
@Keep
public final class DepthMap {
    public final byte[] depthData;
    public final int depthMapWidth;
    public final int depthMapHeight;

    public DepthMap(
            byte[] depthData,
            int depthMapWidth,
            int depthMapHeight) {
        // No check ties the array length to width times height; the three values are stored as
        // passed.
        this.depthData = depthData;
        this.depthMapWidth = depthMapWidth;
        this.depthMapHeight = depthMapHeight;
    }

    public byte[] getDepthData() {
        return depthData;
    }

    public int getDepthMapHeight() {
        return depthMapHeight;
    }

    public int getDepthMapWidth() {
        return depthMapWidth;
    }

    @Override
    public String toString() {
        // A byte array in string concatenation prints its type and identity hash, not its
        // contents.
        return "DepthMap{" +
                "depthData=" + depthData +
                "," + "depthMapWidth=" + depthMapWidth +
                "," + "depthMapHeight=" + depthMapHeight +
        "}";
    }

}
