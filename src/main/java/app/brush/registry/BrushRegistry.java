package app.brush.registry;

import app.events2.EventClassMap;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;

/**
 * The brush module's accessor registry: the same map object as $EventAccessorMap.accessorMap.
 * Loading it loads the brush layer's entry (EventClassMap: PaintGlLayer to PaintLayerRenderer), so
 * the brush tool's event map (BrushEventMap) finds the layer's accessor in place.
 */
public final class BrushRegistry {
    public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap;

    static {
        accessors.size();
        EventClassMap.classMap.size();
    }
}
