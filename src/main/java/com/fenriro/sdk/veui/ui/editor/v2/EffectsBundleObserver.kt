/*
 * Shows or refreshes the effects bottom sheet for an EffectsBundle. A sheet already visible under
 * the tag is reused. Otherwise a new one is created with height, title, playback and apply-all
 * arguments, shown, and given the image loader. Either way the sheet then gets the player
 * provider, a dismiss listener and the bundle's actions.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import androidx.core.os.bundleOf
import unnamed.AppLogHolder
import unnamed.EffectsBundle
import unnamed.EffectsDismissListener
import unnamed.bottomInsetHeight

private class EffectsBundleObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val effects = value as EffectsBundle
        val logMessage = "Show effects bundle = $effects"
        Log.d("VideoEditorV2", logMessage)
        AppLogHolder.logger?.log("VideoEditorV2", logMessage)
        val binding = fragment.binding

        // Visibility decides reuse, not mere presence: if a sheet is found under the tag but is
        // hidden, a new sheet is created.
        val shown = fragment.childFragmentManager.findFragmentByTag("EffectsV2BottomSheet")?.isVisible == true
        val bundleList = effects.actions
        val first = bundleList.firstOrNull()
        val selected = first?.item
        // An empty actions list leaves firstEffectId null, which never equals 2007, so apply-all
        // is off.
        val firstEffectId = selected?.id
        val sheet: EffectsV2BottomSheet?

        if (shown) {
            sheet = fragment.childFragmentManager.findFragmentByTag("EffectsV2BottomSheet") as? EffectsV2BottomSheet
        } else {
            // The maximum height is the root view's height minus the bottom inset, for example
            // 2000 - 120 = 1880.
            val viewHeight = binding.root.height - fragment.bottomInsetHeight()
            val allowPlayback = fragment.handledEffectIds.contains(firstEffectId)
            val supportApplyAll = firstEffectId == 2007
            val title = effects.title

            sheet = EffectsV2BottomSheet()
            sheet.arguments = bundleOf(
                "MAX_HEIGHT" to viewHeight,
                "EXTRA_TITLE" to title,
                "EXTRA_ALLOW_PLAYBACK" to allowPlayback,
                "EXTRA_SUPPORT_APPLY_ALL" to supportApplyAll
            )
            sheet.bottomDialogOutsideTouchCallback = fragment::handleOutsideMotionEvent
            sheet.show(fragment.childFragmentManager, "EffectsV2BottomSheet")

            sheet.effectsAdapter.imageLoader = fragment.imageLoaderLazy.value
        }

        sheet?.effectsAdapter?.exoPlayerProvider = fragment.effectsSheetCallback

        // The dismiss listener goes on the sheet's dialog; when that dialog is null, no listener
        // is set.
        val cancelListener = sheet?.dialog
        cancelListener?.setOnDismissListener(EffectsDismissListener(fragment, effects))

        if (sheet != null) {
            val adapter = sheet.effectsAdapter
            // Keep the effect already selected in a visible sheet
            if (sheet.selectedEffect == null) {
                sheet.selectedEffect = effects.selectedEffect
                adapter.selectedEffect = effects.selectedEffect
            }
            adapter.submitList(bundleList, EffectsListCommitCallback(sheet))
        }
    }
}
