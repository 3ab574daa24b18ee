/*
 * Registers accessor classes for the GL preview and Rox filter operations in a shared
 * class-to-accessor map when this class is initialized.
 */
package app.filter.registry;

import app.video.composition.RoxOperationAccessor;
import app.video.preview.GlFilterOperationAccessor;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxFilterOperation;

public final class FilterRegistry {

  /**
   * The shared map itself, not a copy, so these entries reach its other readers.
   */
  public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap;

  static {
    accessors.size();
    accessors.put(GlFilterOperation.class, GlFilterOperationAccessor.class);
    accessors.put(RoxFilterOperation.class, RoxOperationAccessor.class);
  }
}
