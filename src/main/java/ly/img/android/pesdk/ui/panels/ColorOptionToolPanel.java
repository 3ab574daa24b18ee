/*
 * Shows a row of color items with a sliding color picker and ties them to the color pipette state.
 * Subclasses supply the colors and receive the chosen one. A tap goes through onItemClick, which
 * applies the color at once and points the picker at it. It turns the pipette on only for a
 * pipette item while the picker is closed, and tapping the selected item again slides the picker
 * in or out. On leaving, the last color is applied again unless back was pressed, and the pipette
 * is turned off either way.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;
import app.audio.pcm.LayerTypeAnimatorListener;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.colorpicker.ColorPickerView;

@Keep
public abstract class ColorOptionToolPanel extends AbstractToolPanel implements FilterListAdapter.ColorClickListener<ColorItem>, ColorPickerView.OnColorPickerSelectionListener {

  private static final int LAYOUT = R.layout.imgly_panel_tool_color;
  private final ColorPipetteState colorPipetteState;
  private ColorPickerView colorPicker;
  private HorizontalListView listView;
  private FilterListAdapter listAdapter;

  /**
   * The item tapped last. It is null until a tap, or until setSelection finds a match.
   */
  private ColorItem currentColorConfig = null;
  /**
   * Flipped by toggleColorPicker, and read by onItemClick to decide whether the pipette may run.
   */
  private boolean colorPickerIsVisible = false;

  // the current active color
  private int currentColor = 0;

  @Keep
  public ColorOptionToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    colorPipetteState = getStateHandler().getStateModel(ColorPipetteState.class);
  }

  public abstract ArrayList<ColorItem> getColorList();

  public abstract void setColor(int color);

  public abstract int getColor();

  @Override
  public int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  public void onAttached(@NonNull Context context, @NonNull View rootView) {
    super.onAttached(context, rootView);

    // Read before the list is built, because setSelection matches the items against it.
    currentColor = getColor();
    listView = (HorizontalListView) rootView.findViewById(R.id.optionList);
    colorPicker = (ColorPickerView) rootView.findViewById(R.id.colorPicker);
    if (colorPicker != null) {
      // The picker starts hidden and shifted down by its own height, ready for toggleColorPicker
      // to slide it up.
      colorPicker.setTranslationY(colorPicker.getHeight());
      colorPicker.setVisibility(View.GONE);

      colorPicker.setListener(this);
    }

    if (listView != null) {
      listAdapter = new FilterListAdapter();
      ArrayList<ColorItem> items = getColorList();
      listAdapter.setDataSource(items);
      listAdapter.setOnItemClickListener(this);

      listView.setAdapter(listAdapter);

      setSelection();
    }
  }

  private void toggleColorPicker() {
    // Opening the picker pauses the pipette when a pipette item is selected and slides the picker
    // up. Closing resumes the pipette for such an item and slides the picker down. Visibility is
    // set before the animation starts, and the closing branch sets GONE only when its animation
    // ends.
    colorPickerIsVisible = !colorPickerIsVisible;

    AnimatorSet animatorSet = new AnimatorSet();

    if (colorPickerIsVisible) {
      if (currentColorConfig instanceof ColorPipetteItem) {
        colorPipetteState.setActive(false, true);
      }

      animatorSet.playTogether(
          ObjectAnimator.ofFloat(colorPicker, "translationY", colorPicker.getTranslationY(), 0)
      );
    } else {
      if (currentColorConfig instanceof ColorPipetteItem) {
        colorPipetteState.setActive(true, true);
      }

      animatorSet.playTogether(
          ObjectAnimator.ofFloat(colorPicker, "translationY", colorPicker.getTranslationY(), colorPicker.getHeight())
      );
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          colorPicker.setVisibility(View.GONE);
        }
      });
    }
    colorPicker.setVisibility(View.VISIBLE);
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  @Override
  public void onDetached() {
  }

  @Override
  public int onBeforeDetach(@NonNull View rootView, boolean isBackPressed) {
    if (!isBackPressed) {
      // Apply the last selected color
      setColor(currentColor);
    }

    // Runs whether or not back was pressed, so the pipette is off once the panel leaves.
    colorPipetteState.setActive(false, true);

    return super.onBeforeDetach(rootView, isBackPressed);
  }

  @Override
  public void onItemClick(ColorItem colorConfig) {
    // Only a second tap on the item already chosen toggles the picker. The color below is applied
    // in either case.
    if (colorConfig.equals(currentColorConfig)) {
      toggleColorPicker();
    }

    currentColorConfig = colorConfig;
    // The tapped color goes to the settings right away, not only on detach.
    currentColor = colorConfig.getColor().getColor();
    setColor(currentColor);
    colorPicker.setSelectedColor(currentColor);
    listView.scrollToEntity(colorConfig, false, true);

    if (colorConfig instanceof ColorPipetteItem && !colorPickerIsVisible) {
      ColorPipetteItem colorPipetteItem = (ColorPipetteItem) colorConfig;
      float x = colorPipetteItem.pickX;
      float y = colorPipetteItem.pickY;
      // A coordinate of 0 or below counts as no stored pick position. When there is one, the
      // pipette is moved to it and a sample is marked as pending.
      final boolean hasPickPosition = x > 0 && y > 0;
      if (hasPickPosition) {
        colorPipetteState.setPickPosition(x, y);
        colorPipetteState.pendingSample.set(true);
      }

      colorPipetteState.setActive(true, true);
    } else {
      // Any other item, or a pipette tap while the picker is open, turns the pipette off.
      colorPipetteState.setActive(false, true);
    }
  }

  @Override
  public void onColorPickerSelection(int selectedColor) {
    // Colors from the picker skip the list, so currentColorConfig keeps the last tapped item.
    setColor(selectedColor);
    currentColor = selectedColor;
  }

  public void setPipetteColor() {
    // Does nothing unless the pipette is selected. It sends pickedColor to the settings but keeps
    // lastColor as the color to apply on detach.
    if (colorPipetteState.isSelected()) {
      setColor(colorPipetteState.pickedColor);
      currentColor = colorPipetteState.lastColor;
    }
  }

  private void setSelection() {
    boolean match = false;
    // Selects the first non-pipette item whose color equals currentColor and scrolls to it. A
    // pipette is never preselected, and with no match the selection is cleared. Example: if a
    // pipette and a list color both equal currentColor, the list color is selected.
    for (ColorItem it : getColorList()) {
      boolean equals = it.getColor().getColor() == currentColor;

      if (equals && !(it instanceof ColorPipetteItem)) {
        currentColorConfig = it;
        listAdapter.setSelectedItem(it);
        listView.scrollToEntity(it, false, true);
        match = true;
        break;
      }
    }
    if (!match) {
      listAdapter.setSelectedItem(null);
    }
  }

  @Override
  public Animator createExitAnimator(@NonNull View rootView) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Slides the panel down by the list's height while it fades. createShowAnimator reverses this,
    // and both run for 300 ms.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(rootView, "translationY", 0, listView.getHeight())
    );
    animatorSet.addListener(new LayerTypeAnimatorListener(rootView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public Animator createShowAnimator(@NonNull View rootView) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(rootView, "translationY", listView.getHeight(), 0)
    );
    animatorSet.addListener(new LayerTypeAnimatorListener(rootView));
    animatorSet.setDuration(300);
    return animatorSet;
  }
}
