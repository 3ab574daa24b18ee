/*
 * Class initializer that adds the adjustment tool panel class and its title resource to UiState.
 * It runs once, when the class is initialized, and files both entries under the same key.
 */
package app.ui.panels.adjustment;

import com.selrevel.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;

public final class AdjustmentPanelRegistration {

  // Registers the adjustment tool panel and its title
  static {
    UiState.addPanelData(new PanelData("imgly_tool_adjustment", AdjustmentToolPanel.class));
    UiState.addTitleData(new TitleData("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name));
  }
}
