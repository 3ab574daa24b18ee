/*
 * Keeps the list of video drafts and the currently selected draft in two state flows, restoring
 * both from sessions.json under the root storage directory and writing them back through
 * saveSessions. Each change to the list builds a new list, recomputes the same-day numbers,
 * publishes the current draft and the list, and then persists them. Removal and clearing delete a
 * draft's folder only after that save. Saving a draft reads the top camera session to work out a
 * preview and duration, and GIF generation runs in a background coroutine.
 */
package com.fenriro.sdk.ve.flow.session

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import app.camera.control2.EditorController
import app.camera.control2.getFilePathFromUri
import app.camera.control2.replaceAll
import editor.restore.DraftList
import app.editor.state.GifMaker
import com.fenriro.sdk.ve.ext.totalDuration
import app.media.Dispatchers
import app.media.audio.MediaSourceInfo
import app.task.TimeConstants.DAY_MILLIS
import app.task.TimeConstants.TIMEZONE_OFFSET
import app.media.util.DraftRepository
import app.media.util.SessionFolders
import app.media.util.StorageFiles
import app.media.util.UriHelper
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.processing.FFmpegException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Stack

/**
 * The two Lazy helpers are resolved only inside saveDraft and updateDraft, so constructing this
 * class does not touch them.
 */
class DraftManagerImpl(
    rootStorageDir: File,
    private val uriHelper: UriHelper,
    private val cameraSessionHelper: Lazy<EditorController>,
    private val editorSessionHelper: Lazy<EditorSessionHelper>,
    private val gifMaker: GifMaker,
    private val context: Context,
) : DraftRepository {
    private val sessionsDir = File(rootStorageDir, "sessions").apply { mkdirs() }
    /**
     * A freshly created empty file makes the JSON parse in init throw, and that falls back to an
     * empty object.
     */
    private val sessionsFile = File(sessionsDir, "sessions.json").apply { if (!exists()) createNewFile() }
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.defaultDispatcher())
    /**
     * Single-entry cache keyed by absolute path; a request for a different path replaces the
     * entry.
     */
    private var cachedFileSource: Pair<File, StorageFiles>? = null

    private val draftsState = MutableStateFlow<List<Draft>>(emptyList())
    /**
     * Assigned in init because its starting value depends on what was read from disk.
     */
    private val currentDraftState: MutableStateFlow<Draft>

    init {
        val json = try {
            JSONObject(sessionsFile.readText())
        } catch (ex: JSONException) {
            Log.w(TAG, ex)
            JSONObject()
        }
        // Any failure while reading the draft list yields an empty list with index -1, so a fresh
        // draft is created below.
        val drafts = runCatching { DraftList.getDraftsList(json) }
            .getOrDefault(DraftList(-1, emptyList()))

        val (drafts_, current) = if (drafts.available.isEmpty()) {
            val currentDraft = newDraft()
            listOf(currentDraft) to currentDraft
        } else {
            drafts.available to drafts.available[drafts.currentIndex]
        }

        draftsState.value = drafts_
        currentDraftState = MutableStateFlow(current)

        // Only a newly created starting draft needs writing; a restored list already matches the
        // file.
        if (drafts.available.isEmpty()) {
            saveSessions()
        }
    }

    override fun clearDrafts() {
        val oldCurrent = currentDraftState.value

        val newCurrent = newDraft()

        val newDrafts = draftsState.value.toMutableList().apply {
            removeAll { it.hasSameCreationTime(oldCurrent) }
            add(newCurrent)
        }.also {
            // Recalculation sorts by creation time, so the new draft, being the newest, ends up
            // last.
            it.replaceAll(newList = recalculateDraftIndices(it))
        }

        currentDraftState.value = newCurrent
        draftsState.value = newDrafts

        saveSessions()

        // Deleted after saving, so the persisted list no longer refers to the folder when it
        // disappears.
        oldCurrent.dir.deleteRecursively()
    }

    override fun saveDraft(
        draft: Draft?,
        makeGif: Boolean,
        updateDurationAndPreview: Boolean
    ) {
        // Asking for the draft that is already current does nothing; the work below finalises the
        // outgoing current draft and then switches to the given one.
        if (currentDraftState.value.hasSameCreationTime(draft)) {
            return
        }

        // A draft that is not in the list leaves the whole state untouched.
        if (draftsState.value.none { it.hasSameCreationTime(draft) }) {
            return
        }

        val currentDraft = currentDraftState.value

        val cameraSessionHelper = cameraSessionHelper.value

        val sessionStack = cameraSessionHelper.getSessionStack()
        // A draft without any recorded video is dropped instead of being updated
        if (updateDurationAndPreview &&
            (sessionStack.empty() || sessionStack.peek().videoRecords.isEmpty())
        ) {
            // The current draft is no longer in the list, so removeDraft makes the last, newest,
            // draft current.
            removeDraft(currentDraft)
        } else {
            val firstSessionRange = getSessionRanges(sessionStack)
                .firstOrNull()

            val firstSessionRangeUri = firstSessionRange?.sourceUri ?: Uri.EMPTY

            val editorSessionHelper = editorSessionHelper.value
            val sessionDir = editorSessionHelper.getSessionFile()
            val gifFile = File(sessionDir, "draft_preview.gif")

            // When the source URI resolves to a file path, the preview points at the GIF right
            // away, although the coroutine may still be writing it; otherwise the source URI
            // itself is the preview.
            val preview = firstSessionRangeUri.getFilePathFromUri(context)?.let {
                scope.launch {
                    try {
                        gifMaker.makeGif(
                            it,
                            GifMaker.Params(
                                destFile = gifFile,
                                width = 360
                            ),
                            makeGif
                        )
                    } catch (ex: FFmpegException) {
                        // The failure is only logged, and the preview still points at the GIF
                        // path.
                        Log.e(
                            TAG,
                            "Error compressed Native Libs. Look documentation",
                            ex
                        )
                    }
                }
                Draft.Preview(
                    uri = gifFile.toUri(),
                    rotation = firstSessionRange?.rotation ?: Rotation.ROTATION_0
                )
            } ?: Draft.Preview(
                uri = firstSessionRangeUri,
                rotation = firstSessionRange?.rotation ?: Rotation.ROTATION_0
            )
            val videoRecords = getSessionRanges(sessionStack)
            // totalDuration is used only when every range is a VideoRecordRange; a mixed list
            // falls back to a plain sum of durationMs.
            val durationMs = if (videoRecords.all { it is VideoRecordRange }) {
                videoRecords.filterIsInstance<VideoRecordRange>().totalDuration()
            } else {
                videoRecords.sumOf { it.durationMs }
            }
            addDraft(
                currentDraft.copy(
                    preview = preview,
                    durationMs = durationMs
                )
            )
        }

        // Looked up again because addDraft or removeDraft replaced the list entries, so the
        // current state holds the list's own instance.
        val newDraft = draftsState
            .value
            .firstOrNull { it.hasSameCreationTime(draft) }
            ?: return

        currentDraftState.value = newDraft
        saveSessions()
    }

    override fun createStorage(file: File?): StorageFiles {
        // A null file means the current draft's folder; repeated calls for the same path return
        // the same SessionFolders instance.
        val targetFile = file ?: currentDraftState.value.dir
        val cached = cachedFileSource
        if (cached != null && cached.first.absolutePath == targetFile.absolutePath) {
            return cached.second
        }
        return SessionFolders(
            uriHelper = uriHelper,
            storageDir = targetFile,
        ).also {
            cachedFileSource = Pair(targetFile, it)
        }
    }

    /**
     * Clones draft into a new child draft folder and registers it. It then switches to the clone
     * and back, so that the clone's project file can be fetched and the clone gets its preview and
     * duration.
     */
    override fun updateDraft(draft: Draft, isMainAudio: Boolean): Draft {
        val newDraft = newDraft(parent = draft)

        draft.dir.copyRecursively(newDraft.dir)

        draftsState.value += newDraft
        saveSessions()

        val tempCurrentDraft = currentDraftState.value

        saveDraft(newDraft, false, true)
        // Called while the clone is current, so the session file returned is the one tied to the
        // clone.
        val projectFile = editorSessionHelper.value.getSessionFile()!!
        saveDraft(tempCurrentDraft, false, true)

        // The copied project still points at the source draft directory
        val projectJsonString = projectFile.readText()
        // Quoting escapes the path the way org.json writes strings, and stripping the quotes lets
        // a plain text replace match the paths stored inside the project JSON.
        val oldPath = JSONObject.quote(draft.dir.absolutePath).removeSurrounding("\"")
        val newPath = JSONObject.quote(newDraft.dir.absolutePath).removeSurrounding("\"")
        projectFile.writeText(
            projectJsonString.replace(oldPath, newPath)
        )

        // The list entry is returned rather than newDraft, because the second saveDraft replaced
        // it with a copy that has a preview and duration.
        return draftsState.value.first { it.hasSameCreationTime(newDraft) }
    }

    override fun getCurrentDraft(): Draft {
        // The new draft is appended without becoming current and without being saved to the file.
        return newDraft().also {
            draftsState.value += it
        }
    }

    override fun removeDraft(draft: Draft) {
        val current = currentDraftState.value

        val newDrafts = draftsState.value.toMutableList().apply {
            removeAll { it.hasSameCreationTime(draft) }
            if (isEmpty()) {
                add(newDraft())
            }
        }.also {
            it.replaceAll(newList = recalculateDraftIndices(it))
        }

        // The current draft is kept if it survives; otherwise the last entry, the newest after
        // sorting, takes its place. Adding a new draft when the list is empty guarantees that
        // entry exists.
        currentDraftState.value = newDrafts.firstOrNull { it.hasSameCreationTime(current) }
            ?: newDrafts.last()
        draftsState.value = newDrafts

        saveSessions()

        draft.dir.deleteRecursively()
    }

    private fun newDraft(
        parent: Draft? = null
    ): Draft {
        val now = System.currentTimeMillis()
        // The current draft is left out of the count, so with two other drafts created today the
        // new one gets sameDayIndex 3.
        val draftList = draftsState.value.filter { it.hasSameCreationTime(currentDraftState.value).not() }
        return Draft(
            sameDayIndex = draftList.countDraftsOnSameDay(now),
            creationTimestampMs = now,
            preview = Draft.Preview.EMPTY,
            dir = File(sessionsDir, now.toString()),
            durationMs = 0L,
            parent = parent
        )
    }

    private fun getSessionRanges(sessionStack: Stack<Session>): List<MediaSourceInfo> {
        return if (sessionStack.empty().not()) {
            sessionStack.peek().videoRecords
        } else {
            emptyList()
        }
    }

    // One-based position of a new draft among the drafts created on the same day
    private fun List<Draft>.countDraftsOnSameDay(now: Long): Int {
        // Dates are compared by the integer day number (ms + TIMEZONE_OFFSET) / DAY_MILLIS, so
        // timestamps one millisecond apart across a day boundary count as different days.
        val nowDate = Date(now)
        return count {
            val creationDate = Date(it.creationTimestampMs)
            (creationDate.time + TIMEZONE_OFFSET) / DAY_MILLIS == (nowDate.time + TIMEZONE_OFFSET) / DAY_MILLIS
        } + 1
    }

    private fun recalculateDraftIndices(draftList: List<Draft>): List<Draft> {
        // Each draft is numbered by the earlier root drafts on its day plus one, and clones are
        // not counted. For root A at 9:00, clone B at 10:00 and root C at 11:00, this gives A 1, B
        // 2 and C 2.
        val sorted = draftList.sortedWith(compareBy { it.creationTimestampMs })
        return sorted
            .mapIndexed { index, draft ->
                val drafts = sorted.take(index).filter { it.parent == null }
                draft.copy(
                    sameDayIndex = drafts.countDraftsOnSameDay(draft.creationTimestampMs)
                )
            }
    }

    override fun observeDraft(): StateFlow<Draft?> = currentDraftState.asStateFlow()

    override fun observeDrafts(): StateFlow<List<Draft>> = draftsState.asStateFlow()

    /**
     * Replaces the entry with the same creation time; a draft that is not in the list leaves the
     * list contents unchanged.
     */
    override fun addDraft(draft: Draft?) {
        val current = draftsState.value
        val newDrafts = current.map {
            // The !! is reached only when an entry matched, which implies draft is not null.
            if (it.hasSameCreationTime(draft)) draft!! else it
        }

        // The current draft is refreshed to the replacing instance when it was the one updated.
        val newCurrent = newDrafts.firstOrNull { it.hasSameCreationTime(currentDraftState.value) }
            ?: newDrafts.last()
        currentDraftState.value = newCurrent
        draftsState.value = newDrafts

        saveSessions()
    }

    private fun saveSessions() {
        val current = currentDraftState.value
        // indexOfFirst gives -1 when the current draft is absent from the list, and that -1 is
        // stored as is.
        val index = draftsState.value.indexOfFirst { it.hasSameCreationTime(current) }
        val jsonData = DraftList.toJson(DraftList(index, draftsState.value))
        try {
            RandomAccessFile(sessionsFile, "rw").use {
                // Truncating first stops a shorter JSON text from leaving stale trailing bytes of
                // the previous one.
                it.setLength(0)
                val byteArray = jsonData
                    .toString()
                    .toByteArray(StandardCharsets.UTF_8)
                it.write(byteArray)
            }
        } catch (ex: IOException) {
            // A write failure is only logged; the in-memory state stays as it is.
            Log.e(TAG, "Can not serialize session", ex)
        }
    }

    private companion object {
        private const val TAG = "DraftManager"
    }
}
