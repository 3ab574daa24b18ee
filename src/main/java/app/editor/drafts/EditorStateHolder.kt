/*
 * Declares the contract for editor session state: undo and redo history kept as stacks of timed
 * effects, the applied effects and their UUID lookups, audio tracks and volume, video length and
 * transitions, and a set of playback and lifecycle flags. Listeners for effects and audio tracks
 * are registered through paired observe and subscribe methods. It holds no state or logic of its
 * own; every behavior comes from implementations.
 */
package app.editor.drafts

import android.os.ParcelUuid
import app.playback.audio.EffectInfo2
import app.timeline.TimedEffect
import app.timeline.VisualTimedEffect
import com.fenriro.sdk.ve.effects.Effects
import java.util.Stack
import java.util.UUID

interface EditorStateHolder {
    fun canUndo(): Boolean

    fun canRedo(): Boolean

    fun hasChanges(): Boolean

    fun getUndoStack(): Stack<TimedEffect<*>>

    fun isEffectApplied(effect: TimedEffect<*>):Boolean

    fun getRedoStack(): Stack<TimedEffect<*>>

    fun isSaved(): Boolean

    fun setVolume(volume: Float)

    fun setVideoLength(length: Float)

    fun setTransitions(transitions: List<VisualTimedEffect?>)

    fun observeEffects(listener: (Effects) -> Unit)

    fun subscribeEffects(listener: (Effects) -> Unit)

    fun clearEffects()

    fun isPlaying(): Boolean

    fun isPrepared(): Boolean

    fun isLocked(): Boolean

    fun isRecording(): Boolean

    fun release()

    fun isReleased(): Boolean

    fun isReady(): Boolean

    fun isMuted(): Boolean

    fun isLoaded(): Boolean

    fun isActive(): Boolean

    fun setAudioTracks(music: MutableList<EffectInfo2?>)

    fun getVolume(): Float

    fun getVideoLength(): Float

    fun getEffectHistory(): Stack<TimedEffect<*>>

    fun getMusic():MutableList<EffectInfo2?>

    fun getEffects(): Effects?

    fun findEffect(uuid: UUID):TimedEffect<*>?

    fun containsEffect(uuid: UUID): Boolean

    /**
     * Voice records are looked up by ParcelUuid, while findEffect and containsEffect take UUID.
     */
    fun hasVoiceRecord(uuid: ParcelUuid): Boolean

    fun removeEffect(effect: TimedEffect<*>)

    fun undo()

    fun redo()

    fun getSnapshots():Stack<TimedEffect<*>>

    fun setEffects(uuids: List<TimedEffect<*>>)

    fun subscribeAudioTracks(changes: (List<EffectInfo2>) -> Unit)

    fun observeAudioTracks(changes: (List<EffectInfo2>) -> Unit)

    fun addAudioTrack(effectInfo2: EffectInfo2)
}
