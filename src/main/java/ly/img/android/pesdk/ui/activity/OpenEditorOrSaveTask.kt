/*
 * A ThreadUtils.WorkerThreadRunnable that loads the configured source through the state handler
 * and then saves the result through the activity's saveState, reporting to an EditorSaveCallback.
 * CameraPreviewActivity acts as both the output-uri provider and the callback target.
 */
package ly.img.android.pesdk.ui.activity

import app.core.AppContext
import ui.editor.tasks.EditorSaveCallback
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

class OpenEditorOrSaveTask(name: String, threadName: String, private val outputProvider: CameraPreviewActivity, private val handler: StateHandler) : ThreadUtils.WorkerThreadRunnable(threadName) {
  override fun run() {
    // LoadState.loadSource is called first. The save itself starts only inside the callback handed
    // to saveState.prepareOutputUri.
    handler[LoadState::class].loadSource()
    outputProvider.saveState.prepareOutputUri(outputProvider, object : () -> Unit {
      override fun invoke() {
        val saveState = outputProvider.saveState
        saveState.saveResult(AppContext.getContext(), EditorSaveCallback(outputProvider), null)
      }
    })
  }
}
