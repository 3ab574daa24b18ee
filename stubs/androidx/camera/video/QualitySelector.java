// Stand-in for CameraX's QualitySelector (androidx.camera is not served): the qualities a recorder tries, in order.
package androidx.camera.video;

import java.util.ArrayList;
import java.util.List;

public final class QualitySelector {

    private final List<Quality> qualities;
    private final FallbackStrategy fallback;

    private QualitySelector(List<Quality> qualities, FallbackStrategy fallback) {
        this.qualities = new ArrayList<>(qualities);
        this.fallback = fallback;
    }

    public static QualitySelector fromOrderedList(List<Quality> qualities, FallbackStrategy fallback) {
        return new QualitySelector(qualities, fallback);
    }

    public List<Quality> getQualities() {
        return qualities;
    }
}
