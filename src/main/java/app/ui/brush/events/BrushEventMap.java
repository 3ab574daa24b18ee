package app.ui.brush.events;

import app.brush.registry.BrushRegistry;
import app.editor.tools.BrushToolState;
import app.ui.tool.ToolEventMap;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;

public final class BrushEventMap {

    /**
     * This is the same instance as $EventAccessorMap.accessorMap, so every event map writes into one shared
     * map.
     */
    public static final HashMap<Class<?>, Class<?>> accessorMap = $EventAccessorMap.accessorMap;

    static {
        // Reading the other maps forces their static registrations to run first.
        ToolEventMap.accessorMap.size();
        accessorMap.size();
        BrushRegistry.accessors.size();

        // The reads above run the other initializers first, so this entry replaces any earlier one
        // for BrushToolPanel.
        accessorMap.put(BrushToolPanel.class, BrushToolState.class);
    }
}
