/*
 * Shows a paged list of chat requests, lets the user mark requests and dims two action views until
 * something is marked. The view model holds the request list, the marked ids and the paging
 * cursor, and the fragment reads them back through viewModel. The observer and click listener
 * classes receive the fragment itself and call its public helpers, such as setEmptyState,
 * updateAlpha and updateVisibility. Data is fetched on every resume, and more is appended when the
 * list stops scrolling at its bottom. The binding is set in onCreateView, so each helper may run
 * only after that.
 */
package com.selrevel.chat.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConversationsBaseBinding
import app.chat.request.AcceptSelectedRequestsClickListener
import app.chat.request.RequestAdapter
import app.chat.request.ChatRequestDeleteAllClickListener
import app.chat.request.ChatRequestEditStateObserver
import app.chat.request.ChatRequestListObserver
import app.chat.request.ChatRequestRefreshClickListener
import app.chat.request.ChatRequestSelectionObserver
import app.chat.request.ChatRequestStateObserver
import app.chat.request.DeleteRequestClickListener
import app.chat.request.RequestListener
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatRequestFragment : Hilt_ChatRequestFragment(), RequestListener {
    /**
     * Resolved lazily through the viewModel getter, so the instance is scoped to this fragment and
     * kept across configuration changes.
     */
    private val viewModelDelegate = viewModels<ChatRequestViewModel>()
    lateinit var binding : ConversationsBaseBinding
    lateinit var adapter: RequestAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's layoutInflater and no container, so no parent layout params apply;
        // the binding must exist before any helper touches it.
        binding = ConversationsBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refetches the list each time the fragment resumes, not only on first display.
        viewModel.getRequest()

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RequestAdapter(this)
        binding.conversationsRecycler.adapter = adapter
        binding.conversationsRecycler.layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that adapter changes never resize the recycler itself, so it can skip
        // some layout passes.
        binding.conversationsRecycler.setHasFixedSize(true)

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val undoDialog = alertDialogBuilder.create()

        // This observer and the next one both watch requestsUpdated, so each update reaches both
        // the selection handler and the list handler.
        viewModel.requestsUpdated.observe(viewLifecycleOwner, ChatRequestSelectionObserver(this))

        viewModel.requestsUpdated.observe(viewLifecycleOwner, ChatRequestListObserver(this))

        viewModel.isLoading.observe(viewLifecycleOwner, ChatRequestEditStateObserver(this))

        binding.subtitleText.setOnClickListener(ChatRequestRefreshClickListener(this))

        viewModel.allSelected.observe(viewLifecycleOwner, ChatRequestStateObserver(this))

        binding.emptyStateDescription.setOnClickListener(DeleteRequestClickListener(this))

        binding.emptyStateTitle.setOnClickListener(ChatRequestDeleteAllClickListener(this))

        binding.headerText.setOnClickListener(AcceptSelectedRequestsClickListener(this))

        // Applies the dimming for the current selection before the user touches anything.
        updateAlpha()

        // Pagination
        binding.conversationsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // canScrollVertically(1) is false only at the end of the list, so an idle stop
                // there asks for more; loadMore drops the call when there is no
                // next page.
                if (!rv.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMore(viewModel)
                }
            }
        })
    }


    private fun loadMore(viewModel: ChatRequestViewModel) {
        // no further page to load
        if (viewModel.nextPageId == null) return
        viewModel.getMoreRequest()
    }


    /**
     * Opens the conversation for the given id, passing fromProfile true and fromRequest false as
     * arguments to the destination.
     */
    override fun onAcceptRequest(id: String) {
        findNavController().navigate(R.id.action_chatRequestFragment_to_conversationFragment2, bundleOf("conversationId" to id, "fromProfile" to true, "fromRequest" to false))
    }

    override fun onDeclineRequest(id: String) {
        // The contains check keeps selectedRequestIds free of duplicates, so a second call for the
        // same id changes nothing.
        viewModel.selectedRequestIds.apply {
            if (!contains(id)) add(id)
        }
        // The mark count may have moved from zero to one, so the dimming is recomputed.
        updateAlpha()
    }

    override fun onOpenProfile(id: String) {
        // Unmarks the id if present; an id that was never marked is ignored.
        viewModel.apply {
            if (selectedRequestIds.contains(id)) selectedRequestIds.remove(id)
        }
        // The mark count may have dropped to zero, so the dimming is recomputed.
        updateAlpha()
    }

    val viewModel: ChatRequestViewModel
        get() = viewModelDelegate.value

    /**
     * Shows only toolbarLayout when isEmpty, and otherwise the subtitle and list; updateVisibility
     * applies the same mapping from requests.size.
     */
    fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.toolbarLayout.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.toolbarLayout.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    fun updateAlpha() {
        // Any marked id enables both action views: 0 ids gives 0.3, and 1 or more gives 1.0.
        val alpha = if (viewModel.selectedRequestIds.isEmpty()) 0.3F else 1.0F
        binding.emptyStateDescription.alpha = alpha
        binding.headerText.alpha = alpha
    }

    fun updateVisibility() {
        // For example, 3 requests show the subtitle and list, while 0 requests show only
        // toolbarLayout, the same as setEmptyState(true).
        val isExpand = viewModel.requests.size > 0
        if (isExpand) {
            binding.toolbarLayout.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.toolbarLayout.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        }
    }

}
