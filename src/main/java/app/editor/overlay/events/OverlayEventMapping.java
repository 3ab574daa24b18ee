package app.editor.overlay.events;

import app.event.registry.LayerEventRegistry;
import app.theme.viewholder.OverlayViewHolderAccessor;
import app.ui.tool.ToolEventMap;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;

/**
 * Adds the overlay view-holder entry to the shared accessor map once, at class initialisation.
 */
public final class OverlayEventMapping {

    /**
     * This is the same map object as $EventAccessorMap.accessorMap, not a copy, so the put below is seen by
     * every reader of it.
     */
    public static final HashMap<Class<?>, Class<?>> viewHolderClassMap = $EventAccessorMap.accessorMap;

    static {
        // Touching the other maps forces their classes to initialise and register their entries first
        ToolEventMap.accessorMap.size();
        LayerEventRegistry.accessors.size();
        viewHolderClassMap.size();
        viewHolderClassMap.put(OverlayViewHolder.class, OverlayViewHolderAccessor.class);
    }
}
