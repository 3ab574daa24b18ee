/*
 * Routes four state events to an AudioSourceMixPlayer: a mute change in the trim settings and the
 * editor's resume, pause and shutdown. The event names are offered only in the synchrony list,
 * while the main-thread and worker-thread lists stay empty. Each callback calls the matching
 * player method on the player it is given. Only AudioSourceMixPlayer instances can be registered
 * through add.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_EditorShowState_PAUSE;
import ly.img.android.events.$EventCall_EditorShowState_RESUME;
import ly.img.android.events.$EventCall_EditorShowState_SHUTDOWN;
import ly.img.android.events.$EventCall_TrimSettings_MUTE_STATE;

/**
 * Event accessor that forwards synchrony events to an {@link AudioSourceMixPlayer}.
 *
 * @see ly.img.android.events.$EventCall_TrimSettings_MUTE_STATE.Synchrony
 * @see ly.img.android.events.$EventCall_EditorShowState_RESUME.Synchrony
 * @see ly.img.android.events.$EventCall_EditorShowState_PAUSE.Synchrony
 * @see ly.img.android.events.$EventCall_EditorShowState_SHUTDOWN.Synchrony
 */
@Deprecated
public class $AudioSourceMixPlayer_EventAccessor extends AbstractStateCollection implements
  $EventCall_TrimSettings_MUTE_STATE.Synchrony<AudioSourceMixPlayer>,
  $EventCall_EditorShowState_RESUME.Synchrony<AudioSourceMixPlayer>,
  $EventCall_EditorShowState_PAUSE.Synchrony<AudioSourceMixPlayer>,
  $EventCall_EditorShowState_SHUTDOWN.Synchrony<AudioSourceMixPlayer>
{
  /**
   * Each name corresponds to one of the four Synchrony interfaces above and to one $callEvent_
   * method below.
   */
  private final static String[] synchronyEventNames = new String[]{"TrimSettings.MUTE_STATE", "EditorShowState.RESUME", "EditorShowState.PAUSE", "EditorShowState.SHUTDOWN"};
  /**
   * Empty, so no events are declared for main-thread or worker-thread delivery.
   */
  private final static String[] mainThreadEventNames = new String[]{};
  private final static String[] workerThreadEventNames = new String[]{};

  @Override
  public synchronized void add(final Object stateObject) {
    // The cast makes any object other than an AudioSourceMixPlayer fail with a ClassCastException
    // before it reaches the collection.
    super.add((AudioSourceMixPlayer) stateObject);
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
  public void $callEvent_TrimSettings_MUTE_STATE(AudioSourceMixPlayer clazz, boolean toast) {
    // A mute toggle in the trim settings is forwarded to the player's onMuteChange.
    clazz.onMuteChange();
  }

  @Override
  public void $callEvent_EditorShowState_RESUME(AudioSourceMixPlayer clazz, boolean toast) {
    clazz.onAppResume();
  }

  @Override
  public void $callEvent_EditorShowState_PAUSE(AudioSourceMixPlayer clazz, boolean toast) {
    clazz.onAppPause();
  }

  @Override
  public void $callEvent_EditorShowState_SHUTDOWN(AudioSourceMixPlayer clazz, boolean toast) {
    // Editor shutdown maps to onAppStop rather than to the pause handler.
    clazz.onAppStop();
  }
}
