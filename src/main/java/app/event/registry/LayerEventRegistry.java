package app.event.registry;

import app.pipette.OverlayLayerAccessor;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;

/**
 * accessors is the same map object as $EventAccessorMap.accessorMap, so put registers the entry in that
 * shared map once, when this class is initialized.
 */
public final class LayerEventRegistry { public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap; static { accessors.size(); accessors.put(OverlayGlLayer.class, OverlayLayerAccessor.class); }}
