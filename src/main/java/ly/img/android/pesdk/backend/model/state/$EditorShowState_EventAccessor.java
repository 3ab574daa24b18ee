package ly.img.android.pesdk.backend.model.state;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE;
import ly.img.android.events.$EventCall_LoadState_SOURCE_INFO;

/**
 * Event accessor that hands the loaded source and the preview's size to the {@link EditorShowState}: once
 * both are known, onImageLoaded sets the image rect. A state added after either event has already run is
 * told at once.
 *
 * @see ly.img.android.events.$EventCall_LoadState_SOURCE_INFO.Synchrony
 * @see ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE.Synchrony
 */
@Deprecated
public class $EditorShowState_EventAccessor extends AbstractStateCollection implements
  $EventCall_LoadState_SOURCE_INFO.Synchrony<EditorShowState>,
  $EventCall_EditorShowState_CHANGE_SIZE.Synchrony<EditorShowState>
{
  private final static String[] synchronyEventNames = new String[]{"LoadState.SOURCE_INFO", "EditorShowState.CHANGE_SIZE"};
  private final static String[] mainThreadEventNames = new String[]{};
  private final static String[] workerThreadEventNames = new String[]{};

  @Override
  public synchronized void add(final Object stateObject) {
    EditorShowState showState = (EditorShowState) stateObject;
    super.add(showState);
    if (initStates.contains("LoadState.SOURCE_INFO") || initStates.contains("EditorShowState.CHANGE_SIZE")) {
      showState.onImageLoaded(getStateModel(LoadState.class));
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
  public void $callEvent_LoadState_SOURCE_INFO(EditorShowState showState, boolean blocking) {
    showState.onImageLoaded(getStateModel(LoadState.class));
  }

  @Override
  public void $callEvent_EditorShowState_CHANGE_SIZE(EditorShowState showState, boolean blocking) {
    showState.onImageLoaded(getStateModel(LoadState.class));
  }
}
