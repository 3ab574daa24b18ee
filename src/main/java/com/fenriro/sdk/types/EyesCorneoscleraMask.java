/*
 * Pairs left and right TransformedMaskByte corneosclera masks; EyesMask nests it beside the iris
 * and pupil pairs.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** Eye corneosclera data. */
@Keep
public final class EyesCorneoscleraMask {
    public final TransformedMaskByte left;
    public final TransformedMaskByte right;

    public EyesCorneoscleraMask(
            TransformedMaskByte left,
            TransformedMaskByte right) {
        // Both sides are assigned as passed, so a null side stays null and prints as null in
        // toString.
        this.left = left;
        this.right = right;
    }

    public TransformedMaskByte getLeft() {
        return left;
    }

    public TransformedMaskByte getRight() {
        return right;
    }

    @Override
    public String toString() {
        return "EyesCorneoscleraMask{" +
                "left=" + left +
                "," + "right=" + right +
        "}";
    }

}
