/*
 * Shows a list of aspect settings and passes each one the user picks to a stored callback. The
 * apply and close buttons hand off to the base sheet's onApply and onCancel.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.veui.databinding.CropV2BottomSheetBinding
import com.fenriro.sdk.veui.ui.trimmer.AspectSettingsAdapter
import com.selrevel.R

class CropV2BottomSheet : BaseEditorV2BottomSheet(R.layout.crop_v2_bottom_sheet) {

    companion object

    private val binding by viewBinding(CropV2BottomSheetBinding::bind)

    /**
     * Starts as a no-op lambda, so the adapter can always invoke it without a null check.
     */
    private var onChangeCallback: (AspectSettings) -> Unit = {}

    /**
     * The lambda reads the field each time it runs, so it always calls whatever callback is stored
     * at that moment.
     */
    private val aspectsAdapter = AspectSettingsAdapter {
        onChangeCallback.invoke(it)
    }

    override val logTag: String
        get() = "EffectsV2BottomSheet"

    override fun setupObservers() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            aspectsRv.run {
                adapter = aspectsAdapter
                // A null itemAnimator turns off RecyclerView's change animations when items are
                // rebound.
                itemAnimator = null
            }
            bottomActionsView.run {
                title.text = getString(R.string.menu_item_crop)
                applyButton.setOnClickListener {
                    onApply()
                }
                closeButton.setOnClickListener {
                    onCancel()
                }
            }
        }
    }
}
