package app.ui.panels.menu.events;

import java.util.HashMap;

import app.events.accessor.EventAccessorRegistry;
import app.editor.tools.MenuToolEventHandler;
import app.ui.tool.ToolEventMap;
import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.activity.EditorActivity;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ui.editor.tasks.EditorStateEventHandler;

public final class MenuEventMap {

  /**
   * This is a reference to the shared $EventAccessorMap.accessorMap, not a copy, so entries added here apply
   * everywhere it is read.
   */
  public static final HashMap<Class<?>, Class<?>> eventAccessors = $EventAccessorMap.accessorMap;

  static {
    // Touch the other accessor maps so their static registrations run first
    eventAccessors.size();
    EventAccessorRegistry.accessors.size();
    ToolEventMap.accessorMap.size();

    // These puts run after the other maps have initialized, so they replace any earlier mappings
    // for EditorActivity or MenuToolPanel.
    eventAccessors.put(EditorActivity.class, EditorStateEventHandler.class);
    eventAccessors.put(MenuToolPanel.class, MenuToolEventHandler.class);
  }
}
