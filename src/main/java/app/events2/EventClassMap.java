/*
 * Aliases the shared event accessor map and adds a PaintGlLayer to PaintLayerRenderer entry to it;
 * the map is not copied, so every user of the accessor map sees that entry.
 */
package app.events2;

import app.pipette.PaintLayerRenderer;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.layer.PaintGlLayer;

public final class EventClassMap {
    public static final HashMap<Class<?>, Class<?>> classMap;

    static {
        classMap = $EventAccessorMap.accessorMap;
        classMap.size();
        classMap.put(PaintGlLayer.class, PaintLayerRenderer.class);
    }
}
