/*
 * Rebuilds a saved editing session by popping fragments off a stack and adding each known type
 * into the activity's fragment container. For a drafts entry the drafts screen is queued first.
 * The container is revealed only if a trimmer or editor came back, and the queued transactions are
 * then run at once. The stack is emptied, so a second call adds nothing.
 */
package com.fenriro.sdk.ve.flow

import app.export.util.isDraftsEntry
import app.ui.ext.addFragment
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.selrevel.R
import java.util.Stack

internal class RestoreSessionAction(
    private val fragments: Stack<SdkBaseFragment>,
    private val entryPoint: EntryPoint,
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() {
        // The emptiness check happens before the loop drains the stack, so the drafts screen is
        // added only when there is something to restore.
        if (fragments.isNotEmpty() && entryPoint.isDraftsEntry()) {
            activity.addDraftsToBackStackIfNeeded()
        }

        // Restoring the camera alone does not reveal the fragment container
        var hasEditorFragment = false
        while (fragments.isNotEmpty()) {
            // Stack pops last-in first: a stack pushed Camera then Editor adds Editor first, then
            // Camera, and sets hasEditorFragment. Popped fragments of any other type are dropped.
            when (val fragment = fragments.pop()) {
                is CameraFragment -> activity.supportFragmentManager.addFragment(
                    fragment,
                    "CameraFragment",
                    R.id.videoCreationFragmentContainer,
                    true
                )
                is VideoTrimmerFragment -> {
                    hasEditorFragment = true
                    activity.supportFragmentManager.addFragment(
                        fragment,
                        "VideoTrimmerFragment",
                        R.id.videoCreationFragmentContainer,
                        true
                    )
                }
                is EditorFragment -> {
                    hasEditorFragment = true
                    activity.supportFragmentManager.addFragment(
                        fragment,
                        "EditorFragment",
                        R.id.videoCreationFragmentContainer,
                        true
                    )
                }
            }
        }

        if (hasEditorFragment) {
            activity.showFragmentContainer()
        }

        // Runs the queued adds synchronously, so the fragments exist before invoke returns.
        activity.supportFragmentManager.executePendingTransactions()
    }
}
