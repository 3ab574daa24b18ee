/*
 * Shows a titled list of rule detail items in a RecyclerView inside a bottom sheet dialog. Callers
 * set title and detailItemListView before the view is created, because onViewCreated reads both
 * once. Dialog show, cancel and subtitle clicks go to listener objects, and the cancel and confirm
 * listeners are handed this sheet. A divider decoration is added only when there are two or more
 * items.
 */
package com.selrevel.refactor.common.rulesdetailbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerScreenBinding
import app.pririren.listeners.RuleDetailsCancelListener
import app.pririren.listeners.RuleDetailsConfirmClickListener
import app.pririren.listeners.ViewRuleDetailItemSheet
import app.pririren.listeners.ViewRuleDetailsShowListener
import app.sheet.recycler.SheetAdapter
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.appcompat.content.res.AppCompatResources

class ViewRuleDetailsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Passed as the style to setStyle; 0 equals DialogFragment.STYLE_NORMAL.
         */
        const val DEFAULT_THEME_FLAG = 0
    }

    var onConfirmAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null
    var title: String = ""
    private lateinit var binding: RecyclerScreenBinding
    /**
     * Must be assigned before onViewCreated runs, which reads its size and gives it to the
     * adapter; otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var detailItemListView: List<ViewRuleDetailItemSheet>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is called here rather than
        // later.
        setStyle(DEFAULT_THEME_FLAG, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("Detekt.LabeledExpression")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(ViewRuleDetailsShowListener)
        dialog?.setOnCancelListener(RuleDetailsCancelListener(this))
        binding.subtitleText.setOnClickListener(RuleDetailsConfirmClickListener(this))
        // Read once here, so a title set after the view exists is not shown; "Rules" is shown as
        // "RULES".
        binding.emptyText.setText(title.uppercase())

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager

        val adapter = SheetAdapter()
        // One item, or none, gets no divider; with three items, dividers separate the rows.
        if (detailItemListView.size > 1) {
            // If the fragment has no context, the list is shown without a divider.
            context?.let { ctx ->
                val itemDecor = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL).apply {
                    // If the drawable resolves to null, the decoration keeps its default divider.
                    AppCompatResources.getDrawable(
                        ctx, R.drawable.horizontal_divider_gray
                    )?.let {
                        it -> setDrawable(it)
                    }
                }
                binding.recyclerView.addItemDecoration(itemDecor)
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.updateItems(detailItemListView)
    }
}
