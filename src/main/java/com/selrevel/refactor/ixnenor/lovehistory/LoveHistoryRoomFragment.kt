/*
 * Shows the love history of one room in a toolbar-and-list layout, backed by a view model scoped
 * to the host activity. onCreateView inflates the layout and wires the back image. onResume then
 * attaches LoveHistoryStateObserver to the view's lifecycle and asks the view model for the room
 * named in the navigation arguments. The loading dialog is kept as a nullable field that is
 * dismissed through dismissLoadingDialog.
 */
package com.selrevel.refactor.ixnenor.lovehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.selrevel.R
import app.databinding.ToolbarRecyclerBinding
import app.ixnenor.lovehistory.LoveHistoryBackClickListener
import app.ixnenor.lovehistory.LoveHistoryRoomFragmentArgs
import app.ixnenor.lovehistory.LoveHistoryStateObserver

class LoveHistoryRoomFragment : Fragment() {

    lateinit var binding: ToolbarRecyclerBinding
    var loadingDialog: AlertDialog? = null

    private val navArgs: LoveHistoryRoomFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the same instance and its uiState are shared with other fragments
     * of that activity.
     */
    private val viewModel: LoveHistoryViewModel by activityViewModels()
    private val uiStateObserver = LoveHistoryStateObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_love_history_room, container, false
        )

        binding.backImage.setOnClickListener(LoveHistoryBackClickListener(this))

        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()

    override fun onResume() {
        super.onResume()

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered again on the next resume.
        viewModel.uiState.observe(viewLifecycleOwner, uiStateObserver)
        // Runs on every resume, so coming back to this screen fetches the history again.
        viewModel.getLoveHistory(navArgs.roomName)
    }

    fun dismissLoadingDialog() {
        // Does nothing while loadingDialog is null.
        loadingDialog?.dismiss()
    }

    companion object {
        const val defaultCode = 0
    }
}
