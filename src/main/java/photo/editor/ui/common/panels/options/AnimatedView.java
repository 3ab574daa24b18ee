package photo.editor.ui.common.panels.options;

import android.content.Context;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel;

/**
 * A colour option panel of the text tool, tied to the selected text layer (the text and the
 * background colour tools). currentTextLayerSettings is set only between onAttached and
 * onDetached, and is null when the selected layer is no text layer.
 */
public abstract class AnimatedView extends ColorOptionToolPanel {
    public final LayerListSettings layerListSettings;
    public final UiConfigText textConfig;
    public final UiStateText uiStateText;
    public TextLayerSettings currentTextLayerSettings;

    public AnimatedView(StateHandler stateHandler) {
        super(stateHandler);
        layerListSettings = stateHandler.getStateModel(LayerListSettings.class);
        textConfig = stateHandler.getStateModel(UiConfigText.class);
        uiStateText = stateHandler.getStateModel(UiStateText.class);
    }

    @Override
    public Class<? extends Settings<?>>[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public void onAttached(Context context, View view) {
        super.onAttached(context, view);
        AbsLayerSettings selectedLayer = layerListSettings.selectedLayer;
        currentTextLayerSettings = selectedLayer instanceof TextLayerSettings ? (TextLayerSettings) selectedLayer : null;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        currentTextLayerSettings = null;
    }
}
