/*
 * Lists the users of a camp in a paged RecyclerView and routes row actions: follow goes to the
 * users view model, a tap opens the profile screen, and a role tap opens ChangeRoleDialog. On each
 * resume it subscribes two observer objects to the activity-scoped view models. It then either
 * builds the list at once, when the camp is already loaded, or asks the camp detail view model to
 * fetch the camp by the CAMP_ID argument. The adapterInitialized flag in the view model makes
 * adapter creation and the first page request happen once until the fragment is destroyed.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import app.dialog.Dialogs
import app.databinding.RecyclerBinding3
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailState
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel
import app.camp.users.listeners.CampDetailStateObserver
import app.camp.users.listeners.PopBackClickListener
import app.camp.users.listeners.UsersCampNoOpListener
import app.camp.users.listeners.UsersCampStateObserver
import app.camp.detail.tabs.users.UserCampAdapter
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp
import app.ui.support.LinearLoadMoreListener

class UsersCampFragment : Fragment(), UserCampAdapter.UserCampListener {
    private lateinit var binding: RecyclerBinding3
    /**
     * lateinit: reading it before setupRecyclerView has built it throws.
     */
    lateinit var adapter: UserCampAdapter
    /**
     * Set by loadMore; PagingScrollListener reports it as isLastPage.
     */
    var loadingMore = false

    /** Public: the separate observer and listener classes read the view models. */
    val usersViewModel: UsersCampViewModel by
    activityViewModels()

    val campDetailViewModel: CampDetailViewModel by
    activityViewModels()

    /**
     * Created with the fragment and registered in onResume against the view lifecycle.
     */
    private val campDetailObserver = CampDetailStateObserver(this)

    private val usersObserver = UsersCampStateObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camp_users, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared because the flag lives in the activity-scoped view model, which outlives this
        // fragment; the next instance then builds its adapter and requests the first page again.
        usersViewModel.adapterInitialized = false
    }

    override fun onResume() {
        super.onResume()
        // LiveData ignores re-adding the same observer for the same owner, and the registration
        // ends with the view's lifecycle.
        usersViewModel.events.observe(viewLifecycleOwner, usersObserver)
        campDetailViewModel.state.observe(viewLifecycleOwner, campDetailObserver)
        if (usersViewModel.camp != null) {
            setupRecyclerView()
        } else {
            // requireArguments throws if the fragment was created without arguments.
            campDetailViewModel.getCampById(requireArguments().getInt("CAMP_ID"))
        }
    }

    fun setupRecyclerView() {
        if (!usersViewModel.adapterInitialized) {
            // true marks the first request; loadMore passes false for later pages.
            usersViewModel.getUsersOfCamp(true)
            // camp!! throws if camp is null; onResume only calls this after checking it.
            adapter = UserCampAdapter(ArrayList(), usersViewModel.camp!!, this)
            usersViewModel.adapterInitialized = true
        }
        // Runs even when the adapter already exists, so a recreated view gets the kept adapter
        // back.
        with(binding.itemList) {
            adapter = this@UsersCampFragment.adapter
            addOnScrollListener(
                PagingScrollListener(
                    layoutManager
                )
            )
        }
    }


    override fun onFollowClick(user: UserCamp, position: Int) {
        usersViewModel.followUser(user.data.id, position)
    }

    override fun onUserClick(user: UserCamp) {
        findNavController().navigate(
            R.id.action_campDetailFragment_to_profileFragment,
            bundleOf("id" to user.data.id)
        )
    }

    override fun onRoleClick(user: UserCamp, position: Int) {
        // No dialog opens while the camp is not loaded.
        this.usersViewModel.camp?.let {
            ChangeRoleDialog(user, it, position).show(
                parentFragmentManager, null
            )
        }
    }


    /**
     * Inner so it reads the fragment's loadingMore and usersViewModel.
     */
    inner class PagingScrollListener(
        layoutManager: RecyclerView.LayoutManager?
    ) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {

        override fun isLastPage() = loadingMore

        /**
         * An unset value counts as not loading; once a page comes back empty nothing more loads.
         */
        override fun isLoading() = usersViewModel.isEmptyList.value ?: false

        override fun loadMore() {
            // Set before requesting the next page, so isLastPage reports true from this point on.
            loadingMore = true
            usersViewModel.getUsersOfCamp(false)
        }
    }

    fun showErrorDialog(
        message: String? = null,
        title: String? = null,
        popBackEnabled: Boolean = true
    ) {
        // A missing title or message falls back to the common camp error strings; the negative
        // button gets empty text and a no-op listener, and popBackEnabled is handed to
        // PopBackClickListener.
        Dialogs.createConfirmDialog(
            activity = requireActivity(),
            title = title
                ?: requireContext().getString(R.string.error_camps_common_title),
            message = message
                ?: requireContext().getString(R.string.error_camps_common_message),
            positiveText = getString(R.string.alert_dialog_ok),
            negativeText = "",
            listener = PopBackClickListener(popBackEnabled, this),
            listenerNegative = UsersCampNoOpListener.instance
        ).show()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
