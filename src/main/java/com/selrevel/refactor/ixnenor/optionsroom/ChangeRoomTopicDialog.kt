/*
 * Shows a form as a dialog whose two text views act as cancel and confirm buttons, each handled by
 * a listener that receives this dialog, the confirm one also the form binding. The accept and
 * cancel callbacks are only held here as constructor properties. The binding is created in
 * onCreateView, and once the view exists the dialog window is widened to full width with a height
 * that fits its content.
 */
package com.selrevel.refactor.ixnenor.optionsroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.FormBinding
import app.ixnenor.changetopic.listeners.ChangeTopicCancelClickListener
import app.ixnenor.changetopic.listeners.ChangeTopicConfirmClickListener
import com.selrevel.R

class ChangeRoomTopicDialog(
    val onAccept: (String) -> Unit,
    val onCancel: (() -> Unit)? = null
) : DialogFragment() {

    /**
     * Set only in onCreateView; reading it before that throws.
     */
    lateinit var binding: FormBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    //----------------------------------------------------------------
    // region --- Dialog Lifecycle ---
    //----------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.change_room_topic_dialog, container, true)
        with(binding) {
            firstText.setOnClickListener(ChangeTopicCancelClickListener(this@ChangeRoomTopicDialog))
            secondText.setOnClickListener(ChangeTopicConfirmClickListener(binding, this@ChangeRoomTopicDialog))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    //endregion
}
