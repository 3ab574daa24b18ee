/*
 * Aliases the shared event accessor map; its static initializer also reads
 * FilterRegistry.accessors, so that class is initialized whenever this one is.
 */
package app.attrs.cache;

import app.filter.registry.FilterRegistry;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;

public final class EventClassCache {
    public static final HashMap<Class<?>, Class<?>> classMap;

    static {
        classMap = $EventAccessorMap.accessorMap;
        FilterRegistry.accessors.size();
        classMap.size();
    }
}
