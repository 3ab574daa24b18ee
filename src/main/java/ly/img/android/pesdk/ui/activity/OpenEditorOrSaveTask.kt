package ly.img.android.pesdk.ui.activity

import app.core.AppContext
import ui.editor.tasks.EditorSaveCallback
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

class OpenEditorOrSaveTask(name: String, threadName: String, private val outputProvider: CameraPreviewActivity, private val handler: StateHandler) : ThreadUtils.WorkerThreadRunnable(threadName) {
  override fun run() {
    // LoadState.M is called first. The save itself starts only inside the callback handed to
    // saveState.L.
    handler.c(LoadState::class).M()
    outputProvider.saveState.L(outputProvider, object : () -> Unit {
      override fun invoke() {
        val saveState = outputProvider.saveState
        saveState.M(AppContext.getContext(), EditorSaveCallback(this), null)
      }
    })
  }
}
