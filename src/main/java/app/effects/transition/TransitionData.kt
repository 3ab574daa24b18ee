/*
 * Links the ranges on either side of a transition to its availability and provider.
 */
package app.effects.transition

import android.os.ParcelUuid
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import gl.render.Identifiable

data class TransitionData(
    val leftRangeId: ParcelUuid,
    val rightRangeId: ParcelUuid,
    val isAvailable: Boolean,
    val effectProvider: TransitionEffectProvider<Identifiable>
)
