/*
 * Handles taps and long presses on chatroom messages by filling and showing panels of the
 * ChatroomFragment it wraps. An avatar tap opens at most one loading dialog and asks the view
 * model whether that user is blocked or banned. A love tap fills filterPanel with the avatar,
 * text, relative time and love count, and binds three love actions. A long press sends one love
 * when the balance allows, or otherwise opens the loves and subscriptions screen. A delete request
 * fills sortPanel with a mute or unmute option. The listener keeps no state of its own: it reads
 * and writes fragment fields and the view model's lastMessage.
 */
package app.chatroom

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import app.chat.listeners.JsonParser
import app.chatroom.message.MessageCallbacks
import app.dialog.Dialogs
import com.bumptech.glide.Glide
import com.selrevel.ui.base.ApplicationState
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.refactor.post.ChatroomFragment
import com.selrevel.ui.utils.TimeUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ChatroomMessageListener(val fragment: ChatroomFragment) : MessageCallbacks {

    /**
     * A plain tap on a message has no effect. Handling goes through the avatar, love, long-press
     * and delete callbacks.
     */
    override fun onMessageClick(message: ChatroomMessageComposedModel) {
    }

    override fun onAvatarClick(message: ChatroomMessageComposedModel) {
        // The isLoadingShown flag stops repeated avatar taps from stacking progress dialogs. The
        // block or ban check below is still sent on every tap.
        if (!fragment.isLoadingShown) {
            fragment.loadingDialog = Dialogs.showProgressDialog(
                fragment.requireContext(), fragment.resources.getString(R.string.loading), ""
            )
            fragment.isLoadingShown = true
        }
        fragment.chatroomViewModel.isUserBlockedOrBanned(
            message.userId, message.avatar
        )
    }

    override fun onLoveClick(message: ChatroomMessageComposedModel, position: Int) {
        // The signed-in user is stored as JSON in the shared preferences
        val user = JsonParser.fromJson(
            ApplicationState.instance.baseContext
                .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                .getString("user", "") ?: "",
            User::class.java,
            "AndroidServiceManager.User()"
        )
        // If no user is stored or the JSON does not parse, a default User() is compared instead.
        // The message then counts as the user's own only if its userId equals that default's
        // userId.
        val isSelfUser = message.userId == (user ?: User()).userId

        // These icons are rebound on every call, so each action captures the current message and
        // position. Each icon gets a different LongClickLove action class.
        fragment.binding.filterPanel.backIcon.setThrottledClick(
            behaviour = ChatroomFragment.LongClickLove100Action(
                fragment, message, position
            )
        )
        fragment.binding.filterPanel.moreIcon.setThrottledClick(
            behaviour = ChatroomFragment.LongClickLove500Action(
                fragment, message, position
            )
        )
        fragment.binding.filterPanel.shareIcon.setThrottledClick(
            behaviour = ChatroomFragment.LongClickLove1000Action(
                fragment, message, position
            )
        )
        // An own message shows its avatar in closeIcon, and anyone else's message shows it in
        // avatarImage. The matching show and hide calls follow further down.
        if (isSelfUser) {

            // A null or empty avatar loads the placeholder drawable itself instead of a URL, so no
            // network request is made.
            if (!message.avatar.isNullOrEmpty()) {
                Glide.with(fragment.context ?: fragment.requireContext())
                    .load(message.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(fragment.binding.filterPanel.closeIcon)
            } else {
                Glide.with(fragment.context ?: fragment.requireContext())
                    .load(R.drawable.image_placeholder)
                    .circleCrop()
                    .into(fragment.binding.filterPanel.closeIcon)
            }

        } else {
            if (!message.avatar.isNullOrEmpty()) {
                Glide.with(fragment.context ?: fragment.requireContext())
                    .load(message.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)

                    .into(fragment.binding.filterPanel.avatarImage)
            } else {

                Glide.with(fragment.context ?: fragment.requireContext())
                    .load(R.drawable.image_placeholder)
                    .circleCrop()
                    .into(fragment.binding.filterPanel.avatarImage)
            }

        }
        // A tap on contentLayout is handed to ChatroomResetClickListener, which is bound again on
        // every love tap.
        fragment.binding.filterPanel.contentLayout.setOnClickListener(
            ChatroomResetClickListener(fragment)
        )
        fragment.binding.filterPanel.actionsLayout.startAnimation(
            AnimationUtils.loadAnimation(
                fragment.context, R.anim.anim_fade_in_bottom
            )
        )
        fragment.setTextWithLinks(
            fragment.binding.filterPanel.titleText, message.nickname, message.text ?: ""
        )
        val created = message.created ?: ""
        // Timestamps are read as GMT with Locale.US so the device zone and locale do not shift or
        // break them. parse stops at the end of the pattern, so text after the seconds is
        // ignored.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        // Because a ParsePosition is passed, parse returns null instead of throwing on input it
        // cannot read. An empty or malformed created value therefore leaves the subtitle blank
        // rather than crashing.
        val date = format.parse(created, ParsePosition(0))
        fragment.binding.filterPanel
            .subtitleText
            .text = date?.let {
            TimeUtils.timeAgo(
                Date(it.time),
                true,
                fragment.binding.root.context
            )
        } ?: ""


        if (isSelfUser) {
            fragment.binding.filterPanel.avatarImage.hide()
            fragment.binding.filterPanel.playIcon.hide()
            fragment.binding.filterPanel.muteIcon.show()
            fragment.binding.filterPanel.closeIcon.show()
            fragment.binding.filterPanel.actionsLayout
                .setBackgroundResource(R.drawable.background_chatroom_self_message_grey)
        } else {
            fragment.binding.filterPanel.avatarImage.show()
            fragment.binding.filterPanel.playIcon.show()
            fragment.binding.filterPanel.muteIcon.hide()
            fragment.binding.filterPanel.closeIcon.hide()
            fragment.binding.filterPanel.actionsLayout
                .setBackgroundResource(R.drawable.background_chatroom_popup_grey)
        }
        // The caption is hidden when lovesCount is zero, but its text is still set below.
        if (message.lovesCount > 0) {
            fragment.binding.filterPanel.captionText.show()
        } else {
            fragment.binding.filterPanel.captionText.hide()
        }
        // playIcon and muteIcon get the same selected state from sentLoves. Only one of them is
        // visible, depending on whether the message is the user's own.
        if (message.sentLoves > 0) {
            fragment.binding.filterPanel.playIcon
                .setImageResource(R.drawable.love_chatroom_selected)
        } else {
            fragment.binding.filterPanel.playIcon
                .setImageResource(R.drawable.love_chatroom_not_selected)
        }
        if (message.sentLoves > 0) {
            fragment.binding.filterPanel.muteIcon
                .setImageResource(R.drawable.love_chatroom_selected)
        } else {
            fragment.binding.filterPanel.muteIcon
                .setImageResource(R.drawable.love_chatroom_not_selected)
        }

        // The singular tag is used only for exactly 1. For example, 1 gives "1 " plus love_tag,
        // while 0 or 3 give the count plus loves_tag.
        fragment.binding.filterPanel.captionText.text =
            "${message.lovesCount} ${
                if (
                    message.lovesCount == 1
                ) {
                    fragment.binding.filterPanel.captionText.context.getString(R.string.love_tag)
                } else {
                    fragment.binding.filterPanel.captionText.context.getString(R.string.loves_tag)
                }

            }"
        // The keyboard is hidden and focus moved to footerLayout before it appears, so the panel
        // is not covered by the soft keyboard.
        fragment.hideKeyboard()
        fragment.binding.filterPanel.footerLayout.requestFocus()
        fragment.binding.filterPanel.footerLayout.show()
    }

    override fun onMessageLongClick(message: ChatroomMessageComposedModel, position: Int) {
        // One love is spent only while the view model's lovesCount is at least 1. With a balance
        // of 0, nothing is posted and the loves and subscriptions screen opens instead.
        if(fragment.chatroomViewModel.lovesCount >= 1) {
            fragment.chatroomViewModel.postLovesOnMessage(
                message, 1, ChatroomFragment.ShortClickLoveAnimation(
                    fragment, position
                )
            )
        }else{
            fragment.openLovesAndSubscriptions()
        }
    }

    override fun onMessageDelete(message: ChatroomMessageComposedModel) {
        // The panel opens only for messages the user did not write and only when the current
        // user's role equals 1. In every other case, lastMessage is cleared so it does not keep a
        // previously selected message.
        if (message.ownMessage || fragment.currentUser.role != 1) {
            fragment.chatroomViewModel.lastMessage = null
            return
        }
        // The message is stored on the view model before the panel is filled.
        fragment.chatroomViewModel.lastMessage = message

        if (!message.avatar.isNullOrEmpty()) {
            Glide.with(fragment.context ?: fragment.requireContext())
                .load(message.avatar)
                .circleCrop()
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(fragment.binding.sortPanel.avatarImage)
        } else {
            Glide.with(fragment.context ?: fragment.requireContext())
                .load(R.drawable.image_placeholder)
                .circleCrop()
                .into(fragment.binding.sortPanel.avatarImage)
        }
        fragment.binding.sortPanel.followingLayout.setOnClickListener(
            ChatroomClearClickListener(fragment)
        )
        fragment.setTextWithLinks(
            fragment.binding.sortPanel.nameText, message.nickname, message.text ?: ""
        )
        // Only the label depends on isMuted. The badge icon below is the same mute drawable in
        // both cases.
        if (message.isMuted) {
            fragment.binding.sortPanel.bioText.text = fragment.getString(R.string.chatroom_unmute_user)
        }else{
            fragment.binding.sortPanel.bioText.text = fragment.getString(R.string.chatroom_mute_user)
        }
        fragment.binding.sortPanel.badgeImage.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.context ?: fragment.requireContext(),
                R.drawable.ic_mute_chatroom
            )
        )
        fragment.hideKeyboard()
        // As in the love panel, the keyboard is hidden and statsLayout is focused before it is
        // shown.
        fragment.binding.sortPanel.statsLayout.requestFocus()
        fragment.binding.sortPanel.statsLayout.show()
    }
}
