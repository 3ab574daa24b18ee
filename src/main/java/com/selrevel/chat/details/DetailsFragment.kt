/*
 * Shows a conversation's details screen driven by DetailsViewModel. On view creation it loads the
 * group for the conversationId navigation argument and registers five observer objects, each given
 * this fragment. It then builds two lists, each with its own adapter. Header taps open a
 * leave-chat confirm dialog, start a new message, confirm deletion, or accept the selected
 * requests and then go to the inbox. As the DetailsListener, it sends row taps to unfollowUser and
 * long presses to followUser.
 */
package com.selrevel.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FragmentListBaseBinding
import app.chat.details.AddPeopleVisibilityObserver
import app.chat.details.DeleteConfirmClickListener
import app.chat.details.DetailsAdapter
import app.chat.details.DetailsFragmentArgs
import app.chat.details.DetailsListener
import app.chat.details.LeaveChatClickListener
import app.chat.details.MembersListObserver
import app.chat.details.NewMessageClickListener
import app.chat.details.NoOpClickListener
import app.chat.details.PendingRequestsObserver
import app.chat.details.PreviewVisibilityObserver
import app.chat.details.ProgressVisibilityObserver
import app.dialog.Dialogs
import app.anim.setThrottledClick
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailsFragment : Hilt_DetailsFragment(), DetailsListener {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentListBaseBinding
    val args: DetailsFragmentArgs by navArgs()
    val viewModel: DetailsViewModel by viewModels()
    @JvmField var groupAdapter: DetailsAdapter? = null
    @JvmField var requestAdapter: DetailsAdapter? = null

    /**
     * The int goes straight to unfollowUser unchanged, so callers decide whether it is a list
     * position or an id.
     */
    override fun onItemClick(position: Int) {
        viewModel.unfollowUser(position)
    }

    override fun onItemLongClick(position: Int) {
        viewModel.followUser(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and no container, so the root is not attached
        // here; the fragment manager attaches the returned view.
        binding = FragmentListBaseBinding.inflate(layoutInflater)
        // Ties binding expressions to the view lifecycle, so they stop updating once the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is started with the argument directly, before groupId is stored on the view
        // model.
        viewModel.getGroupConversations(args.conversationId)
        viewModel.groupId = args.conversationId
        // Registering against viewLifecycleOwner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        viewModel.followingList.observe(viewLifecycleOwner, MembersListObserver(this))
        viewModel.followersList.observe(viewLifecycleOwner, PendingRequestsObserver(this))
        viewModel.requestCount.observe(viewLifecycleOwner, AddPeopleVisibilityObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        viewModel.isGroupAdmin.observe(viewLifecycleOwner, PreviewVisibilityObserver(this))
        // A fresh dialog is built on each tap; only the positive button runs
        // LeaveChatClickListener, and the negative button uses NoOpClickListener.INSTANCE.
        binding.emptyText.setThrottledClick {
            val dialog = Dialogs.createConfirmDialog(
                activity = requireActivity(),
                title = resources.getString(R.string.group_chat_leave_title),
                message = resources.getString(R.string.group_chat_leave_description),
                positiveText = resources.getString(R.string.group_chat_leave),
                negativeText = resources.getString(R.string.cancel),
                listener = LeaveChatClickListener(this),
                listenerNegative = NoOpClickListener.INSTANCE
            )
            dialog.show()
        }
        binding.iconImage.setOnClickListener(NewMessageClickListener(this))
        binding.subtitleText.setOnClickListener(DeleteConfirmClickListener(this))
        binding.titleText.setThrottledClick {
            // Navigation is handed to acceptSelectedRequests as a callback, so the screen changes
            // only when the view model invokes it.
            val onComplete = {
                findNavController().navigate(R.id.action_detailsFragment_to_chatInboxFragment, Bundle())
            }

            viewModel.acceptSelectedRequests(args.conversationId, onComplete)
        }
        // The flag is read once here: value false gives true, while true or a not-yet-set null
        // both give false, and later changes to isGroupAdmin do not rebuild the adapter.
        groupAdapter = DetailsAdapter(this, viewModel.isGroupAdmin.value == false)
        binding.primaryList.adapter = groupAdapter
        binding.primaryList.layoutManager = LinearLayoutManager(context)
        // Not fixed size because the number of rows changes as the observed lists arrive.
        binding.primaryList.setHasFixedSize(false)

        // A separate adapter instance for the second list, given the same once-read admin flag.
        requestAdapter = DetailsAdapter(this, viewModel.isGroupAdmin.value == false)
        binding.secondaryList.adapter = requestAdapter
        binding.secondaryList.layoutManager = LinearLayoutManager(context)
        binding.secondaryList.setHasFixedSize(false)

    }
}
