package com.fenriro.sdk.types;

/**
 * One touch point handed to an effect: its position and the pointer id.
 */
public final class Touch {
    public final float x;
    public final float y;
    public final long id;

    public Touch(float x, float y, long id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }
}
