package app.event.map;

import app.pipette.StickerRenderer;
import app.pipette.StickerRendererAccessor;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;

/**
 * accessors is the same map object as $EventAccessorMap.accessorMap, so put registers the entry in that
 * shared map once, when this class is initialized.
 */
public final class EventRegistry { public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap; static { accessors.size(); accessors.put(StickerRenderer.class, StickerRendererAccessor.class); }}
