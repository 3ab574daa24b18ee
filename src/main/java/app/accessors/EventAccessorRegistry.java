package app.accessors;

import app.pipette.AnimationListener;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.layer.TextGlLayer;

/**
 * Holds no state of its own; loading the class adds one entry to the shared accessor map.
 */
public final class EventAccessorRegistry {
    public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap;

    static {
        // touching the shared map makes sure it is initialized before registering
        accessors.size();
        // A later put for the same key would replace this mapping.
        accessors.put(TextGlLayer.class, AnimationListener.class);
    }
}
