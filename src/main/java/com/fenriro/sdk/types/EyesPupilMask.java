/*
 * Pairs left and right TransformedMaskByte pupil masks; EyesMask keeps it in its pupil field.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** Eye pupil data */
@Keep
public final class EyesPupilMask {
    public final TransformedMaskByte left;
    public final TransformedMaskByte right;

    public EyesPupilMask(
            TransformedMaskByte left,
            TransformedMaskByte right) {
        // The two masks are stored by reference and, since both fields are final, never replaced
        // after construction.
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
        return "EyesPupilMask{" +
                "left=" + left +
                "," + "right=" + right +
        "}";
    }

}
