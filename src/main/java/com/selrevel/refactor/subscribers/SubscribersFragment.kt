/*
 * Shows a user's subscribers in a RecyclerView and requests them page by page from a ViewModel
 * shared at activity scope. pageCounter advances on each request, which is made when the view is
 * created if autoLoad is set, and again whenever a scroll-state change finds that the list can
 * scroll no further. Results reach the list through SubscribersObserver, which is handed the
 * fragment itself. Tapping a user opens the profile destination with that user's id.
 */
package com.selrevel.refactor.subscribers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubscribersBinding
import app.post.adapter.SubscribersAdapter
import app.subscribers.SubscribersObserver
import com.selrevel.R
import com.selrevel.core.models.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscribersFragment : Hilt_SubscribersFragment() {

    lateinit var binding: SubscribersBinding
    /**
     * Starts at 0 so the first request asks for page 1; as a fragment field it keeps counting
     * across view recreation.
     */
    var pageCounter = 0
    private var userId: Int? = null
    private val viewCache = mutableMapOf<Int, View>()
    var autoLoad = true
    private val pageSize = 30
    val viewModel: SubscribersAndSubscriptionsViewModel by activityViewModels()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Checked on every scroll-state change, so each change at the list's end sends another
            // request with a higher page number.
            if (!recyclerView.canScrollVertically(ZERO_OFFSET)) {
                loadNextPage()
            }
        }
    }

    val userClickListener = object : SubscribersAdapter.UserSelectListener {
        override fun onUserSelected(userId: Int) {
            val bundle = bundleOf(
                "id" to userId, "source" to "subscribers"
            )
            // Guards requireView, which throws once the view is gone.
            if (view != null) {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_global_navigation_profile, bundle, null, null)
            }
        }
    }

    private val usersObserver: Observer<ArrayList<User>> = SubscribersObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscribers, container, false)
        binding.apply {
            setViewModel(this@SubscribersFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subscribersList.addOnScrollListener(scrollListener)
        if (autoLoad) loadNextPage()
        // Tied to the view lifecycle, so it stops with the view; a value already held by the
        // shared ViewModel is delivered once the view is active.
        viewModel.usersLiveData.observe(viewLifecycleOwner,usersObserver)
    }

    private fun loadNextPage() {
        pageCounter++
        viewModel.getUserSubscribers(userId, pageCounter, pageSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt yields 0 when the key is missing; with no arguments at all userId
            // stays null.
            userId = it.getInt("id")
        }
    }

    companion object {
        private const val ZERO_OFFSET = 0
    }
}
