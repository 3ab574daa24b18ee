/*
 * Slider modes, each with a fixed min and max: NONE 0 to 0, WIDTH 0.05 to 0.3, OPACITY 0 to 1.
 */
package ly.img.android.pesdk.ui.model.constants;

public enum FrameOptionsSeekBarMode {
    NONE(0.0f, 0.0f),
    WIDTH(0.05f, 0.3f),
    OPACITY(0.0f, 1.0f);
    
    public final float maxValue;
    public final float minValue;

    private FrameOptionsSeekBarMode(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
