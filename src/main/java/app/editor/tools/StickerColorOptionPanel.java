/*
 * Base for sticker color option panels. It reads the layer list and sticker UI config once from
 * the state handler, gives the color option base the sticker color list, and names
 * LayerListSettings for history. While attached, layerSettings holds the selected layer if it is
 * an image sticker, so subclasses read it between onAttached and onDetached.
 */
package app.editor.tools;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public abstract class StickerColorOptionPanel extends ColorOptionToolPanel {
    public final LayerListSettings layerListSettings;
    public final UiConfigSticker stickerConfig;
    public ImageStickerLayerSettings layerSettings;

    public StickerColorOptionPanel(StateHandler stateHandler) {
        super(stateHandler);
        // Both state models are resolved once, at construction.
        layerListSettings = (LayerListSettings) stateHandler.getStateModel(LayerListSettings.class);
        stickerConfig = (UiConfigSticker) stateHandler.getStateModel(UiConfigSticker.class);
    }

    @Override
    public Class<? extends Settings<?>>[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public int getHistoryLevel() {
        return -2;
    }

    @Override
    public ArrayList<ColorItem> getColorList() {
        UiConfigSticker stickerConfig = this.stickerConfig;
        // Returns the config's sticker color list, cast to the ArrayList type the base method
        // declares.
        return (DataSourceArrayList) stickerConfig.getStickerColorList();
    }

    @Override
    public void onAttached(Context context, View view) {
        super.onAttached(context, view);
        AbsLayerSettings selectedLayer = layerListSettings.selectedLayer;
        // Null when no layer is selected or the selected layer is not an
        // ImageStickerLayerSettings, so subclasses must check before use.
        layerSettings = selectedLayer instanceof ImageStickerLayerSettings ? (ImageStickerLayerSettings) selectedLayer : null;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Cleared after the base detaches, so a later attach never sees the previous selection.
        layerSettings = null;
    }
}
