package app.ui.audio;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel;
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel;

/**
 * Runs once, on class load, and registers the video editor's audio overlay tool under the id its
 * menu item names ("imgly_tool_audio_overlay_options", UiConfigMainMenu), with its title, and the
 * audio gallery ("imgly_tool_audio_gallery") that the overlay tool pushes while no track is set.
 */
public final class AudioPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_audio_overlay_options", AudioOverlayOptionsToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_audio_overlay_options", R.string.vesdk_audio_composition_title_name));
        UiState.addPanelData(new PanelData("imgly_tool_audio_gallery", AudioGalleryToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_audio_gallery", R.string.vesdk_audio_composition_title_name));
    }
}
