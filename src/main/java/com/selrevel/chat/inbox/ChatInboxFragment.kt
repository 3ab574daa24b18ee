/*
 * Shows the user's chat inbox: the view is inflated and bound in onCreateView, then onViewCreated
 * wires the adapter, tab listener, LiveData observers and button listeners before asking the view
 * model for request messages and conversations. The fragment is itself the InboxListener, so row
 * actions from InboxAdapter come back to its override methods. The enter transition stays
 * postponed until PostponedTransitionRunner runs on the list's first pre-draw. The conversation id
 * for the camera screen is passed through viewModel.lastSearchQuery: onCameraClick writes it and
 * navigateToCamera reads it, so the value is still there after a permission round trip.
 */
package com.selrevel.chat.inbox

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.ui.binding2.ChatInboxBaseBinding
import app.chat.inbox.AudioPermissionCallback
import app.chat.inbox.InboxAdapter
import app.chat.inbox.DeleteConversationClickListener
import app.chat.inbox.FilterStateObserver
import app.chat.inbox.InboxListener
import app.chat.inbox.InboxTabListener
import app.chat.inbox.NewMessageFabClickListener
import app.chat.inbox.NewMessageMenuClickListener
import app.chat.inbox.NoOpDialogClickListener
import app.chat.inbox.RecordPermissionCallback
import app.chat.inbox.RequestTabBadgeObserver
import app.chat.listeners.JsonParser
import app.chat.model.ConversationItem
import app.dialog.Dialogs
import app.imaging.callback.ItemSelection
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Inbox screen listing the user's conversations, with a tab bar and
 * a shared-element transition into a conversation.
 */
@AndroidEntryPoint
class ChatInboxFragment : Hilt_ChatInboxFragment(), InboxListener {
    val viewModel: ChatInboxViewModel by viewModels()
    lateinit var binding: ChatInboxBaseBinding
    lateinit var conversationsAdapter: InboxAdapter

    val subscribersHelper = UserSubscribersAndSubscriptionsInterfaceImp()


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires; results go to AudioPermissionCallback
     * with this fragment.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            AudioPermissionCallback(this)
        )

    /**
     * Registered the same way, with results going to RecordPermissionCallback.
     */
    val mediaPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            RecordPermissionCallback(this)
        )

    fun navigateToCamera() {
        // Reads the id that onCameraClick stored, so that method must run first for convId to
        // refer to the tapped conversation.
        val direction = ChatInboxFragmentDirections.actionChatInboxFragmentToChatCameraFragment(
            convId = viewModel.lastSearchQuery
        )
        findNavController().navigate(direction)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater and no container, so the root is not attached
        // here; the fragment manager attaches the returned view.
        binding = ChatInboxBaseBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // Binding to the view's lifecycle rather than the fragment's stops layout observers when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        // The 500 ms timeout starts the transition anyway if nothing else starts it in time.
        postponeEnterTransition(500L, TimeUnit.MILLISECONDS)

        // Supplies the current user and the view model's id sets to the subscriptions helper
        val selectionHelper = object : ItemSelection {
            // Supplies the stored user's id, read from the JSON under "user" in shared
            // preferences.
            override fun getCount(): Int {
                val sharedPreferences =
                    requireContext().getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                val user = JsonParser.fromJson(
                    sharedPreferences.getString("user", ""),
                    User::class.java,
                    "ChatServiceManager.User()"
                )
                // If parsing yields null, a default User() is used, so this returns its default id
                // instead of throwing.
                return (user ?: User()).attributes.id
            }
            override fun getSelectedIds(): Set<Int> {
                return viewModel.subscriberIds
            }

            override fun getCheckedPositions(): Set<Int> {
                return viewModel.subscriptionIds
            }

            override fun clearSelection() {
                // Clearing the selection reloads subscribers from the database instead of emptying
                // the sets.
                viewModel.getSubscribersFromDb()
            }
        }
        subscribersHelper.attach(this, selectionHelper)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPreferences =
            requireContext().getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
        // Same parse as getCount, with the same default-User fallback, here used for the title.
        val user = JsonParser.fromJson(
            sharedPreferences.getString("user", ""),
            User::class.java,
            "ChatServiceManager.User()"
        )
        binding.titleText.text = (user ?: User()).attributes.userName

        conversationsAdapter = InboxAdapter(
            context = requireContext(),
            listener = this,
            requestManager = Glide.with(this),
        )

        binding.conversationsRecycler.apply {
            adapter = conversationsAdapter
            // Keeps up to 150 off-screen rows bound, so scrolling back shows them without
            // rebinding.
            setItemViewCacheSize(150)
        }

        binding.tabLayout.addOnTabSelectedListener(InboxTabListener(this))

        viewModel.isLoading.observe(viewLifecycleOwner, FilterStateObserver(this))
        viewModel.requestCount.observe(viewLifecycleOwner, RequestTabBadgeObserver(this))

        binding.addChatButton.setOnClickListener(NewMessageFabClickListener(this))
        binding.sendMessageText.setOnClickListener(NewMessageMenuClickListener(this))

        // Postponed again with no timeout; the pre-draw runner below ends the wait.
        postponeEnterTransition()

        // Start the postponed transition once the list is about to draw
        OneShotPreDrawListener.add(
            binding.conversationsRecycler,
            PostponedTransitionRunner(binding.conversationsRecycler, this)
        )

        // Both loads start on every view creation, including after returning from another screen.
        viewModel.getRequestMessages()
        viewModel.getConversationsFromBE()
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope follows the fragment, not its view; after a 1200 ms wait the list scrolls
        // back to the first row.
        lifecycleScope.launch {
            delay(1200)

            binding.conversationsRecycler.smoothScrollToPosition(DEFAULT_POSITION)
        }
    }
    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCameraClick(conversationId: String) {
        this.viewModel.lastSearchQuery = conversationId

        // Both CAMERA and RECORD_AUDIO must be granted to navigate; if either is missing, for
        // example camera granted but audio denied, only the CAMERA request is launched and the
        // callback takes it from there.
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)

        } else {
            this.navigateToCamera()
        }
    }
    override fun onAvatarClick(conversationId: String, view: ImageView) {
        // Gives the tapped avatar the conversation id as its shared-element name, so the
        // destination must use the same name for the move transition to match.
        val extras = FragmentNavigatorExtras(view to conversationId)
        findNavController().navigate(
            ChatInboxFragmentDirections.actionChatInboxFragmentToConversationFragment2(
                conversationId = conversationId,
                fromProfile = false,
                fromRequest = false
            ),
            extras,
        )
    }

    /**
     * Loads the next page of conversations when a cursor is available.
     */
    override fun loadMore() {
        // Does nothing when nextCursor is null, meaning there is no further page to fetch.
        viewModel.takeIf { it.nextCursor != null }?.getConversationsNextPage()
    }

    override fun onConversationLongClick(conversation: ConversationItem) {
        // Passes the current muted flag, so the view model can switch the conversation to the
        // other state.
        viewModel.muteOrUnmuteConversation(conversation.id, conversation.attributes.muted)
    }

    override fun isUserSubscribed(userId: Int): Boolean {
        // Passes the same user id as both arguments of isSameItem.
        return subscribersHelper.isSameItem(userId, userId)
    }

    override fun onPositionClick(position: Int) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("selrevel://user?id=" + position + "?source=direct_message")
            )
        )
    }

    // Asks for confirmation before deleting the conversation
    override fun onDeleteClick(conversationId: String) {
        // Only the positive button deletes, via DeleteConversationClickListener with this id; the
        // cancel button's listener does nothing.
        Dialogs.createConfirmDialog(
            requireActivity(),
            resources.getString(R.string.perma_delete_this_title),
            resources.getString(R.string.delete_this_message),
            resources.getString(R.string.delete),
            resources.getString(R.string.cancel),
            listener = DeleteConversationClickListener(this, conversationId),
            listenerNegative = NoOpDialogClickListener.INSTANCE,
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
