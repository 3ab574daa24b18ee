/*
 * A bottom sheet for choosing a picture-in-picture layout and toggling the actions of the chosen
 * one. Both lists come from CameraViewModel.previewItems, shared with the host. Selecting a layout
 * rebuilds the items around the new index. Selecting an action replaces the checked layout with a
 * copy from withOption. Each change goes back through previewItems, whose observer resubmits both
 * adapters, and updateUiState runs when the view is destroyed.
 */
package com.fenriro.sdk.cameraui.ui.pip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.cameraui.ui.CameraViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.ext.nonNull
import app.camera.controls.PipLayout
import app.media.util.CheckableData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class PipSettingsDialog : BottomSheetDialogFragment() {

    private val viewModel: CameraViewModel by sharedViewModel()

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Example: if item 0 is checked and item 2 is tapped, the indices are 0 and 2, so
     * buildPreviewItems(2) replaces the list; tapping item 0 again does nothing.
     */
    private val layoutAdapter = PipLayoutAdapter { settings ->
        val items = viewModel.previewItems.value ?: emptyList()
        val checkedIndex = items.indexOfFirst { it.checked }
        val selectedIndex = items.indexOfFirst { it.data == settings }
        // Rebuild the preview items only when another layout gets selected
        if (checkedIndex != selectedIndex) {
            viewModel.previewItems.value = viewModel.buildPreviewItems(selectedIndex)
        }
    }

    /**
     * Only the checked entry is replaced, and it stays checked; if previewItems holds null, it
     * stays null.
     */
    private val actionAdapter = PipActionAdapter { action ->
        val previewItems = viewModel.previewItems
        previewItems.value = previewItems.value?.map {
            if (it.checked) CheckableData((it.data as PipLayout).withOption(action), true) else it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pip_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.updateUiState()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView<RecyclerView>(R.id.pipSettingActionsRecyclerView).run {
            adapter = actionAdapter
            // With animators off, the tiles update in place when resubmitted items change.
            itemAnimator = null
        }
        findCachedView<RecyclerView>(R.id.pipSettingLayoutRecyclerView).run {
            adapter = layoutAdapter
            itemAnimator = null
        }
        // The action list holds the options of the checked layout, and it is empty when no item is
        // checked.
        viewModel.previewItems.nonNull().observeWith(viewLifecycleOwner) {
            val layout = it
                .firstOrNull { check -> check.checked }
                ?.data as PipLayout?
            val items = layout?.getOptions()?.toList() ?: emptyList()
            actionAdapter.submitList(items)
            // toList hands the ListAdapter a new list instance, because submitting the same list
            // instance again is ignored.
            layoutAdapter.submitList(it.toList())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { requireView().findViewById<T>(id) } as T

    private companion object {
        const val INITIAL_INDEX = 0
    }
}
