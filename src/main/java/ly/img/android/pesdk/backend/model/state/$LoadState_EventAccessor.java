package ly.img.android.pesdk.backend.model.state;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_IS_READY;

/**
 * Event accessor that hands the editor's IS_READY to its {@link LoadState}: the shown editor starts loading
 * its source (onEditorShown). A state added after the event has already run is told at once.
 *
 * @see ly.img.android.events.$EventCall_EditorShowState_IS_READY.Synchrony
 */
@Deprecated
public class $LoadState_EventAccessor extends AbstractStateCollection implements
  $EventCall_EditorShowState_IS_READY.Synchrony<LoadState>
{
  private final static String[] synchronyEventNames = new String[]{"EditorShowState.IS_READY"};
  private final static String[] mainThreadEventNames = new String[]{};
  private final static String[] workerThreadEventNames = new String[]{};

  @Override
  public synchronized void add(final Object stateObject) {
    LoadState loadState = (LoadState) stateObject;
    super.add(loadState);
    if (initStates.contains("EditorShowState.IS_READY")) {
      loadState.onEditorShown(getStateModel(EditorShowState.class));
    }
  }

  @Override
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  @Override
  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  @Override
  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }

  @Override
  public void $callEvent_EditorShowState_IS_READY(LoadState loadState, boolean blocking) {
    loadState.onEditorShown(getStateModel(EditorShowState.class));
  }
}
