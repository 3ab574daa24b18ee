/*
 * A bottom sheet with two rows. Tapping one writes "EIN" or "SSN" into the previous back-stack
 * entry's saved state under TaxInfoFragment.TAX_TYPE, then dismisses the sheet. The superclass
 * creates the dialog, and a show listener is added before it is returned.
 */
package com.selrevel.refactor.payment.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.BaseBinding5
import app.payment.sheet.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrevel.R
import com.selrevel.refactor.payment.TaxInfoFragment

/** The EIN or SSN choice of the tax step: it hands the choice back to TaxInfoFragment and closes. */
class SelectEinOrSsnBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BaseBinding5

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener gets both the fragment and the dialog, and runs each time the dialog is
        // shown.
        dialog.setOnShowListener(BottomSheetShowListener(this, dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_ein_or_ssn_layout, container, false)
        // titleText is the EIN row (tvEin), subtitleText the SSN row (tvSsn).
        binding.titleText.setOnClickListener { choose("EIN") }
        binding.subtitleText.setOnClickListener { choose("SSN") }
        return binding.root
    }

    private fun choose(type: String) {
        // This is written before dismiss, so the value is already in the saved state when the tax
        // step comes back. With no previous entry the choice is lost, but the sheet still closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(TaxInfoFragment.TAX_TYPE, type)
        dismiss()
    }
}
