/*
 * Publishes the add, edit and delete actions for the selected effect's category each time the
 * selection changes. Only TypedEffectItem values are handled, and the effect's integer type picks
 * one of three parallel lists. These lists differ only in their action classes and the add icon.
 * Anything else, including null or a type with no branch, leaves the LiveData untouched, so
 * observers keep the previous list.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import com.selrevel.R

internal class EffectTypeActionsCallback(
    private val liveData: MutableLiveData<List<EffectTypeAction>>
) : (EffectItem?) -> Unit {
    override fun invoke(effectItem: EffectItem?) {
        // The smart cast gives access to effect.type; items that are not typed fall through with
        // no update.
        if (effectItem is TypedEffectItem) {
            // Types 0, 1 and 4 map to Color, Visual and Mask actions; any other value has no
            // branch and publishes nothing.
            when (effectItem.effect.type) {
                0 -> {
                    // Edit and delete are enabled after construction, while add keeps its class
                    // default. Only edit passes true as the last constructor argument; delete also
                    // uses the red colour resource.
                    liveData.value = listOf(
                        EffectTypeAction.ColorAdd(
                            R.drawable.ic_v2_color_filters,
                            R.string.text_add,
                            0,
                            24,
                            false
                        ),
                        EffectTypeAction.ColorEdit(
                            R.drawable.ic_replace,
                            R.string.text_edit,
                            0,
                            8,
                            true
                        ).apply { enabled = true },
                        EffectTypeAction.ColorDelete(
                            R.drawable.ic_delete_red,
                            R.string.text_delete,
                            R.color.activeRed,
                            16,
                            false
                        ).apply { enabled = true })
                }
                // The layout and arguments match type 0, with Visual action classes and the visual
                // effects icon.
                1 -> {
                    liveData.value = listOf(
                        EffectTypeAction.VisualAdd(
                            R.drawable.ic_v2_visual_effects,
                            R.string.text_add,
                            0,
                            24,
                            false
                        ),
                        EffectTypeAction.VisualEdit(
                            R.drawable.ic_replace,
                            R.string.text_edit,
                            0,
                            8,
                            true
                        ).apply { enabled = true },
                        EffectTypeAction.VisualDelete(
                            R.drawable.ic_delete_red,
                            R.string.text_delete,
                            R.color.activeRed,
                            16,
                            false
                        ).apply { enabled = true })
                }
                // The layout matches again, with Mask classes and the mask icon. The three lists
                // are separate, so changing one entry's arguments affects only that type.
                4 -> {
                    liveData.value = listOf(
                        EffectTypeAction.MaskAdd(
                            R.drawable.ic_v2_mask_effects,
                            R.string.text_add,
                            0,
                            24,
                            false
                        ),
                        EffectTypeAction.MaskEdit(
                            R.drawable.ic_replace,
                            R.string.text_edit,
                            0,
                            8,
                            true
                        ).apply { enabled = true },
                        EffectTypeAction.MaskDelete(
                            R.drawable.ic_delete_red,
                            R.string.text_delete,
                            R.color.activeRed,
                            16,
                            false
                        ).apply { enabled = true })
                }
            }
        }
    }
}
