package app.editor.drafts

import app.timeline.TimedEffect
import app.editor.util.containsUuid
import gl.render.Identifiable
import java.util.Stack

/**
 * Both stacks are filled from currentEffects at construction, so later changes to that stack are
 * not reflected here.
 */
class EffectsHistory(
    private val currentEffects: Stack<TimedEffect<*>>,
    private val recentDrawTypeId: Int
) {
    /**
     * History: stack copy of currently applied effects.
     *
     * Initialized with the current set of effects to keep track of all previous
     * effects of the current draft.
     */
    private val effectStack: Stack<Identifiable> = Stack<Identifiable>().apply {
        currentEffects.forEach { push(it.drawable) }
    }

    /**
     * Redo: stack holder to keep track of the user's action in the editor:
     * unlike [effectStack] it also receives every recorded draw of the recent draw type.
     */
    private val redoStack: Stack<Identifiable> = Stack<Identifiable>().apply { addAll(effectStack) }

    /**
     * Record a new draw object to the history.
     *
     * Helps to track user's actions inside the editor for a correct redo operations.
     */
    fun recordDraw(e: Identifiable, drawTypeId: Int) {
        // Draws of any other type are dropped, so they never show up in getEffectActions.
        if (drawTypeId == recentDrawTypeId) {
            redoStack.push(e)
        }
    }

    /**
     * Algorithm to calculate effect history from the saved effects and added redoables.
     *
     * @return list of effect manipulation actions to be applied to the drawing adapter to restore
     * to the correct state of the draft
     */
    fun getEffectActions(): Stack<ActionEffect> {
        // Entries are matched by uuid. Saved A and B plus a recorded draw C gives just C as type
        // 10.
        val result = Stack<ActionEffect>()
        // With no saved effects, every recorded draw is replayed as type 10 in recording order.
        if (effectStack.isEmpty()) {
            // Simple case: no effects saved
            result.addAll(redoStack.map { ActionEffect(it, 10) })
        } else {
            // First, add new effects from the redoStack (latest changes).
            result.addAll(
                redoStack
                    .filter { effect -> !effectStack.containsUuid(effect.uuid) } // we need only new draws
                    .map { ActionEffect(it, 10) }
            )
            // Second, add deleted effects from the saved draft, that are not present in the redoStack
            result.addAll(
                effectStack.filter { effect -> !redoStack.containsUuid(effect.uuid) } // we need only missing drawn
                    .map { ActionEffect(it, 11) }
            )
        }
        return result
    }

    /**
     * [type] is 10 for effects present in the redo stack and 11 for saved effects missing from it.
     */
    data class ActionEffect(val effect: Identifiable, val type: Int)
}
