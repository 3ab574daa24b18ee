/*
 * Shows a full-screen dialog listing the rules passed in navigation arguments, each labelled with
 * a numbered hint. The style is set in onCreate, then onViewCreated sizes the window, builds the
 * list, and wires cancel and footer clicks to listeners that each receive this fragment. The view
 * model is shared with other fragments of the same activity.
 */
package com.selrevel.refactor.common.editrulesdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListWithFooterBinding
import app.sheet.recycler.SheetAdapter
import app.common.editrules.EditRulesCancelListener
import app.common.editrules.EditRulesClickListener
import app.common.editrules.EditRulesDialogArgs
import app.common.editrules.EditRulesSaveClickListener
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditRulesDialog: Hilt_EditRulesDialog() {

    lateinit var itemList: List<EditRuleItem>

    // region LifeCycle
    lateinit var binding: ListWithFooterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's context rather than the inflater passed in.
        binding = ListWithFooterBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a dialog window; if the fragment has no dialog, the !! throws.
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes?.apply { horizontalMargin = 0f }
            attributes?.apply { verticalMargin = 0f }
        }

        // toList copies the array into a new list, but the elements are the same objects, so the
        // hints are also set on navArgs.rules. With three rules, count runs 1, 2, 3, giving hint
        // titles "<title> 1", "<title> 2" and "<title> 3".
        itemList = navArgs.rules.toList().apply {
            var count = 1
            forEach { item ->
                item.hintTitle = getString(R.string.edit_camp_hint_rule_title).plus(" ").plus(count++)
                item.hintDescription = getString(R.string.edit_camp_hint_rule_description)
            }
        }

        dialog?.setOnCancelListener(EditRulesCancelListener(this))

        // The primary footer text goes to EditRulesClickListener and the secondary one to
        // EditRulesSaveClickListener.
        binding.primaryText.setOnClickListener(EditRulesClickListener(this))
        binding.secondaryText.setOnClickListener(EditRulesSaveClickListener(this))

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerList.layoutManager = layoutManager
        val adapter = SheetAdapter()
        binding.recyclerList.adapter = adapter
        adapter.updateItems(itemList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless custom theme, set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialogTheme)
    }

    // endregion

    val viewModel: CampDetailViewModel by activityViewModels()
    /**
     * Resolved lazily from the fragment arguments on first access in onViewCreated.
     */
    val navArgs: EditRulesDialogArgs by navArgs()
}
