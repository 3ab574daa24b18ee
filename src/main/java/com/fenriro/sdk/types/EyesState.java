/*
 * Holds two booleans for the left and right eye open state; FrameData.getEyesState returns it.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** Eyes open state. */
@Keep
public final class EyesState {
    public final boolean isOpenLeft;
    public final boolean isOpenRight;

    public EyesState(
            boolean isOpenLeft,
            boolean isOpenRight) {
        this.isOpenLeft = isOpenLeft;
        this.isOpenRight = isOpenRight;
    }

    /**
     * Primitive fields, so unlike the mask types nothing here can be null and the values cannot
     * change after construction.
     */
    public boolean getIsOpenLeft() {
        return isOpenLeft;
    }

    public boolean getIsOpenRight() {
        return isOpenRight;
    }

    @Override
    public String toString() {
        return "EyesState{" +
                "isOpenLeft=" + isOpenLeft +
                "," + "isOpenRight=" + isOpenRight +
        "}";
    }

}
