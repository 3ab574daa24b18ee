/*
 * Registers accessors for the Rox focus operation and the focus UI layer in a shared
 * class-to-accessor map on class initialization.
 */
package app.focus.registry;

import app.pipette.FocusUILayerAccessor;
import app.video.composition.RoxFocusOperationAccessor;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.layer.FocusUILayer;
import ly.img.android.pesdk.backend.operator.rox.RoxFocusOperation;

public final class FocusRegistry {

  /**
   * The shared map itself, not a copy, so these entries reach its other readers.
   */
  public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap;

  static {
    accessors.size();
    accessors.put(RoxFocusOperation.class, RoxFocusOperationAccessor.class);
    accessors.put(FocusUILayer.class, FocusUILayerAccessor.class);
  }
}
