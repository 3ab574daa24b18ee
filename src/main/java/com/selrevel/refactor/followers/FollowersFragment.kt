/*
 * Shows the followers of one user as a paged list. onCreate reads the user id from the fragment
 * arguments, and each call to loadFollowers asks FollowersViewModel for the next page. Observer
 * classes react to the view model's loading flag and to its accumulated list. A progress dialog is
 * created with the view and dismissed when the view is destroyed.
 */
package com.selrevel.refactor.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FollowersBinding
import app.followers.FollowersListObserver
import app.followers.FollowersLoadingObserver
import app.followers.FollowersProfileClickListener
import app.followers.FollowersScrollListener
import app.post.adapter.UserListAdapter
import app.dialog.Dialogs
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AlertDialog

@AndroidEntryPoint(Fragment::class)
class FollowersFragment() : Hilt_FollowersFragment() {

    companion object {
        /**
         * Used as userId when no arguments are passed, so the request then goes out for id 0.
         */
        const val DEFAULT_VALUE = 0
    }

    val viewModel: FollowersViewModel by viewModels()
    private lateinit var binding: FollowersBinding
    lateinit var followersAdapter: UserListAdapter
    lateinit var loadingDialog: AlertDialog
    private var userId = DEFAULT_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<FollowersBinding>(
            inflater,
            R.layout.fragment_followers,
            container,
            false
        ).apply {
            setFollowersViewModel(viewModel)
            // Binds the layout to the view's lifecycle rather than the fragment's, so bound
            // LiveData stops updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        // loadingDialog is lateinit and assigned only in onViewCreated, so this relies on that
        // method having run for the current view.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request starts before the observers below are registered, but LiveData hands each
        // new observer its latest value, so an early result is still delivered. Page state lives
        // in the view model, so a recreated view fetches the next page rather than page 1.
        loadFollowers()

        loadingDialog = Dialogs.showProgressDialog(
            requireContext(),
            resources.getString(R.string.loading),
            ""
        )
        followersAdapter = UserListAdapter(FollowersProfileClickListener(this@FollowersFragment))
        binding.followersList.layoutManager = LinearLayoutManager(requireContext())
        binding.followersList.adapter = followersAdapter
        binding.followersList.addOnScrollListener(
            FollowersScrollListener(
                this,
                binding.followersList
            )
        )
        viewModel.isLoading2.observe(viewLifecycleOwner, FollowersLoadingObserver(this))
        viewModel.followers.observe(viewLifecycleOwner, FollowersListObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            userId = it.getInt("id")
        }
    }

    fun loadFollowers() {
        viewModel.getFollowers(userId)
    }
}
