/*
 * Renders a chat thread in a RecyclerView by mapping each MessageItem in data to one of twenty
 * view types, chosen from its type string and from whether its author matches the stored signed-in
 * user. onCreateViewHolder then inflates a binding for that code and wraps it in an inner holder
 * whose bind fills it. The holders are inner classes, so they read the adapter's data, users,
 * context, requestManager, selectedId and playbackTimers directly, and they compare neighbouring
 * positions to group avatars and place date tags. Most handler objects built in bind receive the
 * adapter and the item, and the companion builds the QuickAction popup of reply, copy and delete
 * entries. The owning screen changes rows through addConversationIfNew, removeConversation and
 * setSelectedId, and onBindViewHolder calls listener.onViewReady when binding reaches a fixed
 * distance from the end of data.
 */
package com.selrevel.chat.conversation

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.anim.hide
import app.anim.makeInvisible
import app.anim.setThrottledClick
import app.anim.show
import app.chat.MessageDateFormatter
import app.chat.listeners.AudioLongClickListener
import app.chat.listeners.AudioMessageLongClickListener
import app.chat.listeners.ChatActionListener
import app.chat.listeners.ChatItemDeleteClickListener
import app.chat.listeners.ChatItemPrimaryClickListener
import app.chat.listeners.ChatItemSecondaryClickListener
import app.chat.listeners.ChatItemSecondaryClickListenerB
import app.chat.listeners.ChatItemTertiaryClickListener
import app.chat.listeners.ChatMenuAction
import app.chat.listeners.ConversationActionClickListener
import app.chat.listeners.ConversationOpenClickListener
import app.chat.listeners.ConversationRetryClickListener
import app.chat.listeners.ConversationSelectClickListener2
import app.chat.listeners.ImageLongClickListener
import app.chat.listeners.ImageLongClickListener2
import app.chat.listeners.ImageMenuLongClickListener
import app.chat.listeners.ImageMessageCopyLongClickListener
import app.chat.listeners.ImageMessageLongClickListener
import app.chat.listeners.ItemActionClickListener
import app.chat.listeners.ItemClickListener
import app.chat.listeners.ItemOptionClickListener
import app.chat.listeners.JsonParser
import app.chat.listeners.LinkClickSpan
import app.chat.listeners.MediaLongClickListener
import app.chat.listeners.MediaLongClickListener2
import app.chat.listeners.OtherImageCopyLongClickListener
import app.chat.listeners.OtherImageLongClickListener
import app.chat.listeners.OtherImageMenuLongClickListener
import app.chat.listeners.OtherMediaLongClickListener
import app.chat.listeners.OtherMessageLongClickListener
import app.chat.listeners.PhotoLongClickListener
import app.chat.listeners.PhotoLongClickListener2
import app.chat.listeners.PrimaryActionClickListener
import app.chat.listeners.SecondaryActionClickListener
import app.chat.listeners.TextMessageLongClickListener
import app.chat.listeners.TextMessageLongClickListener2
import app.chat.model.ChatUser
import app.chat.model.MessageItem
import app.ui.binding2.AudioMessageBindingBase
import app.ui.binding2.AudioPostBinding
import app.ui.binding2.FeedPostBinding
import app.ui.binding2.MisabexPostBinding
import app.ui.binding2.ImagePostBinding
import app.ui.binding2.InputAreaBaseBinding
import app.ui.binding2.LiveItemBaseBinding
import app.ui.binding2.MessageItemBaseBinding
import app.ui.binding2.PostItemBaseBinding
import app.ui.binding2.PostItemBaseBinding2
import app.ui.binding2.PostItemBinding2
import app.ui.binding2.PostItemBindingBase
import app.ui.binding2.PostUnlockItemBaseBinding
import app.ui.binding2.ReplyItemBaseBinding
import app.ui.binding2.ReplyItemBinding2
import app.ui.binding2.TextBaseBinding
import app.ui.binding2.UnlockablePostBinding
import app.ui.binding2.VideoPostBaseBinding
import app.ui.binding2.VideoReplyBinding

import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.core.models.User

import java.text.SimpleDateFormat
import java.util.regex.Pattern

import me.piruin.quickaction.ActionItem
import me.piruin.quickaction.QuickAction

/**
 * data is read by position in every bind and also at position - 1 and position + 1 for avatar
 * grouping and date tags, so it must hold items in display order. users supplies avatars and reply
 * names. Several holders call first() or last() on it, which throw NoSuchElementException on an
 * empty list, so it needs at least one entry before any received media row is bound.
 */
class ChatAdapter(
    private val context: Context,
    @JvmField var data: ArrayList<MessageItem>,
    @JvmField var users: List<ChatUser>,
    @JvmField var isGroupChat: Boolean,
    @JvmField val listener: ChatActionListener,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Distance from the end of data at which onBindViewHolder calls listener.onViewReady. With 40
     * items the call happens when position 35 is bound.
     */
    private val loadMoreThreshold = 5

    /**
     * Id of the message whose voice-note row is put back in its stopped state on bind. Both audio
     * holders compare each item's id against it, and addConversationIfNew and setSelectedId are
     * the only writers.
     */
    private var selectedId = ""
    /** The countdown of each voice note's last play, by message id, so that a rebind of its row can cancel it. */
    private val playbackTimers = HashMap<String, Ref.ObjectRef<CountDownTimer>>()
    /**
     * Stores the id and rebinds one row so that the audio holders see the new selection. A rebound
     * audio row whose id now equals selectedId cancels its countdown and rewinds its animation.
     */
    fun setSelectedId(id: String) {
        this.selectedId = id
        // the last matching position is refreshed, position 0 when nothing matches
        var index = 0
        for ((i, item) in data.withIndex()) {
            if (item.id == id) index = i
        }
        // Only this single row is notified. A row that matched an earlier selectedId is not
        // rebound here and keeps its current state until RecyclerView binds it again.
        notifyItemChanged(index)
    }

    /**
     * Ignores an item whose id is already in data, so a repeated delivery of the same message adds
     * nothing. A new item goes to index 0 and becomes selectedId, so if it is a voice note its
     * first bind takes the reset branch.
     */
    fun addConversationIfNew(item: MessageItem) {
        val alreadyExists = data.any { it.id == item.id }
        if (!alreadyExists) {
            data.add(0, item)
            selectedId = item.id
            // Only the insertion is announced. Existing rows move by one position but are not
            // rebound by this call.
            notifyItemInserted(0)
        }
    }

    /**
     * Matches by id rather than by object identity, so a different instance carrying the same id
     * also removes the stored item. An id not present in data changes nothing and sends no
     * notification.
     */
    fun removeConversation(item: MessageItem) {
        val alreadyExists = data.any { it.id == item.id }
        if (alreadyExists) {
            val idx = data.indexOfFirst { it.id == item.id }
            data.removeAt(idx)
            // idx is the removed item's old position, found before removeAt, which is the index
            // notifyItemRemoved expects.
            notifyItemRemoved(idx)
        }
    }

    override fun getItemCount() = data.size
    /**
     * Own items get the even code of each pair and other members' items the odd one: text 0/1,
     * post 2/3, plus 4/5, story 6/7, misabex 8/9, photo 10/11, video 12/13, audio 14/15 and live
     * 18/19. Join and leave are 16 and 17 for either author. For example, a photo_message from
     * another member gives 11 and is drawn by OtherPhotoViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val type = data[position].type
        // An unrecognised type string returns 0, the own-text code, so such an item is drawn with
        // the own text layout whoever sent it.
        return when (type) {
            "text_message" -> {
                if (isOwnMessage(position)) 0
                else 1
            }
            "post_message" -> {
                if (isOwnMessage(position)) 2
                else 3
            }
            "plus_message" -> {
                if (isOwnMessage(position)) 4
                else 5
            }
            "story_message" -> {
                if (isOwnMessage(position)) 6
                else 7
            }
            "misabex_message" -> {
                if (isOwnMessage(position)) 8
                else 9
            }
            "photo_message" -> {
                if (isOwnMessage(position)) 10
                else 11
            }
            "video_message" -> {
                if (isOwnMessage(position)) 12
                else 13
            }
            "audio_message" -> {
                if (isOwnMessage(position)) 14
                else 15
            }
            "join_message" -> 16
            "leave_message" -> 17
            "livestream_message" -> {
                if (isOwnMessage(position)) 18
                else 19
            }
            else -> 0
        }
    }

    /**
     * Reads the stored user JSON from shared preferences and calls JsonParser.fromJson on every
     * call. getItemViewType calls this for every type except join and leave, so each such row
     * costs one preference lookup and one parse. When fromJson yields null, a new User() is
     * compared instead.
     */
    fun isOwnMessage(position: Int): Boolean {
        val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
        return (user ?: User()).matchesId(data[position].attributes.userId)
    }

    /**
     * A null media counts as not flagged, so no flag badge is shown for it.
     */
    fun isFlagged(position: Int): Boolean {
        val media = data[position].attributes.media
        return media != null && media.isFlagged
    }

    /**
     * A null media counts as locked and returns false.
     */
    fun isUnlocked(position: Int): Boolean {
        val media = data[position].attributes.media
        return media != null && media.isUnlocked
    }

    /**
     * An item is empty exactly when its media is null. isFlagged and isUnlocked both return false
     * for these same items, and each holder with an unavailable-content layout branches on this.
     */
    fun isEmptyPost(position: Int): Boolean {
        return data[position].attributes.media == null
    }

    /**
     * Builds a new SimpleDateFormat on each call and parses both strings with it. parse reads only
     * a leading yyyy-MM-dd and ignores the text after it, so two timestamps with the same date
     * prefix but different times give the same midnight Date and compare equal. A string that does
     * not start with that pattern throws ParseException, which the binds do not catch.
     */
    fun isSameDay(date: String, date2: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.parse(date) == format.parse(date2)
    }

    /**
     * Each code from getItemViewType has its own binding class and holder, and RecyclerView pools
     * holders by view type. A reused holder therefore always receives an item of the same type and
     * authorship. Code 0 and any unlisted code fall to the own-text layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 ->  OtherTextViewHolder(
                ReplyItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            2 ->  SelfPostViewHolder(
                PostItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            3 ->  OtherPostViewHolder(
                FeedPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            4 ->  SelfPlusViewHolder(
                UnlockablePostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            5 ->  OtherPlusViewHolder(
                PostItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            6 ->  SelfStoryViewHolder(
                PostUnlockItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            7 ->  OtherStoryViewHolder(
                PostItemBaseBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            8 ->  SelfMisabexViewHolder(
                PostItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            9 ->  OtherMisabexViewHolder(
                MisabexPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            10 ->  SelfPhotoViewHolder(
                ImagePostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            11 ->  OtherPhotoViewHolder(
                ReplyItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            12 ->  SelfVideoViewHolder(
                VideoReplyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            13 ->  OtherVideoViewHolder(
                VideoPostBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            14 ->  SelfChatAudioItemViewHolder(
                AudioMessageBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            15 ->  OtherChatAudioItemViewHolder(
                AudioPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            // Join and leave rows inflate the same layout and differ only in their holder's bind.
            16 ->  JoinMessageViewHolder(
                TextBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            17 ->  LeaveMessageViewHolder(
                TextBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            18 ->  SelfLiveViewHolder(
                InputAreaBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            19 ->  OtherLiveViewHolder(
                LiveItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            else ->  SelfTextViewHolder(
                MessageItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))
        }
    }

    /**
     * The cast holds because every holder created above extends MessageViewHolder. bind receives
     * both the item and its position, because the holders look at data[position - 1] and
     * data[position + 1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MessageViewHolder
        viewHolder.bind(data[position], position)

        // Fires only when the bound position equals size minus the threshold exactly: with 12
        // items that is position 7, and with exactly 5 items it is position 0. A list shorter than
        // 5 gives a negative target and never fires. Binding that same position again calls the
        // listener again.
        if(position == data.size - loadMoreThreshold) {
            listener.onViewReady()
        }

        // Writes one debug line per bind with the current size and position.
        Log.d("asdf", "Data size: ${data.size}, Position: $position")
    }

    /**
     * Prefixes a fixed zero minute field and pads the number to two digits, so 7 becomes 00:07 and
     * 42 becomes 00:42. Callers pass whole seconds obtained by truncating a Double.
     */
    fun formatDuration(duration: Int) : String {
        return "00:${String.format("%02d", duration)}"
    }

    fun linkifyText(text: String): SpannableString {
        // The regex is compiled again on every call. It is used only for tokens that lack one of
        // the three prefixes, and matching it adds no span.
        val url = "((http|https)://)*(www.)*[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)"
        val pattern = Pattern.compile(url)
        val spannableString = SpannableString(text)
        // Records the text of each token already handled, so that repeated copies of one link are
        // placed on successive occurrences rather than all on the first.
        val clickableTracker = mutableListOf<String>()

        // Splitting on both separators keeps a link at the start of a new line as its own token. A
        // run of separators yields empty tokens, which fail the prefix test and also the pattern,
        // since the pattern needs at least two characters.
        for (word in text.split(" ", "\n")) {
            val isClickable = word.lowercase().startsWith("www.") ||
                              word.lowercase().startsWith("http://") ||
                              word.lowercase().startsWith("https://")

            when {
                isClickable -> {
                    // A new span is made for each token and holds the adapter and the exact token
                    // text.
                    val clickableSpan = LinkClickSpan(this, word)
                    val totalClickableMatches = clickableTracker.count { it == word }
                    // The search starts one character past the first occurrence for each earlier
                    // span of the same token. If a link token of length 8 appears at 4 and again
                    // at 16, the first copy has no earlier spans and finds 4. The second has one,
                    // so the search starts at 5 and finds 16, giving a span from 16 to 24.
                    val start = spannableString.indexOf(word, spannableString.indexOf(word, 0) + totalClickableMatches)
                    // end repeats the same lookup, so it equals start plus the token length.
                    val end = spannableString.indexOf(word, spannableString.indexOf(word, 0) + totalClickableMatches) + word.length
                    // SPAN_EXCLUSIVE_EXCLUSIVE does not accept zero-length spans. A prefixed token
                    // has at least four characters, so start and end differ here.
                    spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The token is recorded after its span is set, so the count used for this
                    // token does not include the current occurrence.
                    clickableTracker.add(word)
                }
                // A token that matches the pattern without one of the prefixes is recorded but
                // gets no span.
                pattern.matcher(word).matches() -> {
                    clickableTracker.add(word)
                }
            }
        }

        return spannableString
    }

    /**
     * Own text message: a linkified body, a long-press handler built from the adapter, item and
     * binding, a date tag, and a quote box when the item answers another message.
     */
    inner class SelfTextViewHolder(private val binding: MessageItemBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                textView.text = linkifyText(conversation.attributes.text)
                // Without LinkMovementMethod the TextView does not route taps to the LinkClickSpan
                // objects that linkifyText placed.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setOnLongClickListener(TextMessageLongClickListener2(this@ChatAdapter, conversation, binding))

                // The tag is hidden when the following item is on the same calendar day, so each
                // same-day run shows it once, on its last item in list order, and the last index
                // always shows it. With positions 0 and 1 on one day and 2 on an earlier day, 0
                // hides the tag, 1 shows it and 2 shows it.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                // attributes.message is the quoted message. Its author is shown as the you string
                // when it matches the stored user, and otherwise as the display name of the first
                // users entry with that id.
                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    // The stored user is parsed again here for the quote, separately from the call
                    // in isOwnMessage.
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        // first throws NoSuchElementException when no entry in users has the
                        // quoted author's id. Every quoted author other than the signed-in user
                        // must therefore be present in users.
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }

                    // Audio replies show a voice-message label with the duration instead of textView.
                    // A null media gives 0, shown as 00:00, and fractional seconds are truncated.
                    if (conversation.attributes.message.type == "audio_message") {
                        textReply.hide()
                        audioReplyArea.show()

                        var media = conversation.attributes.message.attributes.media
                        var duration = media?.duration ?: 0
                        textAudioReply.text = "${textReply.context.resources.getString(R.string.group_chat_voice_message)} (${formatDuration(duration.toInt())})"
                    } else {
                        textReply.show()
                        audioReplyArea.hide()
                        textReply.text = conversation.attributes.message.attributes.text
                    }

                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Another member's text message. It uses the same body, date and quote handling as the own
     * text row and adds a sender avatar looked up in users by the item's userId. Unlike the
     * received media rows, it does not hide the avatar for consecutive messages from one sender.
     */
    inner class OtherTextViewHolder(private val binding: ReplyItemBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // The received body is linkified the same way as the own text.
                text.text = linkifyText(conversation.attributes.text)
                text.movementMethod = LinkMovementMethod.getInstance()

                // filter is used instead of first, so an author missing from users falls back to
                // the placeholder drawable instead of throwing. With several matches, the first
                // one's photo is used.
                var matchingPoster = users.filter { it.id == data[position].attributes.userId }
                var posterImage = if (matchingPoster.isEmpty()) R.drawable.image_placeholder else matchingPoster.first().photo

                // Glide loads either the member's photo value or the placeholder resource id.
                // error and fallback both point at the placeholder, so a failed load or a null
                // photo also ends on it.
                requestManager
                    .load(posterImage)
                    .error(R.drawable.image_placeholder)
                    .fallback(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(binding.avatarImage)

                text.setOnLongClickListener(TextMessageLongClickListener(this@ChatAdapter, conversation, binding))

                // Same date-tag rule as the own text row: the tag is hidden only when the next
                // item is on the same day.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }

                    // A quoted voice note gets audioReplyLayout with the voice-message label, and
                    // any other quoted type shows its text. The duration is truncated before
                    // formatting, so a 12.9-second note is labelled 00:12.
                    if (conversation.attributes.message.type == "audio_message") {
                        textReply.hide()
                        audioReplyLayout.show()

                        var media = conversation.attributes.message.attributes.media
                        var duration = media?.duration ?: 0
                        textAudioReply.text = "${textReply.context.resources.getString(R.string.group_chat_voice_message)} (${formatDuration(duration.toInt())})"
                    } else {
                        textReply.show()
                        audioReplyLayout.hide()
                        textReply.text = conversation.attributes.message.attributes.text
                    }
                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Own shared post. It shows the post's thumbnail, its author's name and picture, a combined
     * name-and-caption line, a flag badge and lock controls, and switches to an unavailable notice
     * when the media is null.
     */
    inner class SelfPostViewHolder(private val binding: PostItemBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // mediaItem is the shared post. Each value read from it falls back to empty text
                // or a null model when it is absent.
                val mediaItem = conversation.attributes.media
                val postUserName = mediaItem?.userName ?: ""
                val postText = mediaItem?.caption ?: ""

                // Name and caption share one styled string: name abc and caption hi give "abc hi",
                // bold over 0 to 3. The exclusiveLayout end keeps the appended space and caption out of
                // the bold span. Missing media leaves a single space.
                val styledText = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)

                val start1 = styledText.length
                styledText.append(postUserName)
                styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                styledText.append(" ")

                styledText.append(postText)
                text.text = SpannedString(styledText)

                // The long-press and click handlers are attached before the empty check, and they
                // stay on imageView even when that view is set GONE below.
                imageView.setOnLongClickListener(ImageMessageLongClickListener(this@ChatAdapter, conversation, binding))

                // A null thumbnail and a failed load both end on the placeholder drawable. With no
                // fallback set, Glide shows the error drawable for a null model, and that is also
                // the placeholder.
                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.imageView)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                // The name is read from media again, so a null media writes null, which TextView
                // shows as empty text.
                postUsername.text = conversation.attributes.media?.userName
                imageView.setOnClickListener(PrimaryActionClickListener(this@ChatAdapter, conversation))

                // Shown only for flagged media; a null media hides the flagImage.
                if(isFlagged(position)) flagImage.show()
                else flagImage.hide()

                // Locked media shows both unlockLayout and subscribeButtonLayout, and unlocked
                // media hides them both.
                if(isUnlocked(position)) {
                    unlockLayout.hide()
                    subscribeButtonLayout.hide()
                } else {
                    unlockLayout.show()
                    subscribeButtonLayout.show()
                }

                // This runs after the normal content is set, so for null media it replaces the
                // name-and-caption line with the bold empty-post title and the unavailable-content
                // line on separate lines.
                if(isEmptyPost(position)) {
                    postHeaderLayout.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    imageView.visibility = View.GONE
                    flagImage.visibility = View.GONE
                    exclusiveLayout.visibility = View.GONE

                    val postTitle = rootLayout.context.getString(R.string.empty_post_title)
                    val postDesc = rootLayout.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                // The date tag is set after the empty branch, so unavailable posts still get their
                // tag under the same-day rule.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                // In the post rows the quote shows the replied message's text with no special case
                // for voice notes, unlike the two text rows.
                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    binding.textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        binding.replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Another member's shared post. It follows the own post row, with the lock controls named
     * unlockButton and subscribeButton, ItemClickListener for taps, and a sender avatar that is
     * grouped across consecutive items.
     */
    inner class OtherPostViewHolder(private val binding: FeedPostBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // Only the first of consecutive items with the same userId, in list order, shows
                // the avatar. For userIds A, A, B at positions 0 to 2, the avatar shows, then goes
                // invisible, then shows. The repeats use makeInvisible, not hide.
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatar.makeInvisible()
                else avatar.show()

                val mediaItem = conversation.attributes.media
                val postUserName = mediaItem?.userName ?: ""
                val postText = mediaItem?.caption ?: ""

                val styledText = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)

                val start1 = styledText.length
                styledText.append(postUserName)
                styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                styledText.append(" ")
                styledText.append(postText)

                text.text = SpannedString(styledText)

                image.setOnLongClickListener(ImageLongClickListener(this@ChatAdapter, conversation, binding))

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                // The sender avatar comes from the last entry of users, not from a lookup by the
                // item's userId. last() throws NoSuchElementException when users is empty.
                requestManager
                    .load(users.last().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatar)

                // postAvatar receives the shared post's author picture, which is separate from the
                // sender avatar above.
                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                postUsername.text = conversation.attributes.media?.userName
                image.setOnClickListener(ItemClickListener(this@ChatAdapter, conversation))

                // Flag and lock handling follow the own post row but use this layout's view names.
                if(isFlagged(position)) flag.show()
                else flag.hide()

                if(isUnlocked(position)) {
                    unlockButton.hide()
                    subscribeButton.hide()
                } else {
                    unlockButton.show()
                    subscribeButton.show()
                }

                // Placed after the caption and the avatar loads so that its textView wins for
                // unavailable posts.
                if(isEmptyPost(position)) {
                    postHeader.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    image.visibility = View.GONE
                    flag.visibility = View.GONE
                    exclusive.visibility = View.GONE

                    val postTitle = root.context.getString(R.string.empty_post_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Own plus message. The caption alone is bold, with no name prefix, and unlocked media also
     * reveals fullScreenVideo.
     */
    inner class SelfPlusViewHolder(private val binding: UnlockablePostBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                val mediaItem = conversation.attributes.media
                val postText = mediaItem?.caption ?: ""

                val styledText = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)

                val start1 = styledText.length
                styledText.append(postText)
                // The bold span covers the whole caption, since nothing else is appended. An empty
                // caption gives a zero-length span, which SPAN_INCLUSIVE_EXCLUSIVE accepts.
                styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                text.text = SpannedString(styledText)

                image.setOnLongClickListener(PhotoLongClickListener2(this@ChatAdapter, conversation, binding))

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                postUsername.text = conversation.attributes.media?.userName
                // Taps go to ConversationOpenClickListener, and the long press goes to
                // PhotoLongClickListener2 set above.
                image.setOnClickListener(ConversationOpenClickListener(this@ChatAdapter, conversation))

                if(isFlagged(position)) flag.show()
                else flag.hide()

                // Unlocked plus media shows fullScreenVideo and hides the unlock and subscribe
                // buttons. Locked media does the reverse.
                if(isUnlocked(position)) {
                    unlockButton.hide()
                    subscribeButton.hide()
                    fullScreenVideo.show()
                } else {
                    unlockButton.show()
                    subscribeButton.show()
                    fullScreenVideo.hide()
                }

                // Compared with the post rows, the empty branch also hides fullScreenVideo and
                // uses the plus-specific empty title.
                if(isEmptyPost(position)) {
                    postHeader.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    image.visibility = View.GONE
                    flag.visibility = View.GONE
                    exclusive.visibility = View.GONE
                    fullScreenVideo.visibility = View.GONE

                    val postTitle = root.context.getString(R.string.empty_plus_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Another member's plus message. It follows the own plus row rules, adds a grouped sender
     * avatar from users.last(), and uses ChatItemPrimaryClickListener for taps.
     */
    inner class OtherPlusViewHolder(private val binding: PostItemBinding2) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatar.makeInvisible()
                else avatar.show()

                val mediaItem = conversation.attributes.media
                val postText = mediaItem?.caption ?: ""

                val styledText = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)

                val start1 = styledText.length
                styledText.append(postText)
                styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                text.text = SpannedString(styledText)

                image.setOnLongClickListener(MediaLongClickListener(this@ChatAdapter, conversation, binding))

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                // As in the other received rows that use last(), the avatar is not looked up by
                // sender, and an empty users list throws here.
                requestManager
                    .load(users.last().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatar)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                postUsername.text = conversation.attributes.media?.userName
                image.setOnClickListener(ChatItemPrimaryClickListener(this@ChatAdapter, conversation))

                if(isFlagged(position)) flag.show()
                else flag.hide()

                if(isUnlocked(position)) {
                    unlockButton.hide()
                    subscribeButton.hide()
                    fullScreenVideo.show()
                } else {
                    unlockButton.show()
                    subscribeButton.show()
                    fullScreenVideo.hide()
                }

                if(isEmptyPost(position)) {
                    postHeader.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    image.visibility = View.GONE
                    flag.visibility = View.GONE
                    exclusive.visibility = View.GONE
                    fullScreenVideo.visibility = View.GONE

                    val postTitle = root.context.getString(R.string.empty_plus_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Own misabex message. It shows only a thumbnail, the media author's name and picture, a date
     * tag and a quote. There is no caption, flag or lock handling, and textView is made visible
     * only by the empty branch.
     */
    inner class SelfMisabexViewHolder(private val binding: PostItemBindingBase) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                postImage.setOnLongClickListener(ImageLongClickListener2(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.postImage)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postImageView)

                postUsernameText.text = conversation.attributes.media?.userName
                // Taps go to ConversationActionClickListener, and the long press goes to
                // ImageLongClickListener2 set at the start of bind.
                postImage.setOnClickListener(ConversationActionClickListener(this@ChatAdapter, conversation))

                // Unavailable misabex show only the bold title and description in a widened textView
                // container.
                if(isEmptyPost(position)) {
                    postHeader.visibility = View.GONE
                    postUsernameText.visibility = View.GONE
                    postImage.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                    // The width is written into the view's current LayoutParams in pixels, not dp.
                    // At a density of 3.0, 700 px is about 233 dp.
                    textContainer.layoutParams.width = 700

                    val postTitle = rootLayout.context.getString(R.string.empty_misabex_title)
                    val postDesc = rootLayout.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    textView.text = SpannedString(styledText)
                }

                // Same-day rule, applied to dateTagText in this layout.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTagText.hide()
                } else {
                    dateTagText.show()
                    dateTagText.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                // The quote shows the replied message's text and names its author through the
                // stored-user check or the users lookup.
                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    replyText.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyNameText.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyNameText.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Another member's misabex message. It follows the own misabex row, adds a grouped sender
     * avatar from users.last(), and uses ChatItemTertiaryClickListener on the image.
     */
    inner class OtherMisabexViewHolder(private val binding: MisabexPostBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                if (position > 0
                    && data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatar.makeInvisible()
                else avatar.show()

                image.setOnLongClickListener(OtherImageLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                requestManager
                    .load(users.last().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatar)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                postUsername.text = conversation.attributes.media?.userName
                image.setOnClickListener(ChatItemTertiaryClickListener(this@ChatAdapter, conversation))

                // The empty branch hides three views and forces text visible. This layout has no
                // flag or lock controls to clear.
                if(isEmptyPost(position)) {
                    postHeader.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    image.visibility = View.GONE

                    text.visibility = View.VISIBLE
                    // A fixed pixel width, as in the own misabex row.
                    textContainer.layoutParams.width = 700

                    val postTitle = root.context.getString(R.string.empty_misabex_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)
                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Own story reply. It shows an optional text line above the story thumbnail, the story
     * author's name and picture, flag and lock controls, and the empty-story notice when the media
     * is null.
     */
    inner class SelfStoryViewHolder(private val binding: PostUnlockItemBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // isNullOrEmpty treats a missing text and a zero-length text alike, and only a
                // non-empty text is written into the view.
                if(conversation.attributes.text.isNullOrEmpty()) text.visibility = View.GONE
                else {
                    text.visibility = View.VISIBLE
                    text.text = conversation.attributes.text
                }

                image.setOnLongClickListener(ImageMessageCopyLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                postUsername.text = conversation.attributes.media?.userName
                // Taps go to ChatItemSecondaryClickListener, and the long press goes to
                // ImageMessageCopyLongClickListener.
                image.setOnClickListener(ChatItemSecondaryClickListener(this@ChatAdapter, conversation))

                if(isFlagged(position)) flagImage.show()
                else flagImage.hide()

                if(isUnlocked(position)) {
                    unlockButtonLayout.hide()
                    subscribeButtonLayout.hide()
                } else {
                    unlockButtonLayout.show()
                    subscribeButtonLayout.show()
                }

                if(isEmptyPost(position)) {
                    postHeaderLayout.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    image.visibility = View.GONE
                    flagImage.visibility = View.GONE
                    exclusiveLayout.visibility = View.GONE

                    // The empty branch shows text again even if the optional-text check above hid
                    // it, then widens its container to 700 px for the two-line notice.
                    text.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700
                    val postTitle = rootLayout.context.getString(R.string.empty_story_title)
                    val postDesc = rootLayout.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Another member's story reply. It follows the own story row and adds a grouped sender avatar.
     * Like the received live row, it takes that avatar from users.first(), while the received
     * post, plus, misabex, video, photo and voice rows use users.last().
     */
    inner class OtherStoryViewHolder(private val binding: PostItemBaseBinding2) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // Same consecutive-sender grouping as the other received rows, applied to
                // avatarImage.
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatarImage.makeInvisible()
                else avatarImage.show()

                // Story textContent is optional, and null or empty hides the view.
                if(conversation.attributes.text.isNullOrEmpty()) textContent.visibility = View.GONE
                else {
                    textContent.visibility = View.VISIBLE
                    textContent.text = conversation.attributes.text
                }

                contentImage.setOnLongClickListener(PhotoLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.contentImage)

                // first() on an empty users list throws NoSuchElementException.
                requestManager
                    .load(users.first().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatarImage)

                requestManager
                    .load(mediaItem?.userImage)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.postAvatar)

                postUsername.text = conversation.attributes.media?.userName
                // Taps go to ItemActionClickListener, and the long press goes to
                // PhotoLongClickListener.
                contentImage.setOnClickListener(ItemActionClickListener(this@ChatAdapter, conversation))

                if(isFlagged(position)) flagImage.show()
                else flagImage.hide()

                // Lock controls here are unlockButton and subscribeLayout: both are shown for
                // locked media and hidden for unlocked media.
                if(isUnlocked(position)) {
                    unlockButton.hide()
                    subscribeLayout.hide()
                } else {
                    unlockButton.show()
                    subscribeLayout.show()
                }

                // The empty branch forces the textContent visible again after the optional-textContent check hid
                // it.
                if(isEmptyPost(position)) {
                    postHeader.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    contentImage.visibility = View.GONE
                    flagImage.visibility = View.GONE
                    exclusiveLayout.visibility = View.GONE

                    textContent.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700
                    val postTitle = rootLayout.context.getString(R.string.empty_story_title)
                    val postDesc = rootLayout.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    textContent.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTagText.hide()
                } else {
                    dateTagText.show()
                    dateTagText.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Another member's live-stream message. A null media shows the live-unavailable notice.
     * Otherwise the row shows optional text, a thumbnail, a sender avatar from users.first(), the
     * media author's picture and name, a date tag and a quote.
     */
    inner class OtherLiveViewHolder(private val binding: LiveItemBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatarImage.makeInvisible()
                else avatarImage.show()

                // Apart from the grouped avatar, everything in this bind sits inside this if/else.
                // The date tag and the quote box are bound only in the else branch, which handles
                // items with media.
                if(isEmptyPost(position)) {
                    postHeaderLayout.visibility = View.GONE
                    postUsername.visibility = View.GONE
                    image.visibility = View.GONE
                    exclusiveLayout.visibility = View.GONE

                    text.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700
                    // Uses the live-specific title and description strings, not the empty-content
                    // pair used by the post-style rows.
                    val postTitle = rootLayout.context.getString(R.string.live_unavailable_title)
                    val postDesc = rootLayout.context.getString(R.string.live_unavailable_description)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                } else {
                    if(conversation.attributes.text.isNullOrEmpty()) text.visibility = View.GONE
                    else {
                        text.visibility = View.VISIBLE
                        text.text = conversation.attributes.text
                    }

                    // The long press goes to OtherImageCopyLongClickListener and the tap to
                    // ChatItemDeleteClickListener. Both are attached only for items with media.
                    image.setOnLongClickListener(OtherImageCopyLongClickListener(this@ChatAdapter, conversation, binding))

                    val mediaItem = conversation.attributes.media

                    requestManager
                        .load(mediaItem?.thumbnail)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(binding.image)

                    // The sender avatar uses users.first(), which throws on an empty list.
                    requestManager
                        .load(users.first().photo)
                        .placeholder(R.drawable.image_placeholder)
                        .centerCrop()
                        .error(R.drawable.image_placeholder)
                        .into(binding.avatarImage)

                    requestManager
                        .load(mediaItem?.userImage)
                        .placeholder(R.drawable.image_placeholder)
                        .centerCrop()
                        .error(R.drawable.image_placeholder)
                        .into(binding.postAvatar)

                    postUsername.text = conversation.attributes.media?.userName
                    image.setOnClickListener(ChatItemDeleteClickListener(this@ChatAdapter, conversation))

                    // For items with media, the date tag follows the usual same-day rule.
                    if (position != data.lastIndex && isSameDay(
                            conversation.attributes.createdAt,
                            data[position + 1].attributes.createdAt
                        )
                    ) {
                        dateTag.hide()
                    } else {
                        dateTag.show()
                        dateTag.text = MessageDateFormatter.formatTimestamp(
                            conversation.attributes.createdAt,
                            context
                        )
                    }

                    if (conversation.attributes.message != null) {
                        replyContainer.show()
                        textReply.text = conversation.attributes.message.attributes.text
                        val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                        if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                            replyName.text = context.getText(R.string.you)
                        } else {
                            var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                            replyName.text = currentUser.displayName
                        }
                    } else {
                        replyContainer.hide()
                    }

                }
            }
        }
    }

    /**
     * Own live-stream message, in a layout whose view names do not match how they are used here.
     * replyNameText carries the body, recordTimeText the media author's name, attachmentIcon the
     * thumbnail and recordButtonIcon the author picture. sendButtonText is the date tag, and
     * replyCardTitle with replyCloseText holds the quoted name and text.
     */
    inner class SelfLiveViewHolder(private val binding: InputAreaBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // An empty live item collapses the attachmentIcon area and shows the unavailable title and
                // description in its place.
                if(isEmptyPost(position)) {
                    voiceContainer.hide()
                    recordContainer.visibility = View.GONE
                    recordTimeText.visibility = View.GONE
                    attachmentIcon.visibility = View.GONE
                    attachmentContainer.visibility = View.GONE
                    replyNameText.visibility = View.VISIBLE
                    // replyLayout is widened to 700 px while replyNameText holds the two-line
                    // notice.
                    replyLayout.layoutParams.width = 700

                    val postTitle = inputContainer.context.getString(R.string.live_unavailable_title)
                    val postDesc = inputContainer.context.getString(R.string.live_unavailable_description)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    // The bold title and the description go into replyNameText, the view that
                    // holds the body for live items with media.
                    replyNameText.text = SpannedString(styledText)
                }

                else {
                    // For items with media, replyNameText shows the item's own text and is hidden
                    // when that text is null or empty.
                    if(conversation.attributes.text.isNullOrEmpty()) replyNameText.visibility = View.GONE
                    else {
                        replyNameText.visibility = View.VISIBLE
                        replyNameText.text = conversation.attributes.text
                    }

                    val mediaItem = conversation.attributes.media

                    // A null media writes null here, which TextView shows as empty text.
                    recordTimeText.text = mediaItem?.userName

                    // voiceContainer is shown again here because the empty branch hides it and
                    // holders are reused across positions.
                    voiceContainer.show()
                    requestManager
                        .load(mediaItem?.thumbnail)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(binding.attachmentIcon)

                    requestManager
                        .load(mediaItem?.userImage)
                        .placeholder(R.drawable.image_placeholder)
                        .centerCrop()
                        .error(R.drawable.image_placeholder)
                        .into(binding.recordButtonIcon)

                    // Long-press and tap handlers are attached only in this branch, for items with
                    // media.
                    binding.attachmentIcon.setOnLongClickListener(MediaLongClickListener2(this@ChatAdapter, conversation, binding))
                    binding.attachmentIcon.setOnClickListener(ConversationSelectClickListener2(this@ChatAdapter, conversation))
                }

                // Same-day rule, with sendButtonText acting as the date tag.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    sendButtonText.hide()
                } else {
                    sendButtonText.show()
                    sendButtonText.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    // The quote uses replyCloseText for the replied message's text and
                    // replyCardTitle for its author's name.
                    replyContainer.show()
                    replyCloseText.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyCardTitle.text = context.getText(R.string.you)
                    } else {
                        val currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyCardTitle.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }
            }
        }
    }

    /**
     * Another member's video. The thumbnail is resized by the media's orientation, the sender
     * avatar is grouped, and a null media hides only the thumbnail and shows the empty notice.
     */
    inner class OtherVideoViewHolder(private val binding: VideoPostBaseBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // The avatarImage hides when the previous item has the same user id.
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatarImage.makeInvisible()
                else avatarImage.show()

                thumbnailImage.setOnLongClickListener(ImageMenuLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                // A missing width or height becomes 0. The resize block below is skipped when
                // either is 0, which leaves the view at the size it already had.
                val photoWidth = mediaItem?.width ?: 0
                val photoHeight = mediaItem?.height ?: 0

                if (photoWidth != 0 && photoHeight != 0) {
                    // Landscape media, with width greater than height, gets the width dimension
                    // across and the height dimension down. Portrait and square media get the two
                    // swapped. For example, 1920 by 1080 takes the first branch, while 1080 by
                    // 1080 and 1080 by 1920 take the second.
                    if (photoWidth > photoHeight) {
                        val layoutParams = binding.thumbnailImage.layoutParams
                        // getDimension returns pixels as a float for the current density, and
                        // toInt drops the fraction.
                        layoutParams.width = binding.thumbnailImage.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        layoutParams.height = binding.thumbnailImage.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        // Setting layoutParams back requests a new layout, so the new size applies
                        // on the next layout pass.
                        binding.thumbnailImage.layoutParams = layoutParams

                        // The text container takes the long width for landscape media and the
                        // regular width otherwise, and its height stays as laid out.
                        val params = binding.textContainer.layoutParams
                        params.width = binding.thumbnailImage.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width_long).toInt()

                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    } else {
                        val layoutParams = binding.thumbnailImage.layoutParams
                        layoutParams.width = binding.thumbnailImage.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        layoutParams.height = binding.thumbnailImage.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        binding.thumbnailImage.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.thumbnailImage.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width).toInt()

                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    }
                }

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.thumbnailImage)

                // The sender avatar comes from users.last(), as in the received post and plus
                // rows.
                requestManager
                    .load(users.last().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatarImage)

                thumbnailImage.setOnClickListener(ItemOptionClickListener(this@ChatAdapter, conversation))

                // Only the thumbnailImage is hidden here before the title and description replace the text.
                if(isEmptyPost(position)) {
                    // For null media, only the thumbnail is set GONE before the notice replaces
                    // the text.
                    thumbnailImage.visibility = View.GONE

                    text.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700

                    // The empty notice reuses the misabex title for this video row.
                    val postTitle = rootLayout.context.getString(R.string.empty_misabex_title)
                    val postDesc = rootLayout.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTagText.hide()
                } else {
                    dateTagText.show()
                    dateTagText.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Own video. It uses the same orientation sizing and empty handling as the received video, has
     * no avatar, and sends taps to SecondaryActionClickListener.
     */
    inner class SelfVideoViewHolder(private val binding: VideoReplyBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                image.setOnLongClickListener(OtherMediaLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                val photoWidth = mediaItem?.width ?: 0
                val photoHeight = mediaItem?.height ?: 0

                // Both dimensions must be non-zero for the resize. Media with height 0 keeps the
                // view's current size.
                if (photoWidth != 0 && photoHeight != 0) {
                    if (photoWidth > photoHeight) {
                        val layoutParams = binding.image.layoutParams
                        layoutParams.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        layoutParams.height = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        binding.image.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width_long).toInt()

                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    } else {
                        val layoutParams = binding.image.layoutParams
                        layoutParams.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        layoutParams.height = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        binding.image.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width).toInt()

                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    }
                }

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                // Taps go to SecondaryActionClickListener, and the long press goes to
                // OtherMediaLongClickListener set at the start.
                image.setOnClickListener(SecondaryActionClickListener(this@ChatAdapter, conversation))

                if(isEmptyPost(position)) {
                    image.visibility = View.GONE

                    text.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700

                    val postTitle = root.context.getString(R.string.empty_misabex_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Own photo. The thumbnail is sized by orientation like the video rows, taps go to
     * ConversationRetryClickListener, and a null media shows the notice with the misabex title.
     */
    inner class SelfPhotoViewHolder(private val binding: ImagePostBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                image.setOnLongClickListener(OtherMessageLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                val photoWidth = mediaItem?.width ?: 0
                val photoHeight = mediaItem?.height ?: 0

                // A 1080 by 1920 photo takes the else branch and gets the height dimension across,
                // the width dimension down, and the regular text width.
                if (photoWidth != 0 && photoHeight != 0) {
                    if (photoWidth > photoHeight) {
                        val layoutParams = binding.image.layoutParams
                        layoutParams.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        layoutParams.height = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        binding.image.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width_long).toInt()
                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    } else {
                        val layoutParams = binding.image.layoutParams
                        layoutParams.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        layoutParams.height = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        binding.image.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width).toInt()
                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    }
                }

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                // Taps go to ConversationRetryClickListener, and the long press goes to
                // OtherMessageLongClickListener.
                image.setOnClickListener(ConversationRetryClickListener(this@ChatAdapter, conversation))

                if(isEmptyPost(position)) {
                    image.visibility = View.GONE

                    text.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700

                    val postTitle = root.context.getString(R.string.empty_misabex_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        binding.replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Another member's photo. It follows the own photo rules and adds a grouped sender avatar from
     * users.last(), with ChatItemSecondaryClickListenerB on tap.
     */
    inner class OtherPhotoViewHolder(private val binding: ReplyItemBinding2) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatar.makeInvisible()
                else avatar.show()

                image.setOnLongClickListener(OtherImageMenuLongClickListener(this@ChatAdapter, conversation, binding))

                val mediaItem = conversation.attributes.media

                val photoWidth = mediaItem?.width ?: 0
                val photoHeight = mediaItem?.height ?: 0

                // Same orientation sizing as the other photo and video rows. It is skipped when
                // either dimension is missing or 0.
                if (photoWidth != 0 && photoHeight != 0) {
                    if (photoWidth > photoHeight) {
                        val layoutParams = binding.image.layoutParams
                        layoutParams.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        layoutParams.height = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        binding.image.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width_long).toInt()

                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    } else {
                        val layoutParams = binding.image.layoutParams
                        layoutParams.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_height).toInt()
                        layoutParams.height = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_image_width).toInt()
                        binding.image.layoutParams = layoutParams

                        val params = binding.textContainer.layoutParams
                        params.width = binding.image.context.resources
                            .getDimension(R.dimen.dm_photo_text_container_width).toInt()

                        // existing height is ok as is, no need to edit it
                        binding.textContainer.layoutParams = params
                    }
                }

                requestManager
                    .load(mediaItem?.thumbnail)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(binding.image)

                requestManager
                    .load(users.last().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatar)

                // Taps go to ChatItemSecondaryClickListenerB, and the long press goes to
                // OtherImageMenuLongClickListener.
                image.setOnClickListener(ChatItemSecondaryClickListenerB(this@ChatAdapter, conversation))

                if(isEmptyPost(position)) {
                    image.visibility = View.GONE

                    text.visibility = View.VISIBLE
                    textContainer.layoutParams.width = 700

                    val postTitle = root.context.getString(R.string.empty_misabex_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    text.text = SpannedString(styledText)
                }

                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.message.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Own voice note. It shows a lottie animation, play and pause buttons wired to action objects,
     * and a duration label, and it resets to the stopped state when this note's id is selectedId.
     */
    inner class SelfChatAudioItemViewHolder(private val binding: AudioMessageBindingBase) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                lottieView.setOnLongClickListener(AudioLongClickListener(this@ChatAdapter, conversation, binding))
                lottieView.setAnimation("play_audio_chat.json")

                // finalPosition is a local of this bind call, and so is the elapsed count below, so
                // the paused offset carries between clicks only until the holder is bound again.
                var finalPosition = 0L
                // The adapter keeps the note's countdown, so a later bind of this row still reaches
                // the one that play started; it is empty until play is clicked.
                val playbackTimer = playbackTimers.getOrPut(conversation.id) { Ref.ObjectRef<CountDownTimer>() }

                // setSelectedId rebinds this row after storing its id, so this branch is where a
                // playing note is stopped: it cancels the stored countdown, shows play, hides
                // pause and rewinds the animation. selectedId stays set, so every later bind of
                // this row repeats the reset until another id is selected.
                if(conversation.id == selectedId) {
                    finalPosition = 0

                    try {
                        // element stays null until a play click has stored a countdown, so the ?.
                        // call skips cancel for a note that was never played.
                        playbackTimer.element?.cancel()
                    } catch (ex: Exception) { ex.printStackTrace() }

                    playButton.show()
                    pauseButton.hide()

                    // pauseAnimation followed by setFrame(0) leaves the animation stopped on its
                    // first frame.
                    lottieView.pauseAnimation()
                    lottieView.setFrame(0)
                }

                val mediaItem = conversation.attributes.media
                // A missing duration becomes 0.0 seconds.
                val mediaDuration = mediaItem?.duration ?: 0.0

                // This is Double division: a 12-second note gives 0.5 and a 3-second note gives
                // 2.0. A duration of 0.0 gives Infinity, not an exception.
                val animationDuration = (6 / mediaDuration)

                // toInt truncates, so 12.9 seconds is shown as 00:12.
                audioTimeText.text = formatDuration(mediaDuration.toInt())

                // Play starts the voice note through the screen (SelfChatAudioPlayAction) and counts its
                // seconds; pause stops it there (SelfChatAudioStopAction).
                val elapsed = Ref.LongRef()
                // The play and pause actions receive the same playbackTimer holder. This is how
                // the pause action reaches the countdown that play started.
                playButton.setThrottledClick(behaviour = SelfChatAudioPlayAction(binding, animationDuration, this@ChatAdapter,
                    conversation, position, mediaDuration, elapsed, playbackTimer))
                pauseButton.setThrottledClick(behaviour = SelfChatAudioStopAction(binding, this@SelfChatAudioItemViewHolder,
                    this@ChatAdapter, playbackTimer))

                if(isEmptyPost(position)) {
                    // For null media, this branch widens the text container to 700 px.
                    binding.textContainer.layoutParams.width = 700

                    val postTitle = rootLayout.context.getString(R.string.empty_misabex_title)
                    val postDesc = rootLayout.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    SpannedString(styledText)
                }

                // Same-day rule, applied to dateTagText.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTagText.hide()
                } else {
                    dateTagText.show()
                    dateTagText.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                // In both audio rows the quoted line is filled from this item's own
                // attributes.text. The name still comes from the quoted message's author.
                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    binding.replyText.text = conversation.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        binding.replyNameText.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        binding.replyNameText.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * Another member's voice note. It uses the own voice-note logic with its own animation asset,
     * a grouped sender avatar from users.last(), and the Other play and stop actions.
     */
    inner class OtherChatAudioItemViewHolder(private val binding: AudioPostBinding) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                if (position > 0 &&
                    data[position - 1].attributes.userId == data[position].attributes.userId
                ) avatar.makeInvisible()
                else avatar.show()

                lottie.setOnLongClickListener(AudioMessageLongClickListener(this@ChatAdapter, conversation, binding))
                lottie.setAnimation("play_audio_chat_b.json")

                // Same rules as the own audio holder: the offset lives only as long as this bind
                // call, and the countdown is the adapter's for this note.
                var finalPosition = 0L
                val playbackTimer = playbackTimers.getOrPut(conversation.id) { Ref.ObjectRef<CountDownTimer>() }

                // Same reset as the own voice-note row when this message's id is selectedId.
                if(conversation.id == selectedId) {
                    finalPosition = 0

                    try {
                        // The ?. call skips cancel until a play click has stored a countdown in
                        // this message's holder.
                        playbackTimer.element?.cancel()
                    } catch (ex: Exception) { ex.printStackTrace() }

                    playButton.show()
                    pauseButton.hide()
                    lottie.pauseAnimation()
                    lottie.setFrame(0)
                }

                val mediaItem = conversation.attributes.media
                val mediaDuration = mediaItem?.duration ?: 0.0

                // Same 6 / duration quotient as the own row, so an 8-second note gives 0.75.
                val animationDuration = (6 / mediaDuration)

                // The label truncates the duration to whole seconds before formatting.
                audioTime.text = formatDuration(mediaDuration.toInt())

                // Play starts the voice note through the screen (OtherChatAudioPlayAction) and counts its
                // seconds; pause stops it there (OtherChatAudioStopAction).
                val elapsed = Ref.LongRef()
                playButton.setThrottledClick(behaviour = OtherChatAudioPlayAction(binding, animationDuration, this@ChatAdapter,
                    conversation, position, mediaDuration, elapsed, playbackTimer))
                pauseButton.setThrottledClick(behaviour = OtherChatAudioStopAction(binding, this@OtherChatAudioItemViewHolder,
                    this@ChatAdapter, playbackTimer))

                // The sender avatar comes from users.last(), which throws on an empty list.
                requestManager
                    .load(users.last().photo)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .error(R.drawable.image_placeholder)
                    .into(binding.avatar)

                if(isEmptyPost(position)) {
                    binding.textContainer.layoutParams.width = 700

                    val postTitle = root.context.getString(R.string.empty_misabex_title)
                    val postDesc = root.context.getString(R.string.empty_content_message)

                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append(postTitle)
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    styledText.append("\n")
                    styledText.append(postDesc)
                    SpannedString(styledText)
                }

                // Same-day rule, applied to dateTag.
                if (position != data.lastIndex && isSameDay(conversation.attributes.createdAt, data[position + 1].attributes.createdAt)) {
                    dateTag.hide()
                } else {
                    dateTag.show()
                    dateTag.text = MessageDateFormatter.formatTimestamp(conversation.attributes.createdAt, context)
                }

                if (conversation.attributes.message != null) {
                    replyContainer.show()
                    textReply.text = conversation.attributes.text
                    val user = JsonParser.fromJson(context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", ""), User::class.java, "ChatServiceManager.User()")
                    if ((user ?: User()).matchesId(conversation.attributes.message.attributes.userId)) {
                        replyName.text = context.getText(R.string.you)
                    } else {
                        var currentUser = users.first { it.id == conversation.attributes.message.attributes.userId }
                        replyName.text = currentUser.displayName
                    }
                } else {
                    replyContainer.hide()
                }

            }
        }
    }

    /**
     * System line for people joining a group. It shows the inviter's name, the invited tag, then
     * the invitees' names, with everything bold except the two tag strings.
     */
    inner class JoinMessageViewHolder(
        private val binding: TextBaseBinding
    ) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                // Both values may be null. A null inviter name is printed as the word null by the
                // string template, and a null invitedUsers list leaves textView unchanged.
                val userName = conversation.attributes.invitedBy?.name
                val inviteeNames = conversation.attributes.invitedUsers?.map { it.name }
                val invitedTagBold = binding.textView.context.resources.getString(R.string.group_chat_invited)
                val invitedTagAnd = binding.textView.context.resources.getString(R.string.group_chat_and)

                inviteeNames?.let {
                    // With more than one invitee, the last name is split off and joined with the
                    // and tag. Inviter X with invitees A, B, C gives X, the invited tag, A, B, the
                    // and tag, then C, with X, A, B and C bold.
                    if(it.size > 1) {
                        // This local users shadows the adapter's users field for the rest of the
                        // branch.
                        val users = it.toMutableList()
                        val lastPerson = it.last()
                        // removeAll drops every entry equal to the last name, not only the final
                        // one. Invitees C, A, C therefore leave only A before the and tag.
                        users.removeAll { i -> i == lastPerson }

                        val styledText = SpannableStringBuilder()
                        val boldSpan = StyleSpan(Typeface.BOLD)

                        val start1 = styledText.length
                        styledText.append("$userName ")
                        styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        styledText.append(invitedTagBold)

                        val boldFoo = StyleSpan(Typeface.BOLD)
                        val start2 = styledText.length
                        // The joined names are padded by a space on each side, and the bold span
                        // covers both spaces.
                        styledText.append(" ${users.joinToString(", ")} ")
                        styledText.setSpan(boldFoo, start2, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        styledText.append(invitedTagAnd)

                        val boldBalrog = StyleSpan(Typeface.BOLD)
                        val start4 = styledText.length
                        styledText.append(" $lastPerson")
                        styledText.setSpan(boldBalrog, start4, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        textView.text = SpannedString(styledText)
                    } else {
                        // One invitee, or an empty list, takes this branch. An empty list leaves
                        // only a bold single space after the tag.
                        val styledText = SpannableStringBuilder()
                        val boldSpan = StyleSpan(Typeface.BOLD)

                        val start1 = styledText.length
                        styledText.append("$userName ")
                        styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        styledText.append(invitedTagBold)

                        val boldFoo = StyleSpan(Typeface.BOLD)
                        val start2 = styledText.length
                        styledText.append(" ${inviteeNames.joinToString(", ")}")
                        styledText.setSpan(boldFoo, start2, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        textView.text = SpannedString(styledText)
                    }

                }
            }
        }
    }

    /**
     * System line for a member who left: the bold name followed by the left tag, written only when
     * attributes.user is present.
     */
    inner class LeaveMessageViewHolder(
        private val binding: TextBaseBinding
    ) : MessageViewHolder(binding) {
        override fun bind(conversation: MessageItem, position: Int) {
            with(binding) {
                val userName = conversation.attributes.user?.name
                val leftTagBold = binding.textView.context.resources.getString(R.string.group_chat_left)

                // A null user leaves textView unchanged.
                conversation.attributes.user?.let {
                    val styledText = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val start1 = styledText.length
                    styledText.append("$userName ")
                    styledText.setSpan(boldSpan, start1, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    styledText.append(" $leftTagBold")

                    textView.text = SpannedString(styledText)
                }
            }
        }
    }

    /**
     * Common base for all holders, so onBindViewHolder can cast once and call bind. Because it is
     * inner, each holder holds a reference to the adapter, and the default bind does nothing.
     */
    open inner class MessageViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(conversation: MessageItem, position: Int) {}
    }

    companion object {
        /**
         * Builds the popup for one message. Item ids 1, 2 and 3 are reply, copy and delete, and
         * the delete label reads unsend when isCurrentUser is true. Clicks go to a ChatMenuAction
         * that holds the adapter, the item, the context and isCurrentUser.
         */
        @JvmStatic
        fun createActionMenu(
            adapter: ChatAdapter,
            conversationItem: MessageItem,
            context: Context,
            type: String,
            isCurrentUser: Boolean
        ): QuickAction {
            val replyItem = ActionItem(1, context.resources.getString(R.string.reply))
            val copyItem = ActionItem(2, context.resources.getString(R.string.copy))
            // Only the label depends on isCurrentUser. The id stays 3 either way, and
            // ChatMenuAction receives isCurrentUser as a separate argument.
            val deleteItem = ActionItem(3, context.resources.getString(if (isCurrentUser) R.string.unsend else R.string.delete))

            val quickAction = QuickAction(context, 0)
            // The popup colours come from app colour resources: grey 900 background, white text,
            // and grey 700 dividers.
            quickAction.setColor(context.resources.getColor(R.color.color_grey_900))
            quickAction.setTextColor(context.resources.getColor(R.color.color_white))
            quickAction.setEnabledDivider(true)
            quickAction.setDividerColor(context.resources.getColor(R.color.color_grey_700))
            quickAction.setTextColor(context.resources.getColor(R.color.color_white))

            // text gets reply, copy and delete, audio gets reply and delete, and other gets delete
            // only. Any other type string adds no items.
            when (type) {
                "text" -> {
                    quickAction.addActionItem(replyItem)
                    quickAction.addActionItem(copyItem)
                    quickAction.addActionItem(deleteItem)
                }

                "audio" -> {
                    quickAction.addActionItem(replyItem)
                    quickAction.addActionItem(deleteItem)
                }

                "other" -> {
                    quickAction.addActionItem(deleteItem)
                }
            }

            quickAction.setOnActionItemClickListener(ChatMenuAction(
                adapter,
                conversationItem,
                context,
                isCurrentUser
            ))

            // This method does not call show on the popup, so it appears only when the caller
            // shows it.
            return quickAction
        }
    }

}
