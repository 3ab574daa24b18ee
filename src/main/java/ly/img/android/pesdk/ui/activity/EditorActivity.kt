/*
 * Hosts the photo editor screen: onCreate sets up the state handler, theme, layout, root view and
 * menu state, and the later methods rely on these. Back presses and close clicks go either to the
 * menu state or to a confirm dialog, which can lead to cancelAndFinish and a canceled result.
 * Export runs on a worker thread through startExportRunnable. That runnable either hands off to
 * RenderService for broadcasts, or uses the save settings to decide whether to render and then
 * ends in onResultReady. onResultReady posts result delivery and finish to the main thread, and
 * setExportResult broadcasts the result or sets it as the activity result.
 */
package ly.img.android.pesdk.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.editor.core.sdk.base.permission.PermissionHelper
import app.widgets.ConfirmDialog
import app.widgets.ErrorDialog
import com.selrevel.R
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.SmartStickerConfig
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.backend.operator.headless.RenderService
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.utils.OrientationSensor
import ly.img.android.pesdk.utils.ThreadUtils
import intent.extras.IntentExtras

/**
 * Launch the Photo Editor.
 *
 * The result of the editor is sent as an `Intent` broadcast or set as the activity result.
 *
 * @property layoutResId The layout to be used as root view.
 * @property rootView The root view instance.
 * @property menuState The menu state manager.
 */
open class EditorActivity: ImgLyActivity() {

    companion object {
        @JvmField
        val requestCode = 0
    }

    /**
     * Read only in onCreate, so a different layout takes effect only if it is assigned before
     * onCreate runs.
     */
    var layoutResId = R.layout.imgly_activity_photo_editor

    /**
     * Set in onCreate to the view with id rootView, or to the window decor view if there is none.
     * The dialogs are added to it through a cast to ViewGroup, so it must be a ViewGroup.
     */
    lateinit var rootView: View

    /**
     * Assigned in onCreate from the state handler, so back handling and selectDefaultMenuItem must
     * not run before onCreate.
     */
    lateinit var menuState: UiStateMenu

    var startExportRunnable: ThreadUtils.WorkerThreadRunnable = object : ThreadUtils.WorkerThreadRunnable("startExport") {
        override fun run() {
            val saveState = stateHandler[EditorSaveState::class]
            // A second start while an export is running is only logged and does nothing else.
            if (saveState.isExporting) {
                Log.e("IMGLY", "Still in export")
            } else {
                // Both values are reset to null before prepareOutputUri is called, and its
                // callback carries on with the rest of the export.
                saveState.outputUri = null
                saveState.exportFormat = null
                saveState.prepareOutputUri(this@EditorActivity) {
                    val broadcastName = this@EditorActivity.broadcastName
                    // With a broadcast name, only the render service is started; onResultReady is
                    // not called on this path.
                    if (broadcastName != null) {
                        RenderService.exportWithStateHandler(
                                this@EditorActivity, stateHandler, broadcastName,
                                this@EditorActivity.broadcastPermission)
                    } else {
                        val saveSettings = stateHandler[SaveSettings::class]
                        // output mode ordinals: 0 always exports, 1 asks the save state, 2 never exports
                        val needsExport = when (saveSettings.outputMode.ordinal) {
                            0 -> true
                            1 -> saveState.needsRendering(false)
                            2 -> false
                            else -> throw NoWhenBranchMatchedException()
                        }

                        if (needsExport) {
                            RenderService.exportWithStateHandler(
                                    this@EditorActivity, stateHandler, this@EditorActivity.broadcastName,
                                    this@EditorActivity.broadcastPermission
                            )

                            val progressState = stateHandler[ProgressState::class]
                            // The start notification is sent only when this call flips the flag
                            // from false to true; if exporting is already true, nothing is
                            // notified.
                            if (progressState.exporting.compareAndSet(false, true))
                                progressState.notifyChanged("ProgressState.EXPORT_START", false)

                            // The callback forwards the source and output uris to onResultReady
                            // with hasExported true.
                            saveState.saveResult(this@EditorActivity, object : EditorSaveState.SaveResultCallback {
                                override fun onResult(stateHandlerSource: StateHandler?, srcUri: Uri?, outUri: Uri?) {
                                    onResultReady(srcUri, outUri, true)
                                }
                            }, null)
                        } else {
                            // When no rendering is needed, the loaded source uri is reported as
                            // both input and result, with hasExported false.
                            val sourceUri = stateHandler[LoadSettings::class].source
                            onResultReady(sourceUri, sourceUri, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a CANCELED result holding the product, source uri and settings dump, delivers it
     * through setExportResult and then finishes, so the result is set before the activity closes.
     */
    public fun cancelAndFinish() {
        val loadSettings = stateHandler[LoadSettings::class]
        val resultInstance = EditorSDKResult.Builder2(EditorSDKResult.Status.CANCELED).apply {
            setProduct(stateHandler.product)
            setSourceUri(loadSettings.source)
            setSettingsList(stateHandler.createSettingsListDump())
        }

        setExportResult(resultInstance)
        finish()
    }

    override fun onBackPressed() {
        // If a dialog with the cancel dialog id is attached under the root view, back counts as
        // disagreeing with it, and the menu is not touched.
        val foundView = (rootView as ViewGroup).findViewById<View>(R.id.confirmCancelDialogId)
        val confirmDialog = foundView as? ConfirmDialog
        val hasConfirmDialog = confirmDialog != null

        if (confirmDialog != null) {
            confirmDialog.disagreeListener.onClick(confirmDialog)
        }

        // Without that dialog, back closes the main menu panel, cancels a cancelable tool panel,
        // or accepts any other panel.
        if (!hasConfirmDialog) {
            if (menuState.getCurrentToolPanel() is MenuToolPanel) {
                menuState.onCloseClicked()
            } else {
                if (menuState.getCurrentToolPanel().isCancelable) {
                    menuState.onCancelClicked()
                } else {
                    menuState.onAcceptClicked()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the theme, menu state and event registration below all read from
        // the state handler.
        initStateHandler()

        val uiConfigTheme = stateHandler[UiConfigTheme::class]
        // Set before setContentView so the layout is inflated with the configured theme.
        setTheme(uiConfigTheme.themeId)

        setContentView(layoutResId)

        rootView = findViewById(R.id.rootView) ?: window.decorView
        menuState = stateHandler[UiStateMenu::class]

        stateHandler.eventDispatcher.onAddState(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Failures from the sticker provider, including NoClassDefFoundError when its classes
            // are absent at runtime, are swallowed so that pausing still completes.
            stateHandler[SmartStickerConfig::class].stopProvider()
        } catch (e: NoClassDefFoundError) {
        } catch (e: Exception) {
        }
        // Balances the increment in onResume, so the counter is raised only while the activity is
        // resumed.
        RoxSaveOperation.instancedForceLowPriority.decrementAndGet()
        OrientationSensor.getInstance()
        OrientationSensor.getInstance().disable()
    }

    override fun onResume() {
        super.onResume()
        RoxSaveOperation.instancedForceLowPriority.incrementAndGet()
        try { stateHandler[SmartStickerConfig::class].startProvider() } catch (e: NoClassDefFoundError) { } catch (e: Exception) {}
    }

    /**
     * Asks for confirmation before leaving when the loaded image has unsaved changes,
     * otherwise cancels and finishes right away.
     */
    open fun onCloseClicked() {
        // A confirm dialog is shown only when the source did not load as BROKEN and the history
        // reports something to undo; otherwise the editor closes at once.
        if (stateHandler[LoadState::class].sourceType != LoadState.SourceType.BROKEN
                && stateHandler[HistoryState::class].canUndo(0)) {
            val confirmDialog = ConfirmDialog(this)
            confirmDialog.callback = ConfirmDialog.ConfirmCallback { agreed ->
                if (agreed) cancelAndFinish()
            }
            // only show the dialog if it is not attached yet
            if (confirmDialog.parent == null) {
                val group = rootView as ViewGroup
                // The cancel dialog id is what onBackPressed looks up, so back can dismiss this
                // dialog. It fades from alpha 0 to 1 over 300 ms.
                confirmDialog.id = R.id.confirmCancelDialogId
                group.addView(confirmDialog)
                confirmDialog.parent = group
                confirmDialog.alpha = 0f
                val fadeIn = AnimatorSet()
                fadeIn.playTogether(ObjectAnimator.ofFloat(confirmDialog, "alpha", confirmDialog.alpha, 1f))
                fadeIn.duration = 300L
                fadeIn.start()
            }
        } else {
            cancelAndFinish()
        }
    }

    /**
     * Opens the configured initial tool, or the transform tool when the crop aspect requires it.
     */
    open fun selectDefaultMenuItem() {
        val uiConfig = stateHandler[UiConfigMainMenu::class]
        var toolId: String? = null
        try {
            // An explicit initial tool always wins; the aspect check below runs only when none is
            // set and the product has the transform feature.
            toolId = uiConfig.initialToolValue
            if (toolId == null && uiConfig.product.hasFeature(Feature.TRANSFORM)) {
                val aspectConfig = uiConfig.getState(UiConfigAspect::class.java)
                // aspect mode ordinals: 1 checks the current crop aspect, 2 always opens the transform tool
                when (aspectConfig.forceCropMode.ordinal) {
                    1 -> {
                        val transformSettings = uiConfig.getState(TransformSettings::class.java)
                        var fixedAspect = transformSettings.aspect
                        if (fixedAspect == null) { fixedAspect = transformSettings.resolveCropAspect() }

                        val cropRectangle = MultiRect.obtain()
                        // Writes the crop rectangle that fits the image rectangle into the pooled
                        // MultiRect obtained above.
                        transformSettings.fitCropRectToImage(cropRectangle, transformSettings.getImageRect())
                        // Aspect is width over height, e.g. a 1920 x 1080 crop gives about 1.778.
                        // Both are read before recycle2() is called on the rectangle.
                        val cropAspect = cropRectangle.width() / cropRectangle.height()
                        cropRectangle.recycle2()

                        // Aspects within 0.01 count as equal. For example, a fixed ratio of 1.7778
                        // against a crop of 1.7760 differs by 0.0018, so no tool is pushed. A crop
                        // of 1.5 differs by 0.278, so the transform tool is chosen unless the
                        // fixed aspect is free.
                        val aspectIsOrigin = !(Math.abs(fixedAspect!!.aspectRatio.toFloat() - cropAspect) > 0.01)
                        // The transform tool is preselected only when the fixed aspect is not free
                        // and the crop differs from it.
                        if (!fixedAspect!!.isFree() && !aspectIsOrigin) {
                            toolId = UiConfigMainMenu.TRANSFORM_TOOL_ID
                        }
                    }
                    2 -> {
                        toolId = UiConfigMainMenu.TRANSFORM_TOOL_ID
                    }
                }
            }
        } catch (e: NoClassDefFoundError) {
            // empty
        }

        // Nothing is pushed when no tool was chosen. This also covers a NoClassDefFoundError,
        // where toolId keeps whatever value it had before the failure.
        if (toolId != null) menuState.pushTool(toolId)
    }

    /**
     * This method retrieves the result intent via [intent] and broadcast it or store
     * it with [EditorActivity.setResult].
     *
     * @param intent The result to be processed.
     * @see setResult
     */
    open fun setExportResult(intent: EditorSDKResult.Builder2) {
        val broadcastName = this.broadcastName
        // With a broadcast name, the result intent takes that name as its action and is sent with
        // the broadcast permission; setResult is not called on this path.
        if (broadcastName != null) {
            val ourIntent = intent.intent
            ourIntent.action = broadcastName
            sendBroadcast(ourIntent, broadcastPermission)
        } else {
            // status ordinals: 0 is reported as canceled, 2 and 4 as ok, the others set no result
            when (intent.status.ordinal) {
                2, 4 -> {
                    setResult(RESULT_OK, intent.intent)
                }
                0 -> {
                    setResult(RESULT_CANCELED, intent.intent)
                }
            }
        }
    }

    open fun showLoadingErrorDialogIfNecessary() {
        // Agreeing cancels and finishes. The dialog is attached with confirmDialogId, not the
        // cancel dialog id, so onBackPressed does not find it.
        val alertDialog = ErrorDialog(this@EditorActivity, null, 0, 0)
        alertDialog.callback = ErrorDialog.ErrorCallback { agreed ->
            if (agreed) this@EditorActivity.cancelAndFinish()
        }
        // only show the dialog if it is not attached yet
        if (alertDialog.parent == null) {
            val group = rootView as ViewGroup
            alertDialog.id = R.id.confirmDialogId
            group.addView(alertDialog)
            alertDialog.parent = group
            alertDialog.alpha = 0f
            val fadeIn = AnimatorSet()
            // Same fade as the cancel dialog: alpha rises from 0 to 1 over 300 ms.
            fadeIn.playTogether(ObjectAnimator.ofFloat(alertDialog, "alpha", alertDialog.alpha, 1f))
            fadeIn.duration = 300L
            fadeIn.start()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The framework handler runs first, then the same results are passed on to
        // PermissionHelper.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Called when the result is ready.
     * This method sets the result intent and finishes the activity.
     *
     * @param inputUri The Uri of the source image.
     * @param resultUri The Uri of the result image, or `null`.
     * @param hasExported Whether the image has been exported.
     */
    open fun onResultReady(inputUri: Uri?, resultUri: Uri?, hasExported: Boolean) {
        object : ThreadUtils.WorkerThreadRunnable("OnResultSaving") {
            override fun run() {
                // Built on a worker thread: the status is EXPORT_DONE when hasExported is true and
                // DONE_WITHOUT_EXPORT otherwise, and the settings dump and source uri are
                // attached.
                val result = EditorSDKResult.Builder2(
                        if (hasExported)
                            EditorSDKResult.Status.EXPORT_DONE
                        else
                            EditorSDKResult.Status.DONE_WITHOUT_EXPORT
                ).apply {
                    setSettingsList(stateHandler.createSettingsListDump())
                    setSourceUri(inputUri)
                }

                // The result uri extra is added only when a result uri exists; with null, the
                // intent has no such extra.
                if (resultUri != null) {
                    val sdkResult = result.result
                    IntentExtras.putExtra(sdkResult.intent, sdkResult.resultUriExtra.key, Uri::class, resultUri)
                }

                // Set on the worker thread before the main thread work is posted.
                stateHandler[EditorShowState::class].exportPending = true

                // Progress, result delivery and finish run in this order inside
                // ThreadUtils.postToMainThread.
                ThreadUtils.postToMainThread {
                    // Progress is reset before the result is delivered, and finish comes last,
                    // because a result set after finish would not reach the caller.
                    stateHandler[ProgressState::class].resetExport()
                    setExportResult(result)
                    finish()
                }
            }
        }.invoke()
    }

}
