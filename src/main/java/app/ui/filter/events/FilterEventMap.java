package app.ui.filter.events;

import app.filter.registry.FilterRegistry;
import app.ui.tool.ToolEventMap;
import app.ui.viewholder.ImageFilterViewHolderAccessor;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;

public final class FilterEventMap {

    /**
     * This is the same instance as $EventAccessorMap.accessorMap, shared with every other event map.
     */
    public static final HashMap<Class<?>, Class<?>> accessorMap = $EventAccessorMap.accessorMap;

    static {
        // Reading the other maps forces their static registrations to run first.
        ToolEventMap.accessorMap.size();
        FilterRegistry.accessors.size();
        accessorMap.size();

        // It is put after the forced initializers above, so it replaces any earlier mapping for
        // ImageFilterViewHolder.
        accessorMap.put(ImageFilterViewHolder.class, ImageFilterViewHolderAccessor.class);
    }
}
