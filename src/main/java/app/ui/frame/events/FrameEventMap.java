package app.ui.frame.events;

import app.editor.tools.FrameToolState;
import app.editor.tools.TransformAspectState;
import app.ui.panels.menu.events.MenuEventMap;
import app.ui.tool.ToolEventMap;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

public final class FrameEventMap {

    /**
     * This is the same instance as $EventAccessorMap.accessorMap, so its entries are shared with every other
     * event map.
     */
    public static final HashMap<Class<?>, Class<?>> accessorMap = $EventAccessorMap.accessorMap;

    static {
        // Reading the other maps forces their static registrations to run first.
        MenuEventMap.eventAccessors.size();
        ToolEventMap.accessorMap.size();
        accessorMap.size();

        // These are put after the three forced initializers above. Each one replaces any earlier
        // mapping for the same panel class.
        accessorMap.put(FrameOptionToolPanel.class, FrameToolState.class);

        accessorMap.put(FrameToolPanel.class, TransformAspectState.class);
    }
}
