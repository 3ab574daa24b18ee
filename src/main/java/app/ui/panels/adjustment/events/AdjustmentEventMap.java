package app.ui.panels.adjustment.events;

import java.util.HashMap;

import app.ui.panels.menu.events.MenuEventMap;
import app.editor.tools.AdjustmentToolState;
import app.ui.tool.ToolEventMap;
import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;

public final class AdjustmentEventMap {

  /**
   * This is the same map object as $EventAccessorMap.accessorMap, so entries put here are shared by every
   * user.
   */
  public static final HashMap<Class<?>, Class<?>> eventAccessors = $EventAccessorMap.accessorMap;

  static {
    // Touch the other accessor maps so their static registrations run first
    eventAccessors.size();
    MenuEventMap.eventAccessors.size();
    ToolEventMap.accessorMap.size();

    // A HashMap put replaces any mapping for AdjustmentToolPanel that the maps touched above set
    // earlier.
    eventAccessors.put(AdjustmentToolPanel.class, AdjustmentToolState.class);
  }
}
