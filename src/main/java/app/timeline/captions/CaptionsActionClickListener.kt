/*
 * Click handler for the captions sheet that branches on the event read from the sheet's model. For
 * Apply it picks Done or Cancel from the current state and adopts the first selected language when
 * it differs from the current one. For Back it pushes a changed caption style to every animated
 * effect, then sends Cancel. Any other event updates the model and dismisses the sheet's dialog.
 */
package app.timeline.captions

import android.util.Log
import android.view.View
import app.captions.CaptionsState
import app.captions.model.CaptionsEvent
import app.editor.util.isAnimatedEffect
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal class CaptionsActionClickListener(private val sheet: CaptionsBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View) {
        sheet.p5().apply {
            when (r0.d()) {
                is CaptionsEvent.Apply -> {
                    r0.m(
                        when (z0) {
                            CaptionsState.Cancelled,
                            CaptionsState.Error -> CaptionsEvent.Done
                            else -> CaptionsEvent.Cancel
                        }
                    )
                    n0_2.d()?.run inner@ {
                        // With no selected item nothing more happens; only the first selected item
                        // counts, and the log and follow-up call run only when its language
                        // differs.
                        val selected = firstOrNull { it.isSelected } ?: return@inner
                        if (l0.d() != selected.captionsLanguage) {
                            l0.m(selected.captionsLanguage)
                            Log.d(
                                "EffectEditorViewModel",
                                "Language changed to = ${selected.captionsLanguage}"
                            )
                            q0()
                        }
                    }
                }

                is CaptionsEvent.Back -> {
                    sheet.run {
                        val model = p5()
                        val captionsStyle = m5()
                        // Apply the edited style to every caption effect when it differs from the initial one
                        if (captionsStyle != model.initialCaptionStyle) {
                            model.w0.m(captionsStyle)
                            // Only effects that pass isAnimatedEffect are restyled, each as a
                            // TextEffect.
                            model.s().filter { it.isAnimatedEffect() }.forEach { effect ->
                                model.x0(effect as ObjectEffect.TextEffect, captionsStyle)
                            }
                        }
                        // Cancel is sent whether or not the style changed.
                        p5().a0(CaptionsEvent.Cancel)
                    }
                }

                else -> {
                    i0 = g0(s())
                    p0(false)
                    r0(0)
                    // If the sheet has no dialog, nothing is dismissed.
                    sheet.dialog?.dismiss()
                }
            }
        }
    }
}
