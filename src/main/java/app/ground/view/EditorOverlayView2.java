/*
 * Routes editor state events to a GroundView target, which arrives as an Object and is cast on
 * every call. Each handler reacts in one or more ways: it requests a render, copies in the
 * background colour or canvas transformation, recomputes layer sizes, refits the zoom, invalidates
 * the view, or toggles attachment. The three name arrays tell the base collection which events to
 * deliver synchronously and which on the main thread. When a target is added, add() replays every
 * state already listed in initStates, so the new view catches up without waiting for the next
 * event.
 */
package app.ground.view;

import kotlin.jvm.internal.Intrinsics;

import app.lazy.list.pool.Transformation2;
import app.state.events.AbstractStateCollection;

import java.util.Objects;

import ly.img.android.events.$EventCall_EditorShowState_PAUSE;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_EditorShowState_RESUME;
import ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID;
import ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class EditorOverlayView2 extends AbstractStateCollection implements $EventCall_EditorShowState_UI_OVERLAY_INVALID.MainThread, $EventCall_EditorShowState_TRANSFORMATION.MainThread, $EventCall_EditorShowState_STAGE_OVERLAP.MainThread, $EventCall_EditorShowState_TRANSFORMATION.Synchrony, $EventCall_LayerListSettings_LAYER_LIST.Synchrony, $EventCall_LayerListSettings_PREVIEW_DIRTY.Synchrony, $EventCall_EditorShowState_RESUME.Synchrony, $EventCall_LayerListSettings_BACKGROUND_COLOR.Synchrony, $EventCall_EditorShowState_PREVIEW_DIRTY.Synchrony, $EventCall_EditorShowState_PAUSE.Synchrony, $EventCall_TransformSettings_CROP_RECT_TRANSLATE.Synchrony {

  /**
   * Each name here pairs with a $callEvent_ method below. EditorShowState.TRANSFORMATION appears
   * in both this list and the main-thread list, so that event triggers both of its handlers.
   */
  public static final String[] synchronyEventNames = {"EditorShowState.TRANSFORMATION", "LayerListSettings.LAYER_LIST", "LayerListSettings.PREVIEW_DIRTY", "EditorShowState.RESUME", "LayerListSettings.BACKGROUND_COLOR", "EditorShowState.PREVIEW_DIRTY", "EditorShowState.PAUSE", "TransformSettings.CROP_RECT_TRANSLATE"};

  /**
   * Handlers for these names are the $callMainThreadEvent_ methods; they change view state such as
   * invalidation, transformation and zoom fit.
   */
  public static final String[] mainThreadEventNames = {"EditorShowState.UI_OVERLAY_INVALID", "EditorShowState.TRANSFORMATION", "EditorShowState.STAGE_OVERLAP"};

  /**
   * The worker-thread list is empty, so no event runs on a worker thread.
   */
  public static final String[] workerThreadEventNames = new String[0];

  /**
   * PAUSE detaches the view only when flag is false; when flag is true the call does nothing.
   */
  @Override
  public void $callEvent_EditorShowState_PAUSE(Object target, boolean flag) {
    GroundView groundView = (GroundView) target;
    if (!flag) {
      groundView.setAttached(false);
    }
  }

  /**
   * When flag is false, RESUME reattaches the view and, unlike every other handler here, passes
   * true to requestRender.
   */
  @Override
  public void $callEvent_EditorShowState_RESUME(Object target, boolean flag) {
    GroundView groundView = (GroundView) target;
    if (!flag) {
      groundView.setAttached(true);
      groundView.requestRender(true);
    }
  }

  @Override
  public void $callEvent_LayerListSettings_PREVIEW_DIRTY(Object target, boolean flag) {
    ((GroundView) target).requestRender(false);
  }

  @Override
  public void $callEvent_LayerListSettings_LAYER_LIST(Object target, boolean flag) {
    GroundView groundView = (GroundView) target;
    // Layer sizes are updated before the render request, so the queued render sees the new layer
    // list.
    groundView.updateLayerSizes();
    groundView.requestRender(false);
  }

  @Override
  public void $callMainThreadEvent_EditorShowState_STAGE_OVERLAP(Object target, boolean flag) {
    ((GroundView) target).fitIfZoomedOut();
  }

  @Override
  public void $callEvent_EditorShowState_PREVIEW_DIRTY(Object target, boolean flag) {
    ((GroundView) target).requestRender(false);
  }

  /**
   * Registers the view, then checks each state name already present in initStates. For each one
   * found, it applies the same update the matching event handler would, and handlers meant for the
   * main thread are posted through ThreadUtils. The method is synchronized, so two adds cannot
   * interleave their replays.
   */
  @Override
  public synchronized void add(Object target) {
    final GroundView groundView = (GroundView) target;
    super.add(groundView);
    if (this.initStates.contains("EditorShowState.UI_OVERLAY_INVALID")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          groundView.invalidate();
        }
      });
    }
    if (this.initStates.contains("LayerListSettings.BACKGROUND_COLOR")) {
      LayerListSettings layerListSettings = (LayerListSettings) getStateModel(LayerListSettings.class);
      // The background colour is applied inline on the calling thread. The view gets the settings'
      // own float array by reference, so later changes to that array are visible to the view.
      Objects.requireNonNull(groundView);
      Intrinsics.checkNotNullParameter(layerListSettings, "layerListSettings");
      float[] backgroundColor = layerListSettings.backgroundColor;
      Intrinsics.checkNotNullExpressionValue(backgroundColor, "layerListSettings.backgroundColor");
      groundView.backgroundColor = backgroundColor;
      groundView.requestRender(false);
    }
    if (this.initStates.contains("EditorShowState.TRANSFORMATION")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          final GroundView view = groundView;
          EditorShowState showState = (EditorShowState) EditorOverlayView2.this.getStateModel(EditorShowState.class);
          Objects.requireNonNull(view);
          Intrinsics.checkNotNullParameter(showState, "showState");
          // The transformation obtained from the show state is handed back through recycle2 only
          // after set() has taken it into the UI-safe transformation. Keep set() before the
          // recycle.
          Transformation2 transformation = showState.obtainCanvasTransformation();
          view.getUiSafeTransformation().set(transformation);
          transformation.recycle2();
          view.requestRender(false);
        }
      });
    }
    // This replay only updates sizes. The render request for LAYER_LIST comes from the combined
    // check below, so it is issued once for all matching states.
    if (this.initStates.contains("LayerListSettings.LAYER_LIST")) {
      groundView.updateLayerSizes();
    }
    if (this.initStates.contains("EditorShowState.STAGE_OVERLAP")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          groundView.fitIfZoomedOut();
        }
      });
    }
    // Issues one render request if any render-relevant state was present. Several matching states
    // still produce a single request.
    if (this.initStates.contains("EditorShowState.TRANSFORMATION") || this.initStates.contains("EditorShowState.PREVIEW_DIRTY") || this.initStates.contains("LayerListSettings.LAYER_LIST") || this.initStates.contains("LayerListSettings.PREVIEW_DIRTY") || this.initStates.contains("TransformSettings.CROP_RECT_TRANSLATE")) {
      groundView.requestRender(false);
    }
  }

  @Override
  public void $callEvent_TransformSettings_CROP_RECT_TRANSLATE(Object target, boolean flag) {
    ((GroundView) target).requestRender(false);
  }

  @Override
  public void $callEvent_EditorShowState_TRANSFORMATION(Object target, boolean flag) {
    ((GroundView) target).requestRender(false);
  }

  @Override
  public void $callMainThreadEvent_EditorShowState_UI_OVERLAY_INVALID(Object target, boolean flag) {
    ((GroundView) target).invalidate();
  }

  @Override
  public void $callEvent_LayerListSettings_BACKGROUND_COLOR(Object target, boolean flag) {
    GroundView groundView = (GroundView) target;
    LayerListSettings layerListSettings = (LayerListSettings) getStateModel(LayerListSettings.class);
    Intrinsics.checkNotNullParameter(layerListSettings, "layerListSettings");
    float[] backgroundColor = layerListSettings.backgroundColor;
    Intrinsics.checkNotNullExpressionValue(backgroundColor, "layerListSettings.backgroundColor");
    groundView.backgroundColor = backgroundColor;
    groundView.requestRender(false);
  }

  /**
   * Works like the TRANSFORMATION replay in add(), but runs directly because the event is already
   * delivered on the main thread.
   */
  @Override
  public void $callMainThreadEvent_EditorShowState_TRANSFORMATION(Object target, boolean flag) {
    GroundView groundView = (GroundView) target;
    EditorShowState showState = (EditorShowState) getStateModel(EditorShowState.class);
    Intrinsics.checkNotNullParameter(showState, "showState");
    Transformation2 transformation = showState.obtainCanvasTransformation();
    groundView.getUiSafeTransformation().set(transformation);
    transformation.recycle2();
    groundView.requestRender(false);
  }

  /**
   * These three getters return the shared static arrays themselves, so a caller that changes one
   * changes it for every instance.
   */
  @Override
  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  @Override
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  @Override
  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }
}
