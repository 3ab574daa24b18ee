/*
 * Builds the brush tool panel. It has a slider that edits brush size or hardness, a list of brush
 * options, a quick-option row for undo, redo, layer order and clearing, and a popup that previews
 * the brush. Taps in both lists reach onItemClick, which sets mode and calls animateModeSwitch to
 * set up the slider and show or hide it. Slider moves come back through onProgressChanged, which
 * writes to BrushSettings and refreshes the preview. Each refresh schedules a timer dispatch that
 * reaches onDispatch and fades the popup out. The constructor makes sure BrushSettings has a brush
 * color before onAttached builds the views.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;
import app.editor.tools.BrushPanelReveal;
import app.editor.tools.BrushHideAnimListener;
import app.audio.pcm.DelayedEnumDispatcher;
import app.audio.pcm.LayerTypeAnimatorListener;
import editor.core.base.kit.ui.anim.VisibilityListener;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.BrushColorOption;
import ly.img.android.pesdk.ui.panels.item.BrushOption;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.BrushToolPreviewView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.ThreadUtils;

public class BrushToolPanel extends AbstractToolPanel
    implements FilterListAdapter.ColorClickListener, SeekSlider.OnSeekBarChangeListener,
               DelayedEnumDispatcher.EnumListener<BrushToolPanel.TIMER> {

  public SeekSlider                slider;
  public HorizontalListView        optionList;
  public ArrayList<BrushOption>    brushOptions;
  public RecyclerView              quickOptionList;
  public ArrayList<OptionItem>     optionItems;
  public FilterListAdapter         optionListAdapter;
  public FilterListAdapter         quickOptionAdapter;
  public BrushToolPreviewView      brushPreviewView;
  public View                      brushPreviewPopup;
  /**
   * Picks the setting the slider edits. In NONE the slider is hidden and onProgressChanged ignores
   * its moves.
   */
  public MODE                      mode = MODE.NONE;
  public UiConfigBrush             uiConfig;
  public BrushSettings             brushSettings;
  /**
   * Created in onAttached with this panel as its only callback, so its dispatches arrive in
   * onDispatch.
   */
  public DelayedEnumDispatcher<TIMER> previewTimer;
  public EditorShowState           showState;
  public LayerListSettings         layerSettings;

  @Keep
  public BrushToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    uiConfig = stateHandler.getStateModel(UiConfigBrush.class);
    showState = stateHandler.getStateModel(EditorShowState.class);
    layerSettings = getStateHandler().getStateModel(LayerListSettings.class);
    brushSettings = stateHandler.getStateModel(BrushSettings.class);

    // A color is resolved only when none is set, in this order: the config default, then the first
    // list item that is not a pipette, then -1. Example: a list of [pipette, red, blue] with no
    // default gives red, which is also written back as the config default. A list holding only
    // pipettes, or a first color without an asset, leaves -1. An empty list with no default
    // throws.
    if (brushSettings.getBrushColorValue() == null) {
      int defaultColor;
      if (uiConfig.getDefaultBrushColor() == null) {
        if (uiConfig.getColorList().size() <= 0) {
          throw new RuntimeException("The UiConfigBrush.colorList is empty, please provide at minimum one item or set UiConfigBrush.setDefaultBrushColor(String id)");
        }
        // Fall back to the first color of the list that is not a pipette
        ColorItem firstColor = null;
        for (ColorItem item : uiConfig.getColorList()) {
          if (!(item instanceof ColorPipetteItem)) {
            firstColor = item;
            break;
          }
        }
        if (firstColor != null) {
          ColorAsset colorAsset = firstColor.getColor();
          if (colorAsset != null) {
            defaultColor = colorAsset.getColor();
            uiConfig.setDefaultBrushColor(defaultColor);
          } else {
            defaultColor = -1;
          }
        } else {
          defaultColor = -1;
        }
      } else {
        defaultColor = uiConfig.getDefaultBrushColor();
      }
      brushSettings.setBrushColorValue(defaultColor);
    }
  }

  @Override
  public Class<? extends Settings>[] getHistorySettings() {
    return new Class[] {BrushSettings.class};
  }

  @Override
  public int getLayoutResource() {
    return R.layout.imgly_panel_tool_brush;
  }

  @Override
  public void onDetached() {
  }

  @Override
  public void refresh() {
    super.refresh();
  }

  @Override
  public void onAttached(@NonNull Context context, @NonNull View rootView) {
    super.onAttached(context, rootView);
    // Paired with the setActive(false, true) call in onBeforeDetach. Keep the two in step.
    brushSettings.setActive(true, true);
    // Any of these views may be absent from the layout, and each setup block below skips a view it
    // cannot find.
    slider = rootView.findViewById(R.id.seekBar);
    optionList = rootView.findViewById(R.id.optionList);
    brushPreviewPopup = rootView.findViewById(R.id.brushPreviewPopup);
    quickOptionList = rootView.findViewById(R.id.quickOptionList);
    brushPreviewView = rootView.findViewById(R.id.brushToolPreview);

    previewTimer = new DelayedEnumDispatcher<>(TIMER.BRUSH_PREVIEW_POPUP);
    previewTimer.callbacks.add(this);

    if (brushPreviewPopup != null) {
      brushPreviewPopup.setVisibility(View.GONE);
    }

    // The slider starts invisible at 100 on a 0 to 100 range. animateModeSwitch replaces the
    // range, steps and value once a mode is chosen.
    if (slider != null) {
      slider.setAlpha(0);
      slider.setMin(0f);
      slider.setMax(100f);
      slider.setValue(100);
      slider.setOnSeekBarChangeListener(this);
      slider.post(new BrushPanelReveal(this));
    }

    // Looks up the quick option row a second time, casts it to HorizontalListView and overwrites
    // the value set above.
    if ((quickOptionList = (HorizontalListView) rootView.findViewById(R.id.quickOptionList)) != null) {
      quickOptionAdapter = new FilterListAdapter();
      // Each item's optionType is what onItemClick switches on. updateToggleOptions and
      // updateLayerToggle later change these same objects.
      optionItems = uiConfig.getQuickOptionList();
      quickOptionAdapter.setDataSource(optionItems);
      quickOptionAdapter.setOnItemClickListener(this);
      quickOptionList.setAdapter(quickOptionAdapter);
    }

    // Both adapters use this panel as their click listener, so a tap in either list ends up in
    // onItemClick.
    if (optionList != null) {
      brushOptions = uiConfig.getOptionList();
      optionListAdapter = new FilterListAdapter();
      optionListAdapter.setDataSource(brushOptions);
      optionListAdapter.setOnItemClickListener(this);
      optionList.setAdapter(optionListAdapter);
    }

    // Copies the current brush color into the color entry of brushOptions, so it relies on that
    // list having been set just above.
    updateBrushColorOptions();
  }

  @Override
  public int onBeforeDetach(@NonNull View rootView, boolean isBackPressed) {
    brushSettings.setActive(false, true);
    return super.onBeforeDetach(rootView, isBackPressed);
  }

  @Override
  public Animator createExitAnimator(@NonNull View rootView) {
    // Fades the whole panel out while sliding it down by the option list's height over 300 ms.
    // createShowAnimator plays the reverse.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(rootView, "translationY", 0, optionList.getHeight())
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
        ObjectAnimator.ofFloat(rootView, "translationY", optionList.getHeight(), 0)
    );
    animatorSet.addListener(new LayerTypeAnimatorListener(rootView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public void onProgressChanged(SeekSlider seek, float value) {
    // Only SIZE and HARDNESS write a value. In NONE the method returns before updateBrushPreview,
    // so no popup appears.
    switch (mode) {
      case SIZE:
        brushSettings.setBrushSize(value);
        break;
      case HARDNESS:
        brushSettings.setBrushHardness(value);
        break;
      default:
        return;
    }
    updateBrushPreview();
  }

  @Override
  public void onStopTrackingTouch(SeekSlider seek, float value) {
  }

  @Override
  public void onItemClick(DataSourceInterface item) {
    // The item's optionType picks the action. For size and hardness, tapping the mode that is
    // already active calls resetMode, which runs its own animation. The method then returns so
    // animateModeSwitch does not run a second time.
    switch (((OptionItem) item).optionType) {
      case 1: // size
        if (mode == MODE.SIZE) {
          resetMode();
          return;
        } else {
          mode = MODE.SIZE;
        }
        break;
      case 5: // hardness
        if (mode == MODE.HARDNESS) {
          resetMode();
          return;
        } else {
          mode = MODE.HARDNESS;
        }

        break;
      case 4: // color
        // Opens the color tool and clears the mode, so the animateModeSwitch at the end hides the
        // slider.
        getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_brush_color");
        mode = MODE.NONE;
        break;
      case 2: // redo
        // Undo and redo leave mode as it is, so the closing animateModeSwitch keeps the slider in
        // its current state.
        redoLocalState();
        break;
      case 3: // undo
        undoLocalState();
        break;
      case 6: // bring to front
        // resetMode hides the slider first. The layer move is then saved as a local history step.
        resetMode();
        layerSettings.bringToFront(brushSettings);
        saveLocalState();
        break;
      case 7: { // clear painting
        // The chunk list is cleared while its lock is held, and listeners are told only after the
        // lock is released. The empty painting is then saved as a history step.
        Painting painting = brushSettings.getPainting();
        painting.chunks.lock.lock();
        try {
          painting.chunks.clear();
        } finally {
          painting.chunks.lock.unlock();
        }
        Painting.PaintingListeners.notifyPaintingChanged(painting.listeners, painting);
        saveLocalState();
        break;
      }
    }
    animateModeSwitch();
  }

  /**
   * Enables redo when source has one redo step and undo when it has one undo step. Every
   * ToggleOption in the row is handed back to the adapter, even ones this method leaves unchanged.
   */
  public void updateToggleOptions(HistoryState source) {
    if (optionItems != null) {
      for (OptionItem item : optionItems) {
        if (item instanceof ToggleOption) {
          ToggleOption toggleOption = (ToggleOption) item;

          if (toggleOption.optionType == 2 || toggleOption.optionType == 3) {
            toggleOption.setEnabled2((toggleOption.optionType == 2 && source.canRedo(1))
                || (toggleOption.optionType == 3 && source.canUndo(1)));
          }

          quickOptionAdapter.updateItem(toggleOption);
        }
      }
    }
  }

  /**
   * The id 6 toggle is enabled while the selected layer is not the top layer.
   */
  public void updateLayerToggle() {
    // As in updateToggleOptions, every ToggleOption is refreshed in the adapter, not only the one
    // with id 6.
    if (optionItems != null) {
      for (OptionItem item : optionItems) {
        if (item instanceof ToggleOption) {
          ToggleOption toggleOption = (ToggleOption) item;

          if (toggleOption.optionType == 6) {
            toggleOption.setEnabled2(!layerSettings.isTopLayer(layerSettings.selectedLayer));
          }

          quickOptionAdapter.updateItem(toggleOption);
        }
      }
    }
  }

  public void hidePreviewPopup() {
    // Acts only while the popup is visible. The fade starts from the current alpha, so a popup
    // still fading in fades out from where it is.
    if (brushPreviewPopup.getVisibility() == View.VISIBLE) {
      AnimatorSet hidingAnimator = new AnimatorSet();
      hidingAnimator.playTogether(
          ObjectAnimator.ofFloat(brushPreviewPopup, "alpha", brushPreviewPopup.getAlpha(), 0f));
      hidingAnimator.addListener(new LayerTypeAnimatorListener(brushPreviewPopup));
      hidingAnimator.addListener(new BrushHideAnimListener(this));
      hidingAnimator.setDuration(300);
      hidingAnimator.start();
    }
  }

  public void updateBrushPreview() {
    // Scales the brush size by the image rect's shorter side times the view scale, divided by the
    // preview view's minSide. Example: a 1000 by 800 rect, scale 1.5 and minSide 800 give 800 *
    // 1.5 / 800 = 1.5, so a size of 20 draws at 30.
    final Rect rect = showState.getImageRect();
    double scale = Math.min(rect.width(), rect.height()) * showState.getScale() / brushPreviewView.getRelativeContext().minSide;

    final float previewSize = (float) (brushSettings.getBrushSize() * scale);
    brushPreviewView.setSize(previewSize);
    brushPreviewView.setHardness(brushSettings.getBrushHardness());
    brushPreviewView.updatePreview();
    brushPreviewView.postInvalidate();

    // The fade-in starts only from GONE. A popup that is already showing just takes the new size.
    if (brushPreviewPopup.getVisibility() == View.GONE) {
      brushPreviewPopup.setVisibility(View.VISIBLE);
      brushPreviewPopup.setAlpha(0f);

      AnimatorSet showingAnimator = new AnimatorSet();

      showingAnimator.playTogether(
          ObjectAnimator.ofFloat(brushPreviewPopup, "alpha", 0f, 1f)
      );
      showingAnimator.addListener(new LayerTypeAnimatorListener(brushPreviewPopup));
      showingAnimator.setDuration(300);
      showingAnimator.start();
    }

    // Asks for BRUSH_PREVIEW_POPUP after 1000 ms. That dispatch reaches onDispatch, which hides
    // the popup.
    previewTimer.dispatchDelayed(1000);
  }

  @Override
  public void onDispatch(TIMER action) {
    // The timer dispatches from its own thread; the popup animates on the main thread.
    ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
      @Override
      public void run() {
        hidePreviewPopup();
      }
    });
  }

  public void updateBrushColorOptions() {
    for (BrushOption item : brushOptions) {
      // Only entries with the color type that are also BrushColorOption instances get the brush
      // color, read through getBrushColorOrDefault.
      if (item.optionType == 4 && item instanceof BrushColorOption) {
        int color = brushSettings.getBrushColorOrDefault();
        ((BrushColorOption) item).color = color;
        optionListAdapter.updateItem(item);
      }
    }
  }

  /**
   * Chooses the slider settings from mode, then animates the slider and the quick option row in or
   * out together over 300 ms. The starting values of the locals apply only in NONE, where the
   * slider hides and they go unused.
   */
  public void animateModeSwitch() {
    AnimatorSet animatorSet = new AnimatorSet();
    boolean showSlider = false;
    int newSeekSliderSteps = 0;
    float minSeekValue = 0;
    float maxSeekValue = 1.0f;
    float newSliderProgress = 0;

    switch (mode) {
      case NONE:
        break;
      case HARDNESS:
        showSlider = true;
        // Hardness uses 255 steps and a lower bound of at least 0.01, even when the config minimum
        // is lower.
        newSeekSliderSteps = 255;
        minSeekValue = Math.max(uiConfig.getBrushHardnessMin(), 0.01f);
        maxSeekValue = uiConfig.getBrushHardnessMax();
        newSliderProgress = brushSettings.getBrushHardness();
        break;
      case SIZE:
        showSlider = true;
        // Size uses 120 steps and a lower bound of at least one over the image rect's shorter
        // side. For an 800 pixel side that is 0.00125, unless the config minimum is larger.
        newSeekSliderSteps = 120;
        final Rect imageRect = getStateHandler().getStateModel(EditorShowState.class).getImageRect();
        minSeekValue = Math.max(uiConfig.getBrushSizeMin(),
            1 / (float) Math.min(imageRect.width(), imageRect.height()));
        maxSeekValue = uiConfig.getBrushSizeMax();
        newSliderProgress = brushSettings.getBrushSize();
        break;
    }

    int startY = -1;

    if (showSlider) {
      // Keeps the handle's percentage position while the range changes, so it does not jump before
      // the value animation moves it to the stored setting.
      float oldPercent = slider.getPercentageProgress();
      slider.setSteps(newSeekSliderSteps);
      slider.setMin(minSeekValue);
      slider.setMax(maxSeekValue);
      slider.setPercentageProgress(oldPercent);

      animatorSet.playTogether(
          ObjectAnimator.ofFloat(slider, "value", slider.getValue(), newSliderProgress),
          ObjectAnimator.ofFloat(slider, "alpha", slider.getAlpha(), 1f),
          ObjectAnimator.ofFloat(slider, "translationY", slider.getTranslationY(), 0),
          ObjectAnimator.ofFloat(quickOptionList, "translationY", slider.getTranslationY(), 0)
      );
      int[] pos = new int[2];
      slider.getLocationOnScreen(pos);
      // The slider's resting top on screen, with its current translation removed. It stays -1 when
      // the slider hides, and either value is passed to updateStageOverlapping.
      startY = (int) (pos[1] - slider.getTranslationY());
    } else {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(slider, "alpha", slider.getAlpha(), 0f),
          ObjectAnimator.ofFloat(slider, "translationY", slider.getTranslationY(), slider.getHeight()),

          ObjectAnimator.ofFloat(quickOptionList, "translationY", slider.getTranslationY(), slider.getHeight())
      );
    }
    updateStageOverlapping(startY);

    animatorSet.addListener(new VisibilityListener(slider));
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  public void resetMode() {
    // Clears the highlighted brush option before hiding the slider, so the list shows no mode that
    // is no longer active.
    optionListAdapter.setSelectedItem(null);
    mode = MODE.NONE;
    animateModeSwitch();
  }

  public enum TIMER {
    BRUSH_PREVIEW_POPUP
  }

  public enum MODE {
    NONE, SIZE, HARDNESS
  }
}
