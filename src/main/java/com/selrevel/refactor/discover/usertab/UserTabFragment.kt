/*
 * Shows a searchable list of user suggestions that pages in more results as the user scrolls.
 * onViewCreated builds the adapter and veiled list, and watches the activity-scoped searchInput
 * through UserTabQueryObserver. filterUsers and onLoadMore each start a fetch in UserTabViewModel.
 * Each fetch fills its own fresh MutableLiveData, observed against the view lifecycle by
 * UserTabListObserver or UserTabAdapterObserver. onViewCreated must run before either fetch path,
 * because both use the adapter and binding it sets up.
 */
package com.selrevel.refactor.discover.usertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserTabBinding
import app.discover.usertab.callbacks.UserSuggestionAdapter
import app.discover.usertab.callbacks.UserSuggestionListener
import app.discover.usertab.callbacks.UserTabAdapterObserver
import app.discover.usertab.callbacks.UserTabListObserver
import app.discover.usertab.callbacks.UserTabQueryObserver
import app.discover.usertab.callbacks.UserTabRefreshListener
import com.selrevel.datasource.api.data.suggestions.UserSuggestion
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide

class UserTabFragment : Hilt_UserTabFragment(), UserSuggestionListener {

    private val viewModel: UserTabViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so searchInput outlives this fragment's
     * view.
     */
    val mPagerViewModel by activityViewModels<DiscoverViewModel>()
    lateinit var binding: UserTabBinding

    lateinit var adapter : UserSuggestionAdapter

    fun filterUsers(filter: String) {
        binding.loadingList.veil()

        // Fresh per call, so results reach only this call's observer; observing with
        // viewLifecycleOwner drops it when the view is destroyed.
        val data = MutableLiveData<List<UserSuggestion>>()

        viewModel.apply{
            // Cancelling matters because getUsers waits three seconds before requesting: typing
            // "a" then "ab" within that wait cancels the "a" job during its delay, so only "ab" is
            // fetched.
            fetchJob?.cancel()
            fetchJob = viewModelScope.launch {
                getUsers(filter,data)
            }
        }

        data.observe (viewLifecycleOwner , UserTabListObserver( this@UserTabFragment )  )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated and filterUsers, which both reach
        // binding.loadingList.
        binding = UserTabBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Lets layout binding expressions that read viewModel refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileList = ArrayList<UserSuggestion>()

        adapter = UserSuggestionAdapter(data = profileList, listener = this, requestManager = Glide.with( this ))
        binding.loadingList.apply {
            setLayoutManager(LinearLayoutManager(activity))
            setAdapter(this@UserTabFragment.adapter)
            // Shows 30 placeholder rows until the first results arrive.
            addVeiledItems(30)
        }
        mPagerViewModel.searchInput.observe(viewLifecycleOwner, UserTabQueryObserver(this))

        binding.refreshLayout.setOnRefreshListener(UserTabRefreshListener(this))
    }

    override fun onLoadMore() {

        // This launch is not stored in fetchJob, so a later filterUsers call does not cancel a
        // page load in progress.
        val data = MutableLiveData<List<UserSuggestion>>()
        viewModel.apply {
            // Set synchronously before the request starts; loadNextPage sets it back to false when
            // the page arrives.
            loading.setValue(true)
            viewModelScope.launch {
                loadNextPage(data)
            }
        }

        data.observe( viewLifecycleOwner, UserTabAdapterObserver(this@UserTabFragment) )
    }


    override fun onUserClick(position: Int) {
        // The clicked row's position is passed through unchanged, with the source marked as
        // search.
        LandingContainer.createProfileIntent(requireContext(), true, position, source = "search").apply {
            startActivity( this )
        }
    }


}
