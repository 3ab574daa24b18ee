/*
 * Holds in-memory editor state: one Effects object with visual, speed and autocut stacks, a list
 * of audio tracks, two volume values and a session-loaded flag. Mutating methods change the stacks
 * or the track list and then synchronously call the registered listener sets with the same live
 * objects. Speed effects are tied to audio: when a speed effect is pushed or removed here, every
 * EditorMusicEffect track is rebuilt with withSpeedEffects and the list is replaced through
 * setAudioTracks. Most boolean queries scan the visual stack for one drawable type, and both
 * volumes start at -1 until clearEffects fills them from the session file.
 */
package com.fenriro.sdk.veui.domain

import android.os.ParcelUuid
import app.timeline.SpeedTimedEffect
import app.timeline.TimedEffect
import app.timeline.VisualTimedEffect
import app.playback.audio.EffectInfo2 as EffectInfo
import app.editor.drafts.EditorStateHolder
import app.editor.model.EditorSessionHelper
import app.editor.util.withSpeedEffects
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import java.util.Stack
import java.util.UUID

/**
 * Listeners are kept in sets, so registering the same lambda twice keeps one entry, and each
 * notify call iterates the set directly on the calling thread.
 */
internal class VideoEditorEffectsRepository(private val sessionHelper: EditorSessionHelper) :
    EditorStateHolder {

    private val effectsListeners = mutableSetOf<(Effects) -> Unit>()
    private val musicEffectsListeners =
        mutableSetOf<(List<EffectInfo>) -> Unit>()

    /**
     * Never reassigned; getEffects and every effects listener receive this same instance, so
     * holders of it see later mutations.
     */
    private val effects: Effects = Effects()

    override fun getEffects(): Effects? = effects
    private val musicEffects = mutableListOf<EffectInfo>()

    var hasSessionEffects: Boolean = false

    override fun isLoaded(): Boolean =
        hasSessionEffects

    override fun canUndo(): Boolean =
        hasChanges() || isRecording() || isMuted() || hasCustomEffects() || isLocked()

    override fun hasChanges(): Boolean =
        effects.visualStack.any { it.drawable.type == 0 }

    override fun canRedo(): Boolean =
        if (effects.removeFirstUntyped()) {
            notifyEffectsListeners(effectsListeners, effects)
            true
        } else {
            false
        }

    /**
     * Builds a new Stack, so changing the result leaves the speed stack untouched; only speed
     * effects whose drawable type is 3 are copied.
     */
    override fun getRedoStack(): Stack<TimedEffect<*>> =
        filterByType(effects.speedStack, 3)

    override fun getUndoStack(): Stack<TimedEffect<*>> =
        filterByType(effects.visualStack, 4)

    /**
     * Effects are pushed in list order, so the last speed or visual effect ends on top; elements
     * of any other TimedEffect kind are skipped. Music is resynced only if a speed effect was in
     * the list, but listeners are notified even for an empty list.
     */
    override fun setEffects(effects: List<TimedEffect<*>>) {
        for (effect in effects) {
            when (effect) {
                is SpeedTimedEffect -> this.effects.speedStack.push(effect)
                is VisualTimedEffect -> this.effects.visualStack.push(effect)
            }
        }
        if (effects.any { it is SpeedTimedEffect }) {
            syncMusicEffects()
        }
        notifyEffectsListeners(effectsListeners, this.effects)
    }

    override fun isEffectApplied(effect: TimedEffect<*>): Boolean {
        // the speed effects are searched only when no visual effect was removed
        val foundEffect = effects.visualStack.removeAll { it.uuid == effect.uuid } ||
            effects.speedStack.removeAll { it.uuid == effect.uuid }
        // A match is pushed back through removeEffect, so its entries move to the top: visual
        // stack [A, B, C] with B' sharing B's uuid becomes [A, C, B'], and listeners are notified.
        if (foundEffect) {
            removeEffect(effect)
        }
        return foundEffect
    }

    override fun isPlaying(): Boolean =
        effects.visualStack.any { it.drawable.type == 6 }

    override fun isPrepared(): Boolean =
        effects.visualStack.any { it.drawable.type == 10 }

    override fun isRecording(): Boolean =
        effects.speedStack.isNotEmpty()

    override fun isMuted(): Boolean =
        effects.visualStack.any { it.drawable.type == 1 }

    override fun isLocked(): Boolean =
        effects.visualStack.any { it.drawable.type == 4 }

    override fun isSaved(): Boolean =
        effects.visualStack.any { it.drawable.type == 2 }


    /**
     * Only EditorMusicEffect tracks pass filterIsInstance, and setAudioTracks replaces the whole
     * list, so any other EffectInfo entries are dropped from musicEffects here.
     */
    private fun syncMusicEffects() {
        val effectInfoWithSpeedEffects = musicEffects.filterIsInstance<EditorMusicEffect>()
            .map { it.withSpeedEffects(effects.speedStack) }.toMutableList<EffectInfo?>()
        setAudioTracks(effectInfoWithSpeedEffects)
    }

    /**
     * Keeps the source order from bottom to top, matching on drawable.type only.
     */
    private fun filterByType(stack: Stack<out TimedEffect<*>>, type: Int) = Stack<TimedEffect<*>>().apply {
        stack.forEach { effect ->
            if (effect.drawable.type == type) {
                push(effect)
            }
        }
    }

    override fun getEffectHistory(): Stack<TimedEffect<*>> =
        filterByType(effects.visualStack, 1)

    /**
     * Results are appended type by type in the order 7, 2, 6, 10, so they are grouped by type
     * rather than kept in their original stack order.
     */
    override fun getSnapshots(): Stack<TimedEffect<*>> =
        Stack<TimedEffect<*>>().apply {
            addAll(filterByType(effects.visualStack, 7))
            addAll(filterByType(effects.visualStack, 2))
            addAll(filterByType(effects.visualStack, 6))
            addAll(filterByType(effects.visualStack, 10))
        }

    override fun isActive(): Boolean =
        effects.visualStack.any { it.drawable.type == 7 }

    override fun isReady(): Boolean =
        effects.autocutStack.isNotEmpty()

    /**
     * Also true in the initial -1 state and after release, since -1 differs from 1.
     */
    override fun isReleased(): Boolean =
         audioVolume != 1f || musicVolume != 1f

    private fun hasCustomEffects(): Boolean {
        return effects.visualStack.any {
            when (it.drawable.type) {
                7,
                2,
                10 -> true
                else -> false
            }
        }
    }

    override fun clearEffects() {
        // Throws IllegalStateException when the session helper returns null; the file is read
        // again on every call.
        val sessionFile = checkNotNull(sessionHelper.getSessionFile())
        val editorEffectsState = SessionJsonSerializer.readEditorEffects(sessionFile)
        // Only unset (-1) volumes are filled, so a value given through setVideoLength or setVolume
        // is kept; after release both are reloaded on the next call.
        if (audioVolume == -1f) {
            audioVolume = editorEffectsState.videoVolume
        }
        if (musicVolume == -1f) {
            musicVolume = editorEffectsState.additionalSourceVolume
        }
        // Recomputed on every call from the autocut effects stored in the session file, not from
        // effects.autocutStack.
        hasSessionEffects = editorEffectsState.autoCutEffects.effects.isNotEmpty()
    }

    override fun undo() {
        // The autocut stack is left as is; music listeners get an empty list before effect
        // listeners are notified.
        effects.visualStack.clear()
        effects.speedStack.clear()
        setAudioTracks(mutableListOf())
        notifyEffectsListeners(effectsListeners, effects)
    }

    override fun redo() {
        effects.autocutStack.clear()
    }

    override fun release() {
        audioVolume = -1f
        musicVolume = -1f
    }

    override fun setTransitions(autocutEffects: List<VisualTimedEffect?>) {
        effects.autocutStack.clear()
        effects.autocutStack.addAll(autocutEffects.filterNotNull())
    }

    /**
     * Adds effect to video editor state
     *
     * @param effect some video editor effect
     */
    override fun removeEffect(effect: TimedEffect<*>) {
        // For a type-0 effect, removeFirstUntyped runs first whatever it returns, and the new
        // effect is pushed afterwards.
        if (effect.drawable.type == 0) {
            effects.removeFirstUntyped()
        }
        when (effect) {
            is SpeedTimedEffect -> {
                effects.speedStack.push(effect)
                syncMusicEffects()
            }
            is VisualTimedEffect -> effects.visualStack.push(effect)
        }
        notifyEffectsListeners(effectsListeners, effects)
    }

    override fun containsEffect(uuid: UUID): Boolean {
        // The type is looked up before effects.removeEffect runs, so it reflects the stacks as
        // they were before removal; music is resynced only when that lookup found a speed effect.
        val containsSpeedEffect = findEffect(uuid) is SpeedTimedEffect
        val contains = effects.removeEffect(uuid)
        if (contains) {
            if (containsSpeedEffect) {
                syncMusicEffects()
            }
            notifyEffectsListeners(effectsListeners, effects)
        }
        return contains
    }

    override fun findEffect(uuid: UUID): TimedEffect<*>? {
        return effects.findEffect(uuid)
    }

    private var musicVolume = -1f
    private var audioVolume = -1f

    /**
     * Adds audio track to video editor state
     *
     * @param effect information about audio track
     */
    override fun addAudioTrack(effect: EffectInfo) {
        // A track with the same uuid is replaced at its current position, otherwise the new one is
        // appended; listeners are notified in both cases.
        val indexValue = musicEffects.withIndex().find { it.value.uuid == effect.uuid }
        if (indexValue != null) {
            musicEffects[indexValue.index] = effect
        } else {
            musicEffects.add(effect)
        }
        notifyMusicListeners(musicEffectsListeners, musicEffects)
    }

    /**
     * Removes audio track from video editor state
     *
     * @param uuid id of removed audio track
     * @return true if track was removed by this operation
     */
    override fun hasVoiceRecord(uuid: ParcelUuid): Boolean {
        // Every track with that uuid is removed, and listeners run only when at least one was.
        val remove = musicEffects.removeAll {
            it.uuid == uuid
        }

        if (remove) {
            notifyMusicListeners(musicEffectsListeners, musicEffects)
        }
        return remove
    }

    /**
     * Adds observer of audio tracks
     * observer could be removed by calling [subscribeAudioTracks]
     *
     * @param callback observer for tracks
     */
    override fun observeAudioTracks(callback: (List<EffectInfo>) -> Unit) {
        musicEffectsListeners.add(callback)
    }

    /**
     * Removes observer of audio tracks
     *
     * @param callback observer for tracks
     */
    override fun subscribeAudioTracks(callback: (List<EffectInfo>) -> Unit) {
        musicEffectsListeners.remove(callback)
    }

    /**
     * Removes observer of video editor state
     *
     * @param callback observer of effects updates
     */
    override fun observeEffects(callback: (Effects) -> Unit) {
        effectsListeners.remove(callback)
    }

    /**
     * Adds observer of video editor state
     * observer could be removed by calling [observeEffects]
     *
     * @param callback observer of effects updates
     */
    override fun subscribeEffects(callback: (Effects) -> Unit) {
        effectsListeners.add(callback)
    }

    override fun setVideoLength(speed: Float) {
        // Stored in audioVolume, which getVideoLength returns, clearEffects fills only when it is
        // -1, and isReleased compares with 1.
        audioVolume = speed
    }

    override fun setVolume(volume: Float) {
        musicVolume = volume
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMusic(): MutableList<EffectInfo?> = musicEffects as MutableList<EffectInfo?>
    override fun getVolume(): Float = musicVolume

    private fun notifyEffectsListeners(listeners: Set<(Effects) -> Unit>, effects: Effects) {
        listeners.forEach { it(effects) }
    }

    private fun notifyMusicListeners(
            listeners: Set<(List<EffectInfo>) -> Unit>,
            musicEffects: List<EffectInfo>
    ) {
        listeners.forEach { it(musicEffects) }
    }

    /**
     * Nulls are dropped and the tracks are copied into the existing list object, so a list
     * obtained from getMusic stays current; listeners receive that internal list.
     */
    override fun setAudioTracks(value: MutableList<EffectInfo?>) {
        val tracks = value.filterNotNull()
        musicEffects.clear()
        musicEffects.addAll(tracks)
        notifyMusicListeners(musicEffectsListeners, musicEffects)
    }

    override fun getVideoLength(): Float = audioVolume
}
