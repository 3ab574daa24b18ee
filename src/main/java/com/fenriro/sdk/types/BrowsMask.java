/*
 * Pairs a left and a right TransformedMaskByte for the brows; FrameData.getBrows returns it.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

@Keep
public final class BrowsMask {
    public final TransformedMaskByte left;
    public final TransformedMaskByte right;

    public BrowsMask(
            TransformedMaskByte left,
            TransformedMaskByte right) {
        // Both sides are stored as given, with no check, so either may be null if the caller
        // passes null.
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
        return "BrowsMask{" +
                "left=" + left +
                "," + "right=" + right +
        "}";
    }

}
