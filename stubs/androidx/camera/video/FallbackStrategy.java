// Stand-in for CameraX's FallbackStrategy (androidx.camera is not served): which quality to take when the wanted one is missing.
package androidx.camera.video;

public final class FallbackStrategy {

    private final Quality quality;
    private final boolean lowerFirst;

    private FallbackStrategy(Quality quality, boolean lowerFirst) {
        this.quality = quality;
        this.lowerFirst = lowerFirst;
    }

    public static FallbackStrategy lowerQualityOrHigherThan(Quality quality) {
        return new FallbackStrategy(quality, true);
    }

    public static FallbackStrategy lowerQualityThan(Quality quality) {
        return new FallbackStrategy(quality, true);
    }

    public static FallbackStrategy higherQualityOrLowerThan(Quality quality) {
        return new FallbackStrategy(quality, false);
    }
}
