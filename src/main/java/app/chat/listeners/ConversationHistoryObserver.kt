/*
 * Fills the conversation screen each time a new conversation model is observed. Each emission
 * rebuilds the adapter from a copy of the messages, wires the recycler and opens the realtime
 * channel through the fragment's view model. It then switches to a request-preview layout when the
 * conversation is unaccepted, and fills the presence line and header photos. Last, it attaches
 * click and scroll listeners that each hold the same fragment. Everything reads and writes the
 * fragment's binding, adapter and view model, and requireContext is called throughout, so it must
 * run while the fragment is attached.
 */
package app.chat.listeners

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.chat.conversation.ChatAdapter
import com.selrevel.chat.conversation.ConversationFragment
import com.selrevel.chat.conversation.OpenDetailsAction
import com.selrevel.chat.conversation.ResetRecordingAndSend
import com.selrevel.chat.model.SingleConversationModel
import com.selrevel.core.models.User
import com.selrevel.ui.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ConversationHistoryObserver(private val fragment: ConversationFragment) :
    Observer<SingleConversationModel> {

    override fun onChanged(conversationModel: SingleConversationModel) {

        // A new adapter replaces the old one on every update; the ArrayList copy means adding or
        // removing items in the adapter's list leaves the model's list unchanged.
        fragment.adapter = ChatAdapter(
            fragment.requireContext(),
            ArrayList(conversationModel.data),
            conversationModel.relationships.users,
            conversationModel.relationships.conversation.attributes.accepted,
            fragment,
            Glide.with(fragment)
        )

        // === Recycler ===
        val llm = LinearLayoutManager(fragment.requireContext()).apply {
            stackFromEnd = false
            // With reverseLayout, position 0 sits at the bottom of the list, so the scroll to
            // position 0 below brings the bottom end into view.
            reverseLayout = true
        }
        fragment.binding.conversationRecycler.layoutManager = llm
        fragment.binding.conversationRecycler.adapter = fragment.adapter
        fragment.binding.chatTitle.text = conversationModel.relationships.conversation.attributes.title
        fragment.binding.conversationRecycler.scrollToPosition(0)
        // Keeps up to 150 off-screen item views cached so scrolling back to them skips rebinding.
        fragment.binding.conversationRecycler.setItemViewCacheSize(150)

        // Subscribes to the conversation's channel using the stored login token; a missing token
        // becomes an empty string instead of null.
        fragment.viewModel.setupPusherChannel(
            conversationModel.relationships.channelName,
            "https://chat-service.example/dm/broadcasting/auth",
            fragment.requireContext().getSharedPreferences(
                "selrevel_preferences",
                Context.MODE_PRIVATE
            ).getString("login_token", "") ?: "",
            "PUSHER_KEY_PLACEHOLDER"
        )

        // Marks the conversation as a pending request in the view model whenever it has not been
        // accepted.
        fragment.viewModel.isPendingRequest = !conversationModel.relationships.conversation.attributes.accepted

        // Unaccepted conversations swap the text input for preview options. Direct conversations
        // offer blocking; any other type relabels delete as decline and hides block. In both cases
        // the list is constrained to end above the preview options.
        if (!conversationModel.relationships.conversation.attributes.accepted) {
            fragment.binding.messageInput.isVisible = false
            fragment.binding.inputArea.isVisible = false
            fragment.binding.previewOptions.isVisible = true

            val type: String = conversationModel.relationships.conversation.type

            if (type == "direct_conversation") {
                fragment.binding.block.show()
                fragment.binding.replyLine1.show()
            } else {
                fragment.binding.delete.text =
                    fragment.resources.getString(R.string.decline)
                fragment.binding.block.hide()
                fragment.binding.replyLine1.hide()
            }

            (fragment.binding.conversationRecycler.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
                fragment.binding.previewOptions.id

        }

        // An empty presence list leaves the active text and online indicator as they were.
        if (conversationModel.relationships.presence.isNotEmpty()) {
            // With several participants, counts those seen within the last 24 hours; one seen 3
            // hours ago and one seen 2 days ago give count 1.
            if (conversationModel.relationships.presence.size > 1) {
                var count = 0
                conversationModel.relationships.presence.forEach {
                    val displayToday = try {
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                        val date = sdf.parse(it.seenAt)!!
                        val currentTime = Date()
                        val diff = currentTime.time - date.time
                        diff < TimeUnit.DAYS.toMillis(1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (displayToday)
                        count++
                }

                // When nobody counts, only the indicator is hidden; the active text keeps its
                // previous value.
                if (count > 0) {
                    fragment.binding.chatActiveText.text =
                        "$count ${fragment.getString(R.string.active_group_now)}"
                    fragment.binding.conversationOnline.show()
                } else
                    fragment.binding.conversationOnline.hide()

            } else {
                // A single participant shows the active-now text when online, otherwise a relative
                // time built from seenAt with the indicator hidden.
                val seen = conversationModel.relationships.presence.first()

                if (seen.online) {
                    fragment.binding.chatActiveText.text =
                        fragment.getString(R.string.active_now)
                    fragment.binding.conversationOnline.show()
                } else {
                    fragment.binding.chatActiveText.text = TimeUtils.timeAgoFromString(
                        seen.seenAt,
                        false,
                        fragment.requireContext()
                    )
                    fragment.binding.conversationOnline.hide()
                }
            }
        }
        // === Other participant (everyone except the signed-in user) ===
        val sp = fragment.requireContext().getSharedPreferences(
            "selrevel_preferences",
            Context.MODE_PRIVATE
        )
        // The signed-in user's id comes from the stored user JSON, falling back to a default User
        // when parsing yields null.
        val myId = (JsonParser.fromJson(
            sp.getString("user", ""),
            User::class.java,
            "ChatServiceManager.User()"
        ) ?: User()).attributes.id
        // first() throws if no user differs from that id, so at least one other participant is
        // required before the view model fields are set.
        val conversationUser = conversationModel.relationships.users.filterNot { it.id == myId }
        fragment.viewModel.searchQuery = conversationUser.first().name
        fragment.viewModel.requestCount = conversationUser.first().id

        // More than one member id switches the header to the two-image group layout, loading the
        // first and last photo; a single photo fills both slots. Either branch throws if photos is
        // empty.
        if (conversationModel.relationships.conversation.attributes.usersIds.size > 1) {
            fragment.binding.conversationImage.hide()
            fragment.binding.photoGroupContainer.show()
            Glide.with(fragment.requireContext())
                .load(conversationModel.relationships.conversation.attributes.photos.first())
                .centerCrop()
                .into(fragment.binding.conversationGroupImage1)
            Glide.with(fragment.requireContext())
                .load(conversationModel.relationships.conversation.attributes.photos.last())
                .centerCrop()
                .into(fragment.binding.conversationGroupImage2)
        } else {
            fragment.binding.conversationImage.show()
            fragment.binding.photoGroupContainer.hide()
            Glide.with(fragment.requireContext())
                .load(conversationModel.relationships.conversation.attributes.photos.first())
                .centerCrop()
                .into(fragment.binding.conversationImage)
        }

        // === Click bindings ===
        fragment.binding.text.setOnClickListener(SendMessageClickListener(fragment))

        // Every update creates fresh listener objects, each bound to the fragment, replacing those
        // set by the previous emission.
        fragment.binding.conversationRecycler.setOnScrollChangeListener(ConversationScrollListener(fragment))

        fragment.binding.replyInfoClose.setOnClickListener(ClearSelectionClickListener(fragment))

        fragment.binding.block.setOnClickListener(BlockUserClickListener2(fragment))

        fragment.binding.delete.setOnClickListener(DeleteConfirmClickListener(fragment))

        fragment.binding.acceptButton.setOnClickListener(AcceptRequestsClickListener(fragment))

        fragment.binding.messageCameraIcon.setOnClickListener(SendButtonClickListener(fragment))

        fragment.binding.photo.setOnClickListener(AttachClickListener(fragment))

        fragment.binding.recordAudioButton.setOnClickListener(MediaPickerClickListener(fragment))

        fragment.binding.audioTrashIcon.setOnClickListener(ScrollToBottomClickListener(fragment))

        // Sending recorded audio and opening details go through the throttled click helper rather
        // than a plain listener.
        fragment.binding.audioSendButton.setThrottledClick(
            behaviour = ResetRecordingAndSend(
                fragment
            )
        )
        fragment.binding.selrevelToolbar.setThrottledClick(behaviour = OpenDetailsAction(fragment))
    }

}
