/*
 * Lets the user pick a design for the currently selected text design layer and offers a row of
 * quick actions for it. onAttached loads the design list from obviLixConfig, takes the current
 * layer from layerListSettings.r and marks that layer's design in the list; refresh repeats this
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
import ly.img.android.pesdk.ui.adapter.c;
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

import unnamed.AnimatorEndListener;

public class LegacyObviLixOptionToolPanel extends AbstractToolPanel {

  public final LayerListSettings layerListSettings;
  public final UiConfigObviLix obviLixConfig;
  public DataSourceIdItemList<ObviLixItem> textDesigns;
  public HorizontalListView optionList;
  public c optionAdapter;
  public final AssetConfig assetConfig;
  /**
   * Cached current layer, set only in onAttached and refresh and only when that layer is a text
   * design layer; otherwise it keeps its earlier value or stays null.
   */
  public ObviLixLayerSettings layerSettings;
  public DataSourceArrayList quickOptions;
  public HorizontalListView quickOptionList;
  public c quickOptionAdapter;
  public final UiStateObviLix obviLixState;

  @Keep
  public LegacyObviLixOptionToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = getStateHandler().k(LayerListSettings.class);
    obviLixConfig = getStateHandler().k(UiConfigObviLix.class);
    assetConfig = getStateHandler().k(AssetConfig.class);
    obviLixState = getStateHandler().k(UiStateObviLix.class);
  }

  @Override
  public final void onAttached(Context context, View rootView) {
    super.onAttached(context, rootView);
    textDesigns = obviLixConfig.Z();

    optionList = rootView.findViewById(R.id.optionList);
    quickOptionList = rootView.findViewById(R.id.quickOptionList);

    // The design adapter is built before setSelection runs, because setSelection passes the found
    // item to it.
    optionAdapter = new c();
    optionAdapter.l(textDesigns);
    optionAdapter.c_3 = new ObviLixClickListener();


    AbsLayerSettings layerSettings = layerListSettings.r;
    if (layerSettings instanceof ObviLixLayerSettings) {
      this.layerSettings = (ObviLixLayerSettings) layerSettings;
    }
    setSelection();

    if (quickOptionList != null) {
      quickOptions = (DataSourceArrayList) obviLixConfig.r.g(obviLixConfig, UiConfigObviLix.x[0]);


      quickOptionAdapter = new c();
      quickOptionAdapter.l(quickOptions);
      quickOptionAdapter.c_3 = new HistoryClickListener();
      quickOptionList.setAdapter(quickOptionAdapter);

      // Each invert option starts out holding the layer's current e1 value.
      for (OptionItem option : (DataSourceArrayList<OptionItem>) quickOptions) {
        if (option instanceof ObviLixInvertOption) {
          ((ObviLixInvertOption) option).d = this.layerSettings.e1();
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
      layerSettings.m0(false, true);
    }
    return super.onBeforeDetach(rootView, immediately);
  }

  /**
   * Reads layerListSettings.r fresh on every call and returns null when it is not a text design
   * layer, so callers act on the layer selected at call time.
   */
  public final ObviLixLayerSettings getObviLixLayerSettings() {
    AbsLayerSettings layerSettings = layerListSettings.r;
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
    AbsLayerSettings layerSettings = layerListSettings.r;
    if (layerSettings instanceof ObviLixLayerSettings) {
      this.layerSettings = (ObviLixLayerSettings) layerSettings;
      setSelection();
    }
  }

  public final void setSelection() {
    if (layerSettings != null) {
      // The list is searched by id without version, so the stored design is matched whatever
      // version suffix it carries.
      String id = layerSettings.c1().getIdWithoutVersion();
      ObviLixItem obviLixItem = textDesigns.B0(id, false);
      optionAdapter.o(obviLixItem);
      optionList.d(obviLixItem);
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
    animatorSet.addListener(new AnimatorEndListener(rootView));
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

    animatorSet.addListener(new AnimatorEndListener(optionList, new View[]{quickOptionList}));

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
          if (toggleOption.a == 4 || toggleOption.a == 3) {

            toggleOption.b = (toggleOption.a == 4 && stateHandler.d0(1))
              || (toggleOption.a == 3 && stateHandler
              .g0(1));
          }
          quickOptionAdapter.j(toggleOption);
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
          if (toggleOption.a == 1) {
            toggleOption.b = !layerListSettings.k0(layerListSettings.r);
          }
          quickOptionAdapter.j(toggleOption);
        }
      }
    }
  }

  public final class ObviLixClickListener implements c.g {

    @Override
    public final void onItemClick(DataSourceInterface item) {
      // Resolves the tapped item to a ObviLix through the ObviLix assets in assetConfig;
      // nothing changes unless both the layer and the design exist.
      ObviLixItem design = (ObviLixItem) item;

      ObviLixLayerSettings layerSettings = getObviLixLayerSettings();
      ObviLix newValue = (ObviLix) design.e(assetConfig.d0(ObviLix.class));

      if (layerSettings != null && newValue != null) {
        // The steps run in a fixed order: the id goes to obviLixState, the design is stored in
        // the layer, e is called with the CONFIG key, and i1 gets the current nano time. Only then
        // is local state saved, so the saved state holds all of these changes.
        obviLixState.g = newValue.getId();
        layerSettings.Z.h(layerSettings, ObviLixLayerSettings.u0[3], newValue);
        layerSettings.e("ObviLixLayerSettings.CONFIG", false);
        layerSettings.i1(System.nanoTime());
        saveLocalState();
      }
    }
  }

  public final class HistoryClickListener implements c.g {

    @Override
    public final void onItemClick(DataSourceInterface item) {
      OptionItem option = (OptionItem) item;
      switch (option.a) {
        case 0:
          // Flips the layer's e1 through g1, then copies the new value into the option and passes
          // it to j so the toggle matches the layer.
          ObviLixInvertOption toggleOption = (ObviLixInvertOption) option;
          layerSettings.g1(!layerSettings.e1());
          toggleOption.d = layerSettings.e1();
          quickOptionAdapter.j(toggleOption);

          break;
        case 1:
          ObviLixLayerSettings obviLixLayerSettings = getObviLixLayerSettings();
          if (obviLixLayerSettings != null) {
            // Cases 1 and 2 act on the layer fetched at click time and do nothing without one;
            // case 1 saves local state after b0, while case 2 saves end state after q0.
            layerListSettings.b0(obviLixLayerSettings);
            saveLocalState();
          }
          break;
        case 2:
          ObviLixLayerSettings obviLixLayerSettings2 = getObviLixLayerSettings();
          if (obviLixLayerSettings2 != null) {
            layerListSettings.q0(obviLixLayerSettings2);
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
          getStateHandler().k(UiStateMenu.class).W("imgly_tool_text_design");
          break;
      }
    }
  }
}
