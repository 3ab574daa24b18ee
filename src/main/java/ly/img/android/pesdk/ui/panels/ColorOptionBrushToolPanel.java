/*
 * Connects the shared color panel to the brush: the colors come from the brush UI config, and a
 * chosen color is written straight into BrushSettings.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

public class ColorOptionBrushToolPanel extends ColorOptionToolPanel {
  public BrushSettings brushSettings;
  public UiConfigBrush uiConfig;

  @Keep
  public ColorOptionBrushToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    brushSettings = stateHandler.getStateModel(BrushSettings.class);
    uiConfig = stateHandler.getStateModel(UiConfigBrush.class);
  }

  @Override
  public ArrayList<ColorItem> getColorList() {
    return uiConfig.getColorList();
  }

  @Override
  public void setColor(int currentColor) {
    brushSettings.setBrushColorValue(currentColor);
  }

  @Override
  public int getColor() {
    // Reads through getBrushColorOrDefault, so the panel starts from the same color the brush
    // panel's color option shows.
    return brushSettings.getBrushColorOrDefault();
  }

  @Override
  public int getHistoryLevel() {
    return -1;
  }
}
