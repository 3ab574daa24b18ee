/*
 * Shows a list of camps with search and pull-to-refresh, using a view model shared across the
 * activity. onCreateView inflates the bound layout, starts observing the view model's state,
 * search-empty flag and search text, and requests camps. It also attaches the adapter and the
 * scroll, refresh, click and focus listeners. The adapter reports back through CampListener,
 * either to open a camp's detail screen or to call joinCamp.
 */
package com.selrevel.refactor.ixnenor.camp.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.appcompat.app.AlertDialog
import com.selrevel.databinding.FragmentCampsBinding
import app.anim.hide
import app.anim.show
import camp.list.listeners.CampsRefreshListener
import camp.list.listeners.CampsStateObserver
import camp.list.listeners.CancelFocusChangeListener
import camp.list.listeners.ClearSearchClickListener
import camp.list.listeners.EndlessScrollListener
import camp.list.listeners.HideKeyboardClickListener
import camp.list.listeners.ImageVisibilityObserver
import camp.list.listeners.PermissionsClickListener
import camp.list.listeners.SearchTextObserver
import app.camps.listeners.CampsAdapter
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import java.io.Serializable

class CampsFragment : Fragment(), CampsAdapter.CampListener {

    override fun loadMore() {
    }

    lateinit var binding: FragmentCampsBinding
    /**
     * Built once per fragment instance with an empty list and this fragment as listener, then
     * reattached each time the view is recreated.
     */
    val adapter = CampsAdapter(mutableListOf(), this)
    /**
     * Scoped to the activity, so its LiveData outlives this fragment's view and is shared with
     * other fragments of the activity.
     */
    val viewModel: CampsViewModel by activityViewModels()
    val eventObserver = CampsStateObserver(this)
    var delegate: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_camps,
            container,
            false
        )
        binding.viewModel = viewModel
        // Ties layout LiveData bindings to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.state.observe(viewLifecycleOwner, eventObserver)
        // Runs on every view creation, not only the first.
        viewModel.getCamps()
        with(binding.camps) {
            // The qualifier is needed because a bare adapter inside with resolves to the
            // RecyclerView's own property.
            adapter = this@CampsFragment.adapter
            addOnScrollListener(EndlessScrollListener(binding,this@CampsFragment,layoutManager))
        }
        binding.refreshList.setOnRefreshListener(CampsRefreshListener(binding))
        binding.createCamp.setOnClickListener(PermissionsClickListener(binding))
        binding.cancel.setOnClickListener(HideKeyboardClickListener(this))
        binding.searchClose.setOnClickListener(ClearSearchClickListener(this, binding))
        binding.search.onFocusChangeListener = CancelFocusChangeListener(binding)
        viewModel.isSearchEmpty.observe(
            viewLifecycleOwner, ImageVisibilityObserver(this)
        )
        viewModel.searchInput.observe(
            viewLifecycleOwner, SearchTextObserver(this)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the last state so it is not replayed when the view is recreated
        viewModel.state.value = null
    }

    override fun onCampSelected(camp: Camp) {
        val bundle = Bundle()
        bundle.putInt("campId", camp.id)
        // Chooses at runtime how to put the camp in the bundle, preferring Parcelable; if Camp is
        // neither, only the id and flag are passed.
        if (Parcelable::class.java.isAssignableFrom(Camp::class.java)) {
            bundle.putParcelable("camp", camp as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camp::class.java)) {
            bundle.putSerializable("camp", camp as Serializable)
        }
        bundle.putBoolean("isInviteToBeAdmin", false)
        findNavController().navigate(
            R.id.action_campsFragment_to_campDetailFragment,
            bundle,
        )
    }

    /**
     * Reveals the list, hides the skeleton and empty-state views, and stops the refresh spinner.
     */
    fun showEmptyState() {
        binding.refreshList.show()
        binding.skeleton.hide()
        binding.emptyState.hide()
        binding.refreshList.isRefreshing = false
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCampRoleChanged(id: Int, role: Int) {
        // Passes the camp id and role straight to the view model.
        viewModel.joinCamp(id, role)
    }
}
