/*
 * Class initializer that registers the main menu tool panel and its editor title with UiState
 * under the key imgly_tool_mainmenu, once at class initialization.
 */
package app.ui.panels.menu;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

public final class MenuPanelRegistration {

  static {
    UiState.addPanelData(new PanelData("imgly_tool_mainmenu", MenuToolPanel.class));
    UiState.addTitleData(new TitleData("imgly_tool_mainmenu", R.string.pesdk_editor_title_name));
  }
}
