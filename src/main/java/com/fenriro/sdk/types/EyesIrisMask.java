/*
 * Pairs left and right TransformedMaskByte iris masks, fixed at construction; EyesMask holds one
 * of these as its iris field.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** Eye iris data */
@Keep
public final class EyesIrisMask {
    public final TransformedMaskByte left;
    public final TransformedMaskByte right;

    public EyesIrisMask(
            TransformedMaskByte left,
            TransformedMaskByte right) {
        // Stored by reference with no null or size check on either side.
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
        return "EyesIrisMask{" +
                "left=" + left +
                "," + "right=" + right +
        "}";
    }

}
