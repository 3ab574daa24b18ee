/*
 * Shows a list of action items in a Material bottom sheet and reports which one the user picks.
 * The caller must assign itemList and clickListener before the view is created, because
 * onViewCreated reads both. Picking an item calls clickListener and then dismisses the sheet.
 * Cancelling goes to ModalBottomSheetCancelListener, which receives this fragment.
 */
package com.selrevel.refactor.common.actionsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CoordinatorRecyclerBinding
import app.sheet.recycler.SheetAdapter
import app.common.actionsheet.ActionSheetItem
import app.common.actionsheet.BottomSheetShowListener
import app.common.actionsheet.ModalBottomSheetCancelListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModalBottomSheet: BottomSheetDialogFragment() {

    /**
     * Handed to the adapter in onViewCreated, so reading it unassigned there throws.
     */
    lateinit var itemList: List<ActionSheetItem>
    lateinit var clickListener: (ActionSheetItem)->Unit
    var dismissAction: (()->Unit)? = null

    lateinit var binding: CoordinatorRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container, since the dialog fragment attaches it itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.action_sheet_content, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            // Both listeners are set during view creation, before the dialog is shown.
            setOnShowListener(BottomSheetShowListener)
            setOnCancelListener(ModalBottomSheetCancelListener(this@ModalBottomSheet))
        }

        // set up the recycler view
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = SheetAdapter()
        binding.recyclerView.adapter = adapter
        adapter.updateItems(itemList)
        // Only ActionSheetItem instances reach clickListener; other sheet items are ignored, and
        // the listener runs before dismiss.
        adapter.itemSelectedCallback = { sheetItem ->
            if (sheetItem is ActionSheetItem) {
                clickListener.invoke(sheetItem)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate so the style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)


    }


}
