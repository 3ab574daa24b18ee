/*
 * Restores the last saved session in the background and publishes the screens to rebuild. It first
 * resolves the entry point from the session directory. It then pops the saved session stack and
 * turns each editor, camera or trimmer session into a fragment when its rules allow. Fragments are
 * pushed onto a new stack, which reverses the order. The fragment stack, the caller's flag and the
 * entry point are posted together as one consumable event on sessionState.
 */
package com.fenriro.sdk.ve.flow.session

import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import kotlinx.coroutines.launch
import app.ui.ext.ConsumableEvent
import editor.restore.RestoreState
import kotlin.NoWhenBranchMatchedException
import java.util.Stack

fun SessionManager.loadLastSession(restoreWithoutCache: Boolean) {
    coroutineScope.launch {
        // A stored string that matches no EntryPoint name falls back to CAMERA. When nothing is
        // stored, CAMERA is written, the editor session is reloaded after that write, and CAMERA
        // is used.
        entryPoint =
            SessionJsonSerializer.readEntryPoint(sessionParamsProvider.getDirectory())?.let { entrySource ->
                EntryPoint.values().find { it.toString() == entrySource } ?: EntryPoint.CAMERA
            } ?: run {
                SessionJsonSerializer.writeEntryPoint(sessionParamsProvider.getDirectory(), EntryPoint.CAMERA.toString())
                editorSessionProvider.loadSession()
                EntryPoint.CAMERA
            }

        val sessionStack = cameraSessionHelper.getSessionStack()
        // Captured once so that every decision below uses the entry point resolved above.
        val currentEntryPoint = entryPoint
        val fragments = Stack<SdkBaseFragment>()
        while (!sessionStack.isEmpty()) {
            val session = sessionStack.pop()
            // An editor session restores the editor, a camera session the camera, a trimmer session
            // the trimmer
            val fragment: SdkBaseFragment? = when (session.type) {
                SessionType.EDITOR -> {
                    // Only records whose URI can still be opened count; with none left, the editor
                    // is not restored.
                    val videoRanges: List<VideoRecordRange> = getVideoRecordRanges(session)
                    val isDraftsEntry = currentEntryPoint == EntryPoint.DRAFTS

                    if (videoRanges.isNotEmpty()) {
                        editorSessionProvider.loadSession()
                        if (isDraftsEntry) {
                            // The observed value must be a Draft; a null value makes this cast
                            // throw.
                            val draft = draftManager.observeDraft().value as Draft
                            val parentDraft = draft.parent
                            if (parentDraft != null) {
                                // the parent session params are read while the parent draft is selected
                                draftManager.saveDraft(parentDraft, false, true)
                                editorSessionProvider.loadSession()
                                // Saving the child draft back right away makes it the current
                                // draft again for the rest of the restore.
                                draftManager.saveDraft(draft, false, true)
                            }
                        }
                        val rangeList = VideoRangeList(videoRanges)
                        // The last argument is true when any range has pip applied.
                        EditorFragment.newInstance(EditorArgs(rangeList, true, rangeList.data.any { it.pipApplied }))
                    } else {
                        null
                    }
                }

                SessionType.CAMERA -> {
                    val isStackEmpty = fragments.isEmpty()
                    // Never under a drafts entry. Otherwise the camera opens when the session has
                    // records, or, under a camera entry, when a session popped earlier has already
                    // produced a fragment.
                    val canOpenCamera = currentEntryPoint != EntryPoint.DRAFTS &&
                        (session.videoRecords.isNotEmpty() || !isStackEmpty && currentEntryPoint == EntryPoint.CAMERA)

                    if (canOpenCamera) {
                        CameraFragment.newInstance(
                            session.musicTrack,
                            null,
                            SessionType.RESTORED_SESSION,
                        )
                    } else {
                        null
                    }
                }

                SessionType.TRIMMER -> {
                    val videoRanges: List<VideoRecordRange> = getVideoRecordRanges(session)
                    val musicTrack = session.musicTrack
                    val hasFragments = fragments.isNotEmpty()
                    val isDraftsEntry = currentEntryPoint == EntryPoint.DRAFTS
                    // With ranges present, a drafts entry opens the trimmer only if no fragment
                    // was produced yet, and every other entry opens it.
                    val canOpenTrimmer = videoRanges.isNotEmpty() && (!hasFragments || !isDraftsEntry)

                    if (canOpenTrimmer) {
                        videoTrimmerSessionProvider.loadState()
                        VideoTrimmerFragment.newInstance(
                            VideoRangeList(videoRanges),
                            musicTrack,
                            true,
                            null
                        )
                    } else {
                        null
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            if (fragment != null) {
                fragments.push(fragment)
            }
        }

        val restoreState = RestoreState(
            fragments,
            restoreWithoutCache,
            entryPoint
        )
        // postValue lets this background coroutine hand the result to observers, which receive it
        // on the main thread.
        sessionState.postValue(ConsumableEvent(restoreState))
    }
}
