package app.ui.composition;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel;
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel;
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel;

/**
 * Runs once, on class load, and registers the video editor's composition tool under the id its
 * menu item names ("imgly_tool_composition", UiConfigMainMenu), and the trim panel of one clip
 * of the composition and the video library (its clips to add), with their titles.
 */
public final class CompositionPanelRegistry {
    static {
        UiState.addPanelData(new PanelData("imgly_tool_composition", VideoCompositionToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_composition", R.string.vesdk_video_composition_title_name));
        UiState.addPanelData(new PanelData("imgly_tool_composition_trim", VideoCompositionTrimToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_composition_trim", R.string.vesdk_video_trim_title_name));
        UiState.addPanelData(new PanelData("imgly_tool_video_library", VideoLibraryToolPanel.class));
        UiState.addTitleData(new TitleData("imgly_tool_video_library", R.string.vesdk_video_library_title_name));
    }
}
