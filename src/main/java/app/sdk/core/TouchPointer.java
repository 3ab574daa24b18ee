package app.sdk.core;

/**
 * One pointer of a touch event, as handed to gesture tracking.
 */
public final class TouchPointer {
    public float x;
    public float y;
}
