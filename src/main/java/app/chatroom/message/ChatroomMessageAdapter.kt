/*
 * Shows chatroom messages in a RecyclerView, using one row layout for the user's own messages and
 * another for everyone else's, chosen by the ownMessage flag. Item count, view type and binding
 * all read the mutable messages list, which appendMessages and insertSorted grow. Binding fills in
 * the name, the message text with links made clickable, the relative time, the avatar and the love
 * count, and forwards taps to MessageCallbacks. After each bind, a posted task sets the row's top
 * margin from the text's laid-out line count. playLoveAnimation finds the holder shown at a
 * position and plays a Lottie file chosen by the love count.
 */
package app.chatroom.message

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieLoaderBinding
import app.databinding.LottieOverlayBinding
import app.anim.hide
import app.anim.show
import app.image.ImageLoader
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.ui.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The messages list is the data getItemCount, getItemViewType and onBindViewHolder use, so it must
 * stay in step with what the adapter has been notified of; recyclerView is only used to find
 * holders for the love animation.
 */
class ChatroomMessageAdapter(
    var messages: ArrayList<ChatroomMessageComposedModel>,
    val requestManager: RequestManager,
    val recyclerView: RecyclerView,
    val callbacks: MessageCallbacks
) : ListAdapter<ChatroomMessageComposedModel, RecyclerView.ViewHolder>(MessageDiffCallback) {

    /**
     * DiffUtil treats two messages as the same row when their ids match, and as unchanged when the
     * six fields below are also equal.
     */
    object MessageDiffCallback : DiffUtil.ItemCallback<ChatroomMessageComposedModel>() {

        override fun areItemsTheSame(
            oldItem: ChatroomMessageComposedModel,
            newItem: ChatroomMessageComposedModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ChatroomMessageComposedModel,
            newItem: ChatroomMessageComposedModel
        ): Boolean {
            return oldItem.created == newItem.created &&
                    oldItem.userId == newItem.userId &&
                    oldItem.isMuted == newItem.isMuted &&
                    oldItem.avatar == newItem.avatar &&
                    oldItem.nickname == newItem.nickname &&
                    oldItem.text == newItem.text
        }
    }

    /**
     * View type 1 gets the own-message layout and 2 the other-user layout; getItemViewType only
     * returns 1 or 2, and any other value also falls back to the own-message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // 1: own message, 2: message of another user
        return when (viewType) {
            1 -> {
                val layoutBinding = DataBindingUtil.inflate<LottieLoaderBinding>(layoutInflater, R.layout.item_chatroom_self_message, parent, false)
                SelfMessageViewHolder(layoutBinding)
            }
            2 -> {
                val layoutBinding = DataBindingUtil.inflate<LottieOverlayBinding>(layoutInflater, R.layout.item_chatroom_other_message, parent, false)
                OtherMessageViewHolder(layoutBinding)
            }
            else -> {
                val layoutBinding = DataBindingUtil.inflate<LottieLoaderBinding>(layoutInflater, R.layout.item_chatroom_self_message, parent, false)
                SelfMessageViewHolder(layoutBinding)
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only creates MessageViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(messages[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (messages[position].ownMessage) 1
        else 2
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The inserted range starts at the size before the add, e.g. 10 messages plus 3 new ones gives
     * size 13, so items 10 to 12 are reported as inserted.
     */
    fun appendMessages(dataToAdd: List<ChatroomMessageComposedModel>) {
        messages.addAll(dataToAdd)
        notifyItemRangeInserted(messages.size - dataToAdd.size, dataToAdd.size)
    }

    // Inserts each message after the last one with a lower or equal id; messages already present are skipped
    fun insertSorted(list: List<ChatroomMessageComposedModel>) {
        // Each item is placed separately, so duplicates within the list itself are also skipped
        // after their first copy. Example with ids [1, 3, 5]: inserting 4 walks back past 5, stops
        // at 3 and puts 4 at index 2, giving [1, 3, 4, 5]; inserting 3 finds an equal id and is
        // dropped; inserting 0 finds no smaller id and goes to the front.
        for (item in list) {
            var prevItem: ChatroomMessageComposedModel? = null
            val it = messages.listIterator(messages.size)
            while(true) {
                if (!it.hasPrevious()) {
                    break
                }
                val previous = it.previous()
                if (previous.id <= item.id) {
                    prevItem = previous
                    break
                }
            }
            if (prevItem == null) {
                messages.add(0, item)
            } else if (prevItem.id != item.id) {
                messages.add(messages.indexOf(prevItem) + 1, item)
            }
        }
    }

    class LinkSpan(
        private val textView: TextView,
        private val adapter: ChatroomMessageAdapter,
        private val word: String
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            val intent = Intent("android.intent.action.VIEW")
            val lowerWord = word.lowercase(Locale.ROOT)
            val s = if (lowerWord.startsWith("https:") || lowerWord.startsWith("http:")) word
            else "https://$word"
            intent.data = Uri.parse(s).normalizeScheme()
            textView.context?.startActivity(intent)
        }

        /**
         * Link words are drawn in the app's blue with no underline, in place of the default link
         * look.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = textView.resources.getColor(R.color.revenue_blue_2)
            ds.isUnderlineText = false
        }
    }

    inner class SelfMessageViewHolder(val binding: LottieLoaderBinding) :
        MessageViewHolder(binding) {

        /**
         * Own messages are labelled with the localized "me" string instead of the nickname.
         */
        override fun bind(message: ChatroomMessageComposedModel, position: Int) {
            val adapter = this@ChatroomMessageAdapter
            adapter.setMessageText(
                binding.actionText,
                binding.root.context.getString(R.string.me),
                message.text ?: ""
            )

            // Both branches set the text because recycled rows would otherwise keep the previous
            // message's time.
            if (!message.created.isNullOrEmpty()) {
                binding.hintText.text =
                    formatCreatedTime(message.created, binding.root.context)
            } else {
                binding.hintText.text = ""
            }

            ImageLoader.loadAvatar(binding.logoImage, adapter.requestManager, message.avatar)
            // Long-pressing the whole row reports a delete, while long-pressing the love icon
            // reports onMessageLongClick; love callbacks also get the bind-time position.
            binding.logoImage.setOnClickListener { adapter.callbacks.onAvatarClick(message) }
            binding.rootLayout.setOnLongClickListener {
                adapter.callbacks.onMessageDelete(message)
                true
            }
            binding.rootLayout.setOnClickListener { adapter.callbacks.onMessageClick(message) }
            binding.closeImage.setOnClickListener { adapter.callbacks.onLoveClick(message, position) }
            binding.closeImage.setOnLongClickListener {
                adapter.callbacks.onMessageLongClick(message, position)
                true
            }
            binding.messageText.setText(message.lovesCount.toString())
            // The count is hidden at zero, and the label is singular only for exactly one, e.g. "1
            // " plus love_tag, but "2 " plus loves_tag.
            if (message.lovesCount > 0) {
                binding.messageText.show()
            } else {
                binding.messageText.hide()
            }
            binding.closeImage.setImageResource(
                if (message.sentLoves > 0)
                    R.drawable.love_chatroom_selected
                else R.drawable.love_chatroom_not_selected
            )
            binding.messageText.text = "${message.lovesCount} ${
                binding.messageText.context.getString(
                    if (message.lovesCount == 1)
                        R.string.love_tag
                    else R.string.loves_tag
                )
            }"
            // Line count is only known once the text has been laid out
            binding.actionText.post {
                // Rows without RecyclerView layout params are left alone; assigning the params
                // back makes the row lay out again with the new margin.
                val params = itemView.layoutParams as? RecyclerView.LayoutParams ?: return@post
                adapter.applyLineMargin(binding.actionText, params)
                itemView.layoutParams = params
            }
        }
    }

    inner class OtherMessageViewHolder(val binding: LottieOverlayBinding) :
        MessageViewHolder(binding) {

        /**
         * Other users' rows show the nickname, and the muted state switches text colors, the
         * visible layout and the avatar style.
         */
        override fun bind(message: ChatroomMessageComposedModel, position: Int) {
            val adapter = this@ChatroomMessageAdapter

            adapter.setMessageText(
                binding.secondText,
                message.nickname ?: "",
                message.text ?: ""
            )

            if (!message.created.isNullOrEmpty()) {
                binding.thirdText.text =
                    formatCreatedTime(message.created, binding.root.context)
            } else {
                binding.thirdText.text = ""
            }

            binding.firstImage.setOnClickListener { adapter.callbacks.onAvatarClick(message) }
            binding.linearLayout.setOnLongClickListener {
                adapter.callbacks.onMessageDelete(message)
                true
            }
            binding.linearLayout.setOnClickListener { adapter.callbacks.onMessageClick(message) }

            // Colors and layout visibility are set in both branches so a recycled row never keeps
            // the muted look of an earlier message, or the normal look of one.
            if (message.isMuted) {
                binding.thirdText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_3
                    )
                )
                binding.secondText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_3
                    )
                )

                binding.firstLayout.show()
                binding.secondLayout.hide()

                ImageLoader.loadMutedAvatar(binding.firstImage, adapter.requestManager, message.avatar ?: "")
            } else {
                ImageLoader.loadAvatar(binding.firstImage, adapter.requestManager, message.avatar ?: "")
                binding.thirdText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_grey_700
                    )
                )
                binding.secondText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_matte_black
                    )
                )

                binding.secondLayout.show()
                binding.firstLayout.hide()
            }

            binding.secondImage.setOnClickListener { adapter.callbacks.onLoveClick(message, position) }
            binding.secondImage.setOnLongClickListener {
                adapter.callbacks.onMessageLongClick(message, position)
                true
            }
            binding.firstText.text = message.lovesCount.toString()
            if (message.lovesCount > 0) {
                binding.firstText.show()
            } else {
                binding.firstText.hide()
            }
            binding.secondImage.setImageResource(
                if (message.sentLoves > 0)
                    R.drawable.love_chatroom_selected
                else R.drawable.love_chatroom_not_selected
            )
            binding.firstText.text = "${message.lovesCount} ${
                binding.firstText.context.getString(
                    if (message.lovesCount == 1)
                        R.string.love_tag
                    else R.string.loves_tag
                )
            }"
            // Line count is only known once the text has been laid out
            binding.secondText.post {
                val params = itemView.layoutParams as? RecyclerView.LayoutParams ?: return@post
                adapter.applyLineMargin(binding.secondText, params)
                itemView.layoutParams = params
            }
        }
    }

    /**
     * Common base that lets onBindViewHolder bind either row type; the base bind does nothing.
     */
    open inner class MessageViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        open fun bind(message: ChatroomMessageComposedModel, position: Int) {}
    }

    fun setMessageText(view: TextView, username: String, text: String) {
        val lower = text.lowercase(Locale.ROOT)
        val isInAscii = lower.split(" ").any {
            it.startsWith("http:") || it.startsWith("https:") || it.startsWith("www.")
        }

        val finalText = if (isInAscii) {
            view.isClickable = true
            view.linksClickable = true
            view.movementMethod = LinkMovementMethod.getInstance()

            val clickableString = SpannableStringBuilder(text)

            var wordStart = 0
            text.split(" ").forEach { word ->
                val lowerCaseWord = word.lowercase(Locale.ROOT)
                if (lowerCaseWord.startsWith("www.")
                    || lowerCaseWord.startsWith("http:")
                    || lowerCaseWord.startsWith("https:")
                ) {
                    val start = wordStart
                    val end = start + word.length
                    val clickable = LinkSpan(view, this@ChatroomMessageAdapter, word)
                    clickableString.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                wordStart += word.length + 1
            }

            val finalText = SpannableStringBuilder()
            val span = StyleSpan(Typeface.BOLD)
            var start = finalText.length
            finalText.append("$username ")
            finalText.setSpan(span, start, finalText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Appending the spanned text carries its link spans along, shifted past the bold
            // username prefix.
            finalText.append(clickableString)
        } else {
            val finalText = SpannableStringBuilder()
            val span = StyleSpan(Typeface.BOLD)
            var start = finalText.length
            finalText.append("$username ")
            finalText.setSpan(span, start, finalText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            finalText.append(text)
        }
        view.text = finalText
    }

    private fun formatCreatedTime(
        text: String,
        context: Context
    ): String {
        // The timestamp is read as GMT; input whose beginning doesn't match the pattern makes
        // parse throw ParseException, and anything after the seconds is ignored.
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        inputDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return inputDateFormat.parse(text)?.let { date ->
            TimeUtils.timeAgo(Date(date.time), true, context)
        } ?: ""
    }

    /**
     * Adds 20 pixels of top margin for each line beyond the first, from 2 to 10 lines, e.g. 3
     * lines gives 40; one line or more than 10 gives no margin.
     */
    private fun applyLineMargin(view: TextView, params: RecyclerView.LayoutParams) {
        params.topMargin = when (view.lineCount) {
            2 -> 20
            3 -> 40
            4 -> 60
            5 -> 80
            6 -> 100
            7 -> 120
            8 -> 140
            9 -> 160
            10 -> 180
            else -> 0
        }
    }

    /**
     * Only counts of 1, 100, 500 and 1000 have an animation; other counts, or a position with no
     * holder currently shown, do nothing.
     */
    fun playLoveAnimation(position: Int, count: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        val lovesFileName = when (count) {
            1 -> "Love_center_low.json"
            100 -> "loves100.json"
            500 -> "loves500.json"
            1000 -> "loves1000.json"
            else -> null
        }
        if (lovesFileName != null) {
            val view = when (holder) {
                is SelfMessageViewHolder -> holder.binding.loadingAnimation
                is OtherMessageViewHolder -> holder.binding.animationView
                else -> null
            }
            view?.let {
                with(it) {
                    // The running animation is cancelled before the new file is loaded, and
                    // repeatCount 0 plays it once at normal speed.
                    cancelAnimation()
                    setAnimation(lovesFileName)
                    repeatCount = 0
                    speed = 1.0f
                    visibility = View.VISIBLE
                    addLottieOnCompositionLoadedListener(LottieLoveAnimationListener(this))
                }
            }
        }
    }
}
