package app.obvilix.accessors;

import app.pipette.StickerAccessor;
import app.pipette.StickerRenderer2;
import app.accessors.EventAccessorRegistry;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;

public final class ObviLixAccessorRegistry {
    /**
     * Same map object as EventAccessorRegistry.accessors, so puts here are seen through either
     * field.
     */
    public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap;

    static {
        accessors.size();
        // makes the base registry put its accessors into the shared map first
        EventAccessorRegistry.accessors.size();
        accessors.put(StickerRenderer2.class, StickerAccessor.class);
    }
}
