/*
 * A static block puts twelve entries, each keyed by an SDK UI or state class, into the shared map.
 * The registration runs when ToolEventMap is first initialized. Other event maps trigger it by
 * reading ToolEventMap.accessorMap before making their own puts. Because all maps write into one
 * HashMap, a later put for the same key from any of them replaces the earlier value.
 */
package app.ui.tool;

import app.editor.layer.menu.LayerListMenuState;
import app.editor.layer.menu.ToolStackMenuState;
import app.editor.tools.ColorPipetteState2;
import app.ui.toolmenu.AcceptButtonController;
import app.ui.toolmenu.CancelButtonController;
import app.ui.toolmenu.CancelTextButton;
import app.ui.toolmenu.CancelTextButtonController;
import app.ui.toolmenu.RevertButtonController;
import app.ui.toolmenu.RevertTextButton;
import app.ui.viewholder.ColorViewHolderAccessor;
import app.widgets.EditorProgressHandler;
import app.widgets.ProgressViewHandler;
import app.widgets.TitleBarMenuHandler;
import app.widgets.ToolStackHandler;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import ly.img.android.pesdk.ui.widgets.EditorRootView;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;
import ly.img.android.pesdk.ui.widgets.ProgressView;
import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

/**
 * Maps SDK UI classes to the app classes that handle their events. Entries go into the shared
 * $EventAccessorMap.accessorMap.
 */
public final class ToolEventMap {

    /**
     * Holds a reference to the shared map, not a copy, so a read or write here is seen by every
     * event map.
     */
    public static final HashMap<Class<?>, Class<?>> accessorMap = $EventAccessorMap.accessorMap;

    static {
        accessorMap.size();

        accessorMap.put(UiState.class, ToolStackMenuState.class);

        accessorMap.put(CancelButton.class, CancelButtonController.class);

        accessorMap.put(ColorOptionToolPanel.class, ColorPipetteState2.class);

        accessorMap.put(RevertTextButton.class, RevertButtonController.class);

        accessorMap.put(ProgressView.class, ProgressViewHandler.class);

        accessorMap.put(EditorRootView.class, EditorProgressHandler.class);

        accessorMap.put(UiStateMenu.class, LayerListMenuState.class);

        accessorMap.put(CancelTextButton.class, CancelTextButtonController.class);

        accessorMap.put(ImgLyTitleBar.class, TitleBarMenuHandler.class);

        accessorMap.put(ColorViewHolder.class, ColorViewHolderAccessor.class);

        accessorMap.put(AcceptButton.class, AcceptButtonController.class);

        accessorMap.put(ToolContainer.class, ToolStackHandler.class);
    }
}
