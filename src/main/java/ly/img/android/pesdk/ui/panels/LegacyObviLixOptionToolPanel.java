/*
 * Lets the user pick a design for the currently selected text design layer and offers a row of
 * quick actions for it. onAttached loads the design list from obviLixConfig, takes the current
 * layer from layerListSettings.selectedLayer and marks that layer's design in the list; refresh repeats this
 * when the layer changes. A tap on a design reaches ObviLixClickListener, which writes the
 * chosen ObviLix into the layer and saves local state. HistoryClickListener handles inversion,
 * two layer actions, undo, redo and a menu call. Both listeners look the layer up again at click
 * time through getObviLixLayerSettings instead of using the cached field.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.selrevel.R;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.ObviLix;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import app.ui.panels.layout.FilterListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateObviLix;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ObviLixInvertOption;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.DataSourceArrayList;

import app.audio.pcm.LayerTypeAnimatorListener;

public class LegacyObviLixOptionToolPanel extends AbstractToolPanel {

  public final LayerListSettings layerListSettings;
  public final UiConfigObviLix obviLixConfig;
  public DataSourceIdItemList<ObviLixItem> textDesigns;
  public HorizontalListView optionList;
  public FilterListAdapter optionAdapter;
  public final AssetConfig assetConfig;
  /**
   * Cached current layer, set only in onAttached and refresh and only when that layer is a text
   * design layer; otherwise it keeps its earlier value or stays null.
   */
  public ObviLixLayerSettings layerSettings;
  public DataSourceArrayList quickOptions;
  public HorizontalListView quickOptionList;
  public FilterListAdapter quickOptionAdapter;
  public final UiStateObviLix obviLixState;

  @Keep
  public LegacyObviLixOptionToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = getStateHandler().getStateModel(LayerListSettings.class);
    obviLixConfig = getStateHandler().getStateModel(UiConfigObviLix.class);
    assetConfig = getStateHandler().getStateModel(AssetConfig.class);
    obviLixState = getStateHandler().getStateModel(UiStateObviLix.class);
  }

  @Override
  public final void onAttached(Context context, View rootView) {
    super.onAttached(context, rootView);
    textDesigns = obviLixConfig.getObviLixList();

    optionList = rootView.findViewById(R.id.optionList);
    quickOptionList = rootView.findViewById(R.id.quickOptionList);

    // The design adapter is built before setSelection runs, because setSelection passes the found
    // item to it.
    optionAdapter = new FilterListAdapter();
    optionAdapter.setDataSource(textDesigns);
    optionAdapter.setOnItemClickListener(new ObviLixClickListener());


    AbsLayerSettings layerSettings = layerListSettings.selectedLayer;
    if (layerSettings instanceof ObviLixLayerSettings) {
      this.layerSettings = (ObviLixLayerSettings) layerSettings;
    }
    setSelection();

    if (quickOptionList != null) {
      quickOptions = obviLixConfig.getQuickOptions();


      quickOptionAdapter = new FilterListAdapter();
      quickOptionAdapter.setDataSource(quickOptions);
      quickOptionAdapter.setOnItemClickListener(new HistoryClickListener());
      quickOptionList.setAdapter(quickOptionAdapter);

      // Each invert option starts out holding the layer's current e1 value.
      for (OptionItem option : (DataSourceArrayList<OptionItem>) quickOptions) {
        if (option instanceof ObviLixInvertOption) {
          ((ObviLixInvertOption) option).g = this.layerSettings.isInverted();
        }
      }
    }

    if (optionList != null) {
      optionList.setAdapter(optionAdapter);
    }

  }

  @Override
  public final int onBeforeDetach(View rootView, boolean immediately) {
    // Before the base detach runs, the current text design layer, if there is one, gets m0(false,
    // true).
    ObviLixLayerSettings layerSettings = getObviLixLayerSettings();

    if (layerSettings != null) {
      layerSettings.setActive(false, true);
    }
    return super.onBeforeDetach(rootView, immediately);
  }

  /**
   * Reads layerListSettings.selectedLayer fresh on every call and returns null when it is not a text design
   * layer, so callers act on the layer selected at call time.
   */
  public final ObviLixLayerSettings getObviLixLayerSettings() {
    AbsLayerSettings layerSettings = layerListSettings.selectedLayer;
    if (layerSettings instanceof ObviLixLayerSettings) {
      return (ObviLixLayerSettings) layerSettings;
    } else {
      return null;
    }
  }

  @Override
  public final void onDetached() {

  }

  @Override
  public final void refresh() {
    // When the current layer is of another type, the cached layer and the list selection stay as
    // they were.
    AbsLayerSettings layerSettings = layerListSettings.selectedLayer;
    if (layerSettings instanceof ObviLixLayerSettings) {
      this.layerSettings = (ObviLixLayerSettings) layerSettings;
      setSelection();
    }
  }

  public final void setSelection() {
    if (layerSettings != null) {
      // The list is searched by id without version, so the stored design is matched whatever
      // version suffix it carries.
      // A layer the licence locks has no design; as in ObviLixLayoutToolPanel.setSelection, a null
      // along the way leaves the selection unchanged.
      ObviLix obviLix = layerSettings.getObviLix();
      ObviLixItem obviLixItem = obviLix == null ? null : textDesigns.findById(obviLix.id, false);
      if (obviLixItem != null) {
        optionAdapter.setSelectedItem(obviLixItem);
        optionList.ensureVisible(obviLixItem);
      }
    }
  }

  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_tool_text_design_option;
  }

  @Override
  public final Animator createExitAnimator(View rootView) {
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
  public final Animator createShowAnimator(View rootView) {
    AnimatorSet animatorSet = new AnimatorSet();

    // The exit animation moves the whole root, but this one fades and slides the two lists
    // separately, each by its own height.
    animatorSet.playTogether(
      ObjectAnimator.ofFloat(optionList, "alpha", 0f, 1f),
      ObjectAnimator.ofFloat(quickOptionList, "alpha", 0f, 1f),
      ObjectAnimator.ofFloat(optionList, "translationY", optionList.getHeight(), 0),
      ObjectAnimator.ofFloat(quickOptionList, "translationY", quickOptionList.getHeight(), 0)
    );

    animatorSet.addListener(new LayerTypeAnimatorListener(optionList, new View[]{quickOptionList}));

    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public final Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{
      LayerListSettings.class,
    };
  }

  /**
   * Only ids 3 and 4, which are undo and redo in HistoryClickListener, are recomputed: redo from
   * d0(1) and undo from g0(1). Every ToggleOption is still passed to the adapter's j.
   */
  public final void updateToggles(HistoryState stateHandler) {
    if (quickOptions != null) {
      for (OptionItem option : (DataSourceArrayList<OptionItem>) quickOptions) {
        if (option instanceof ToggleOption) {
          ToggleOption toggleOption = (ToggleOption) option;
          if (toggleOption.optionType == 4 || toggleOption.optionType == 3) {

            toggleOption.setEnabled2((toggleOption.optionType == 4 && stateHandler.canRedo(1))
              || (toggleOption.optionType == 3 && stateHandler
              .canUndo(1)));
          }
          quickOptionAdapter.updateItem(toggleOption);
        }
      }
    }
  }

  /**
   * Toggle id 1 gets b as the negation of k0 for the current layer; other toggles are passed to j
   * unchanged.
   */
  public final void updateLayerToggles() {
    if (quickOptions != null) {
      for (OptionItem option : (DataSourceArrayList<OptionItem>) quickOptions) {
        if (option instanceof ToggleOption) {
          ToggleOption toggleOption = (ToggleOption) option;
          if (toggleOption.optionType == 1) {
            toggleOption.setEnabled2(!layerListSettings.isTopLayer(layerListSettings.selectedLayer));
          }
          quickOptionAdapter.updateItem(toggleOption);
        }
      }
    }
  }

  public final class ObviLixClickListener implements FilterListAdapter.ColorClickListener<DataSourceInterface> {

    @Override
    public final void onItemClick(DataSourceInterface item) {
      // Resolves the tapped item to a ObviLix through the ObviLix assets in assetConfig;
      // nothing changes unless both the layer and the design exist.
      ObviLixItem design = (ObviLixItem) item;

      ObviLixLayerSettings layerSettings = getObviLixLayerSettings();
      ObviLix newValue = (ObviLix) design.findAsset(assetConfig.getConfigMap(ObviLix.class));

      if (layerSettings != null && newValue != null) {
        // The steps run in a fixed order: the id goes to obviLixState, the design is stored in
        // the layer, e is called with the CONFIG key, and i1 gets the current nano time. Only then
        // is local state saved, so the saved state holds all of these changes.
        obviLixState.setLastObviLixId(newValue.id);
        layerSettings.setObviLix(newValue);
        layerSettings.setSeed(System.nanoTime());
        saveLocalState();
      }
    }
  }

  public final class HistoryClickListener implements FilterListAdapter.ColorClickListener<DataSourceInterface> {

    @Override
    public final void onItemClick(DataSourceInterface item) {
      OptionItem option = (OptionItem) item;
      switch (option.optionType) {
        case 0:
          // Flips the layer's e1 through g1, then copies the new value into the option and passes
          // it to j so the toggle matches the layer.
          ObviLixInvertOption toggleOption = (ObviLixInvertOption) option;
          ObviLixLayerSettings invertLayerSettings = getObviLixLayerSettings();
          if (invertLayerSettings != null) {
            invertLayerSettings.setInverted(!invertLayerSettings.isInverted());
            toggleOption.g = invertLayerSettings.isInverted();
            quickOptionAdapter.updateItem(toggleOption);
          }

          break;
        case 1:
          ObviLixLayerSettings obviLixLayerSettings = getObviLixLayerSettings();
          if (obviLixLayerSettings != null) {
            // Cases 1 and 2 act on the layer fetched at click time and do nothing without one;
            // case 1 saves local state after b0, while case 2 saves end state after q0.
            layerListSettings.bringToFront(obviLixLayerSettings);
            saveLocalState();
          }
          break;
        case 2:
          ObviLixLayerSettings obviLixLayerSettings2 = getObviLixLayerSettings();
          if (obviLixLayerSettings2 != null) {
            layerListSettings.removeLayer(obviLixLayerSettings2);
            saveEndState();
          }
          break;

        case 3:
          undoLocalState();
          break;
        case 4:
          redoLocalState();
          break;

        case 5:
          getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_text_design");
          break;
      }
    }
  }
}
