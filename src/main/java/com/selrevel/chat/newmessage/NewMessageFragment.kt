/*
 * Builds the screen for choosing people to start a chat with, or to add to an existing group when
 * a group id arrives in the navigation arguments. Both lists share the view model's selection: the
 * suggestion list reports picks through the listener callbacks, and the horizontal list shows the
 * chosen users. LiveData observers, a text watcher and a scroll listener all receive this fragment
 * and drive its views. The done label starts a flow that creates or updates the conversation,
 * hides the content while it runs, and then either navigates to the conversation or shows the
 * content again on failure.
 */
package com.selrevel.chat.newmessage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ChatScreenBaseBinding
import app.chat.listeners.JsonParser
import app.chat.newmessage.ActionNewMessageFragmentToConversationFragment
import app.chat.newmessage.NewMessageAdapter
import app.chat.newmessage.NewMessageEmptyStateObserver
import app.chat.newmessage.NewMessageFragmentArgs
import app.chat.newmessage.NewMessageListObserver
import app.chat.newmessage.NewMessageListener
import app.chat.newmessage.NewMessageProgressObserver
import app.chat.newmessage.NewMessageScrollListener
import app.chat.newmessage.NewMessageTextWatcher
import app.chat.newmessage.SelectedUserAdapter
import app.gallery.model2.Topic
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import com.selrevel.R
import com.selrevel.core.models.User
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Serves as the listener for both adapters, so selection changes from either list arrive here.
 */
class NewMessageFragment : Hilt_NewMessageFragment(), NewMessageListener {

    /**
     * Set in onCreateView, and the adapters in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatScreenBaseBinding
    lateinit var adapter: NewMessageAdapter
    lateinit var adapterSelected: SelectedUserAdapter

    val viewModel: NewMessageViewModel by viewModels()

    private val args: NewMessageFragmentArgs by navArgs()

    companion object {
        // Toggles all six content views together; createChat and inviteToGroup call it with false
        // while a request runs and with true when it fails.
        fun setContentVisible(fragment: NewMessageFragment, visible: Boolean) {
            fragment.binding.apply {
                if (visible) {
                    recyclerView.show()
                    selectedItemsLayout.show()
                    searchLayout.show()
                    emptyStateLayout.show()
                    suggestionsLayout.show()
                    chatLabel.show()
                } else {
                    recyclerView.hide()
                    selectedItemsLayout.hide()
                    searchLayout.hide()
                    emptyStateLayout.hide()
                    suggestionsLayout.hide()
                    chatLabel.hide()
                }
            }
        }
    }

    override fun onUserSelected(userItem: Topic) {
        // The view model's list is changed in place and then copied for the adapter, so the
        // adapter never holds the same instance that changes later.
        val selected = viewModel.selectedUsers

        // Users are matched by id, so picking an already selected user changes nothing.
        if (!selected.map { it.id }.contains(userItem.id)) {
            selected.add(userItem)
            adapterSelected.submitList(selected.toList())
            // Scrolls to the user just appended; with three selected it scrolls to index 2.
            binding.usersRecyclerView.smoothScrollToPosition(selected.size - 1)
        }
    }

    override fun onUserDeselected(userItem: Topic) {
        val selected = viewModel.selectedUsers

        if (selected.map { it.id }.contains(userItem.id)) {
            // Instead of removing in place, a new list without the user replaces the view model's
            // list as a mutable copy.
            val filteredList = selected.filter { it.id != userItem.id }
            adapterSelected.submitList(filteredList)
            viewModel.selectedUsers = filteredList.toMutableList()

            // Clears the selected flag on each matching suggestion and redraws only that row, so
            // the main list no longer shows the user as chosen.
            viewModel.suggestions.forEachIndexed { index, suggestion ->
                if (suggestion.id == userItem.id) {
                    suggestion.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Picking stays allowed while fewer users are chosen than relationshipCount. With a limit of 5
     * and five chosen, a toast shows and false is returned; with a limit of 0 nothing can be
     * picked.
     */
    override fun isSelectionEnabled(): Boolean {
        val selected = viewModel.selectedUsers
        val max = viewModel.relationshipCount

        return if (selected.size < max) {
            true
        } else {
            Toast.makeText(
                activity?.applicationContext,
                resources.getString(R.string.group_chat_max_invites),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChatScreenBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-empty groupId switches to add-to-group mode: the id is kept in searchFilter and
        // the labels change to the add wording.
        if (args.groupId.isNotEmpty()) {
            viewModel.searchFilter = args.groupId

            binding.chatLabel.text = resources.getString(R.string.group_chat_done)
            binding.titleText.text = resources.getString(R.string.group_chat_add_people)
            binding.toText.text = resources.getString(R.string.group_chat_add)
        }

        val sharedPref = requireContext().getSharedPreferences(
            "selrevel_preferences",
            Context.MODE_PRIVATE
        )
        // A missing stored user gives an empty string, and when parsing yields null a default User
        // is used instead.
        val userJson = sharedPref.getString("user", "")
        val user = JsonParser.fromJson(userJson, User::class.java, "ChatServiceManager.User()") ?: User()
        val myId = user.attributes.id

        adapter = NewMessageAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)

        adapterSelected = SelectedUserAdapter(this)
        binding.usersRecyclerView.adapter = adapterSelected
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.usersRecyclerView.setHasFixedSize(true)

        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.isLoading.observe(viewLifecycleOwner, NewMessageProgressObserver(this))
        viewModel.loadFinished.observe(viewLifecycleOwner, NewMessageListObserver(this))
        viewModel.isEmpty.observe(viewLifecycleOwner, NewMessageEmptyStateObserver(this))

        binding.searchInput.addTextChangedListener(NewMessageTextWatcher(this))

        // Clicks with no users selected do nothing. groupId decides which request runs, and it
        // runs in the view lifecycle scope, so it is cancelled along with the view.
        binding.chatLabel.setThrottledClick {
            if (args.groupId.isNotEmpty()) {
                if (viewModel.selectedUsers.isNotEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch { inviteToGroup() }
                }
            } else {
                if (viewModel.selectedUsers.isNotEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch { createChat() }
                }
            }
        }

        binding.recyclerView.addOnScrollListener(NewMessageScrollListener(this))
    }

    private suspend fun createChat() {
        // Filled by collect from the response and read in onCompletion to choose the destination.
        var conversationId = ""
        viewModel.createConversationFlow(
            viewModel.selectedUsers.map { it.id }.toTypedArray()
        )
            .onStart {
                setContentVisible(this@NewMessageFragment, false)
                viewModel.isLoading.value = true
            }
            .onCompletion { cause ->
                // A refused request emits nothing; the catch below shows the screen again.
                if (cause == null && conversationId.isEmpty()) throw IllegalStateException("No conversation was created")
                // The exception thrown above comes before catch in the chain, so catch receives it
                // just as it receives a failed request; navigation happens only after a normal
                // finish that produced an id.
                if (cause == null) findNavController().navigate(
                    ActionNewMessageFragmentToConversationFragment(
                        conversationId,
                        fromProfile = false,
                        fromRequest = false
                    )
                )
            }
            .catch {
                setContentVisible(this@NewMessageFragment, true)
                viewModel.isLoading.value = false
            }
            .collect { response -> conversationId = response.data.id }
    }

    /**
     * Sends the selected ids to update the existing conversation; on success it navigates with
     * searchFilter, which holds the group id set in onViewCreated.
     */
    private suspend fun inviteToGroup() {
        var conversationId = ""
        viewModel.updateConversationFlow(
            viewModel.selectedUsers.map { it.id }.toTypedArray()
        )
            .onStart {
                setContentVisible(this@NewMessageFragment, false)
                viewModel.isLoading.value = true
            }
            .onCompletion { cause ->
                if (cause == null) findNavController().navigate(
                    ActionNewMessageFragmentToConversationFragment(
                        viewModel.searchFilter,
                        fromProfile = false,
                        fromRequest = false
                    )
                )
            }
            .catch {
                // Shows the content again and clears loading, so the user can retry after a failed
                // update.
                setContentVisible(this@NewMessageFragment, true)
                viewModel.isLoading.value = false
            }
            .collect { response -> conversationId = response.data.id }
    }
}
