/*
 * Shows the users that one user follows. onCreate stores the id from the fragment arguments on
 * FollowingViewModel. Every onResume clears the adapter and the view model's list and reloads from
 * page 1, and observer classes react to the view model's loading and update flags. A progress
 * dialog lives as long as the view, and the list gets profile click, scroll and suggestions click
 * listeners that each receive this fragment.
 */
package com.selrevel.refactor.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FollowingBinding
import app.following.FollowingLoadingObserver
import app.following.FollowingProfileClickListener
import app.following.FollowingScrollListener
import app.following.FollowingSuggestionsClickListener
import app.following.FollowingUsersObserver
import app.post.adapter.FollowerListAdapter
import app.dialog.Dialogs
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

@AndroidEntryPoint(Fragment::class)
class FollowingFragment() : Hilt_FollowingFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: FollowingViewModel by viewModels()
    private lateinit var binding: FollowingBinding
    var followingAdapter: FollowerListAdapter? = null
    lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stored on the view model, which outlives view recreation; without arguments userId
            // keeps its value, which is 0 on first creation.
            viewModel.userId = it.getInt("id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate<FollowingBinding>(inflater, R.layout.fragment_following, container, false).apply {
            setViewModel(this@FollowingFragment.viewModel)
            lifecycleOwner = this@FollowingFragment.viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null until onViewCreated has run; on later resumes, rows from before the
        // pause are dropped before page 1 is fetched again.
        followingAdapter?.apply {
            this.users.clear()
            notifyDataSetChanged()
        }
        viewModel.apply {
            // A new list replaces the old one and page goes back to 1, so the fetch starts over
            // from the first page.
            followers = arrayListOf()
            page = 1
            getFollowers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingDialog =  Dialogs.showProgressDialog(
            requireContext(),
            resources.getString(R.string.loading),
            "")
        followingAdapter = FollowerListAdapter(FollowingProfileClickListener(this@FollowingFragment))
        binding.followingList.layoutManager = LinearLayoutManager(requireContext())
        // setHasFixedSize tells RecyclerView that item changes do not alter the list's own size,
        // letting it skip a relayout on adapter updates.
        binding.followingList.setHasFixedSize(true)
        binding.followingList.adapter = followingAdapter
        binding.stateView.logoImage.setOnClickListener(FollowingSuggestionsClickListener(this))
        binding.followingList.addOnScrollListener(FollowingScrollListener(this, binding.followingList))
        viewModel.isLoading3.observe(viewLifecycleOwner, FollowingLoadingObserver(this))
        viewModel.followersUpdated.observe(viewLifecycleOwner, FollowingUsersObserver(this))
    }
}
