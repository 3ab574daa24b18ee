/*
 * Groups visual, speed and autocut timed effects in three mutable stacks, supports lookup and
 * removal of effects by uuid, and builds copies. findEffect, removeEffect and removeFirstUntyped
 * search only the visual and speed stacks, never the autocut stack. Copies get fresh stacks but
 * share the effect objects. Parceling writes each stack as a Serializable, and the reader casts
 * them back in the same order.
 */
package com.fenriro.sdk.ve.effects

import android.os.Parcel
import android.os.Parcelable
import app.timeline.SpeedTimedEffect
import app.timeline.TimedEffect
import app.timeline.VisualTimedEffect
import java.util.Stack
import java.util.UUID

data class Effects(
    val visualStack: Stack<VisualTimedEffect> = Stack(),
    val speedStack: Stack<SpeedTimedEffect> = Stack(),
    val autocutStack: Stack<VisualTimedEffect> = Stack()
) : Parcelable {

    /**
     * Returns false when no visual effect has drawable type 0; otherwise removeEffect drops every
     * entry with that uuid.
     */
    fun removeFirstUntyped(): Boolean =
        visualStack
            .firstOrNull { it.drawable.type == 0 }
            ?.let { removeEffect(it.uuid) }
            ?: false

    /**
     * A copy without the visual effects whose drawable has [type] (5 is the watermark); the other
     * stacks are copied as they are.
     */
    fun removeByType(type: Int): Effects = Effects(
        visualStack.filterTo(Stack()) { it.drawable.type != type },
        speedStack.toCollection(Stack()),
        autocutStack.toCollection(Stack())
    )

    /**
     * Stack iterates from bottom to top, so pushing in list order preserves each stack's order.
     * The effects themselves are shared with this instance, not cloned.
     */
    fun copyStacks(): Effects {
        val autocutEffects = autocutStack.toList()
        val visualEffects = visualStack.toList()
        val speedEffects = speedStack.toList()
        val effects = Effects()
        for (effect in autocutEffects) {
            effects.autocutStack.push(effect)
        }
        for (effect in visualEffects) {
            effects.visualStack.push(effect)
        }
        for (effect in speedEffects) {
            effects.speedStack.push(effect)
        }
        return effects
    }

    /**
     * The visual stack is checked before the speed stack, so a uuid present in both resolves to
     * the visual effect.
     */
    fun findEffect(uuid: UUID): TimedEffect<*>? {
        return visualStack.firstOrNull { it.uuid == uuid }
            ?: speedStack.firstOrNull { it.uuid == uuid }
    }

    /**
     * Because || short-circuits, the speed stack is left untouched whenever any visual effect
     * matched.
     */
    fun removeEffect(uuid: UUID): Boolean {
        return visualStack.removeAll { it.uuid == uuid }
                || speedStack.removeAll { it.uuid == uuid }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(visualStack)
        parcel.writeSerializable(speedStack)
        parcel.writeSerializable(autocutStack)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Effects> {
        override fun createFromParcel(parcel: Parcel): Effects {
            // The casts are unchecked, so a stack holding other element types fails only later,
            // when an element is used.
            return Effects(
                parcel.readSerializable() as Stack<VisualTimedEffect>,
                parcel.readSerializable() as Stack<SpeedTimedEffect>,
                parcel.readSerializable() as Stack<VisualTimedEffect>
            )
        }

        override fun newArray(size: Int): Array<Effects?> {
            return arrayOfNulls(size)
        }
    }
}
