/*
 * Lets the user pick conversations to share content into, with a debounced search box and an
 * optional message. onViewCreated reads share parameters from the host activity's intent,
 * including a JSON array of previously chosen conversations, and passes them to the
 * activity-scoped ShareContentViewModel. It then wires the list, the shimmer placeholders, the
 * paging scroll listener and the click listeners. View model LiveData drives the lists, the
 * loading state and the dialogs through separate observer classes. On back press, the current
 * selection is compared with the previous one to decide between finishing with a result and asking
 * for confirmation.
 */
package com.selrevel.refactor.selrevel.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentItemType
import com.selrevel.refactor.common.sharecontent.ShareContentShimmerItem
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.ui.base.ApplicationState
import com.google.gson.Gson
import com.google.gson.JsonArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.chat.model.ConversationItem
import app.databinding.ChatScreenBinding
import app.share.ui.ShareCallbacksImpl
import app.share.ui.ShareContentAdapter
import app.share.ui.ShareContentListObserver
import app.share.ui.ShareContentFilterObserver
import app.share.ui.ShareLoadingDialogObserver
import app.share.ui.ShareDefaultMessageClickListener
import app.share.ui.ShareMessageClearClickListener
import app.share.ui.ShareNavigateClickListener
import app.share.ui.ShareDialogConfirmListener
import app.share.ui.NoOpDialogClickListener
import app.share.ui.ShareSearchTextConsumer
import app.share.ui.ShareErrorLogger
import app.share.ui.ConversationPager
import app.share.ui.ConversationListObserver
import app.sheet.recycler.SheetAdapter
import app.dialog.Dialogs
import app.anim.hide
import app.anim.show
import androidx.appcompat.app.AlertDialog

class ShareContentConversationFragment : Fragment() {

    // Các view binding, adapter, view model và các biến quản lý tin nhắn/màn hình chia sẻ nội dung
    val viewsById = mutableMapOf<Int, View>()
    /**
     * Created in onViewCreated; it stays null until then.
     */
    var adapter: ShareContentAdapter? = null
    /**
     * Feeds secondList with placeholder rows that are filled in onViewCreated.
     */
    var shimmerAdapter = SheetAdapter()
    lateinit var binding: ChatScreenBinding
    var appCompatDelegate: AlertDialog? = null
    val viewModel by activityViewModels<ShareContentViewModel>()
    /**
     * Each intent extra is read once, on first access, from the host activity; missing activity or
     * extra gives 0 here and "" for type.
     */
    val conversationId by lazy { activity?.intent?.getIntExtra("id", 0) ?: 0 }
    val type by lazy { activity?.intent?.getStringExtra("type") ?: "" }
    val message by lazy { activity?.intent?.getStringExtra("message") }
    val songId by lazy { activity?.intent?.getStringExtra("songId") }
    val uniqueId by lazy { activity?.intent?.getStringExtra("uniqueId") }
    /**
     * Despite the extra's key, this holds a JSON array of conversations; "" when absent, which
     * makes parsing yield an empty list.
     */
    val conversationsJson by lazy { activity?.intent?.getStringExtra("conversationId") ?: "" }

    // Khi nhấn quay lại, kiểm tra thay đổi lựa chọn và hiện dialog xác nhận
    private val backObserver = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Set comparison that ignores order and counts: selected [A,B] against previous [B,A]
            // is unchanged, [A,A,B] against [A,B,B] is also unchanged, but [A,A] against [A,B] is
            // changed because B is missing from the selection.
            val hasChanged = (viewModel.selectedConversations.size != viewModel.previousConversations.size)
                    || !viewModel.selectedConversations.all { viewModel.previousConversations.contains(it) }
                    || !viewModel.previousConversations.all { viewModel.selectedConversations.contains(it) }
            // With no change, the activity finishes with RESULT_OK and a ShowDialog=true extra.
            if (!hasChanged) {
                activity?.also { activity->
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().apply { putExtra("ShowDialog", true) }
                    )
                    activity.finish()
                }
            } else {
                // With a change, the user must confirm; the positive button is handled by
                // ShareDialogConfirmListener, and the negative button gets
                // NoOpDialogClickListener.
                Dialogs
                    .createConfirmDialog(
                        requireActivity(),
                        resources.getString(R.string.share_content_dialog_title),
                        resources.getString(R.string.share_content_dialog_description),
                        resources.getString(R.string.share_content_dialog_button_ok),
                        resources.getString(R.string.share_content_dialog_button_cancel),
                        listener = ShareDialogConfirmListener(this@ShareContentConversationFragment),
                        listenerNegative = NoOpDialogClickListener.INSTANCE,
                    )
                    .show()
            }
        }
    }

    // Gom các thay đổi văn bản, chờ 750ms rồi mới xử lý trên main thread
    val messageWatcher = object : TextWatcher {
        // Receives every edited text so that the debounce below can collapse bursts of typing.
        private val pb2: PublishSubject<CharSequence> = PublishSubject.create<CharSequence>()

        // Subscribed once, when the watcher is built with the fragment; typing "abc" quickly
        // delivers a single "abc" 750ms after the last key, on the main thread, so the consumer
        // can touch views.
        init {
            pb2
                .debounce(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ShareSearchTextConsumer(this@ShareContentConversationFragment),
                    ShareErrorLogger.INSTANCE,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        // A null Editable is sent as "", so the subject never receives null.
        override fun afterTextChanged(s: Editable?) { pb2.onNext(s ?: ""); }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
    }
    /**
     * Kept as fields so the same instances can be removed in onPause.
     */
    val itemsObserver = ConversationListObserver(this)
    val selectedObserver = ShareContentListObserver(this)

    /**
     * Shows firstLayout while at least one conversation is selected; with none, it hides the
     * layout and resets the message area.
     */
    fun updateButtonContainer() {
        val hasSelected = viewModel.selectedConversations.size > 0
        if (hasSelected) binding.firstLayout.show()
        else { binding.firstLayout.hide(); updateMessageField() }
    }

    /**
     * Without a message extra, the default text group is shown and secondInput is hidden; with
     * one, secondInput is prefilled and shown instead. getDefaultMessage reads group's visibility
     * as the signal.
     */
    fun updateMessageField() {
        if (message == null) {
            binding.secondInput.hide()
            binding.textView.text = context?.resources?.getString(R.string.share_content_default_message) ?: ""
            binding.group.show()
        } else {
            binding.secondInput.setText(message)
            binding.secondInput.show()
            binding.group.hide()
        }
    }

    /**
     * Maps conversations in their input order to sheet items with the first photo or "", the
     * second photo or null, the title and a user label.
     */
    fun toActionSheetItems(
        list: List<ConversationItem>
    ) = ArrayList<ShareContentActionSheetItem>().apply {
        fun ConversationItem.toActionSheetItem() = ShareContentActionSheetItem(
            this.attributes.photos.getOrElse(0) { "" } as String,
            this.attributes.photos.getOrElse(1) { null } as String?,
            this.attributes.title,
            this.attributes.username?.takeIf { it.isNotEmpty() }?.split(" ")?.filter { s -> s.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.run {
                val conversationCount = this.size
                if (conversationCount > 1) "${this[0]} and ${conversationCount - 1} more" else this[0]
            },
            itemType = ShareContentItemType.ItemConversation(
                conversationId = this.id,
                usersId = this.attributes.usersIds.toList(),
            )
        )
        list.forEach { conversationItem ->
            add(conversationItem.toActionSheetItem())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsById.clear()
    }

    override fun onPause() {
        super.onPause()
        // filteredList may be null, so its observer is removed only when it exists.
        if (viewModel.filteredList != null) {
            viewModel
                .filteredList
                ?.removeObserver(selectedObserver)
        }
        viewModel
            .conversationList
            .removeObserver(itemsObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // update back press dispatcher
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, backObserver)
        // update view and view model states
        binding = DataBindingUtil.setContentView<ChatScreenBinding>(requireActivity(), R.layout.fragment_share_content_conversation)
        (context ?: requireContext()).also { ApplicationState.instance.updateLastActivity() }
        // A reference already held by the activity-scoped view model wins over the one read from
        // the current views.
        val defaultMessage = viewModel.contentReference ?: getDefaultMessage()
        viewModel.setShareParams(
            reference = defaultMessage,
            id = conversationId,
            type = type,
            songId = songId,
            uniqueId = uniqueId,
            // Đọc danh sách hội thoại từ JSON; nếu lỗi thì dùng danh sách rỗng
            prevIds = (try {
                val items = mutableListOf<ItemConversation>()
                val conversationsString = conversationsJson
                if (conversationsString.isNotEmpty()) {
                    val jsonArray = Gson().fromJson(conversationsString, JsonArray::class.java)
                    for (element in jsonArray) {
                        val jsonObject = element.asJsonObject
                        val item = ItemConversation(
                            name = jsonObject.get("name")?.asString ?: "",
                            firstAvatar = jsonObject.get("firstAvatar")?.asString ?: "",
                            secondAvatar = if (jsonObject.has("secondAvatar")) jsonObject.get("secondAvatar")?.asString else null,
                            type = when (jsonObject.get("type")?.asString) {
                                "conversation" -> {
                                    val data = jsonObject.getAsJsonObject("data")
                                    ConversationType.Conversation(
                                        id = data.get("id")?.asString ?: "",
                                        usersId = mutableListOf<Int>().apply {
                                            // A conversation without a users array gets an empty
                                            // user list.
                                            if (data.has("users")) {
                                                data.getAsJsonArray("users")?.forEach { userElement ->
                                                    add(userElement?.asInt ?: -1)
                                                }
                                            }
                                        }
                                    )
                                }
                                "user" -> {
                                    val data = jsonObject.getAsJsonObject("data")
                                    ConversationType.User(
                                        id = data.get("id")?.asInt ?: -1
                                    )
                                }
                                "emtpy" -> ConversationType.Empty
                                else -> ConversationType.Empty
                            }
                        )
                        items.add(item)
                    }
                }
                items
            } catch (e: Exception) {
                emptyList<ItemConversation>()
            }).toTypedArray()
        )
        // update navigation button click listener
        binding.run {
            // The navigate listener receives both the fragment and the binding.
            firstImageButton.setOnClickListener(ShareNavigateClickListener(this@ShareContentConversationFragment, this))
            secondImageButton.setOnClickListener(ShareMessageClearClickListener(this@ShareContentConversationFragment))
            // Text typed into firstInput reaches the debounced search through messageWatcher.
            firstInput.addTextChangedListener(messageWatcher)
        }
        // update view
        binding.run {
            adapter = ShareContentAdapter(
                (context ?: requireContext()).run { Glide.with(this) },
                ShareCallbacksImpl(this@ShareContentConversationFragment),
            )
            firstList.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = this@ShareContentConversationFragment.adapter
            }
            secondList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = shimmerAdapter
            }
            // Ten shimmer rows act as the loading placeholder in secondList.
            shimmerAdapter.updateItems(MutableList(10) { ShareContentShimmerItem() }.toList())
            // The layout manager was assigned just above, so the non-null assertion holds here.
            firstList.addOnScrollListener(ConversationPager(this@ShareContentConversationFragment, firstList.layoutManager!!))
            // Sets the initial visibility from the selection restored into the view model.
            updateButtonContainer()
            button.setOnClickListener(ShareDefaultMessageClickListener(this@ShareContentConversationFragment))
            updateMessageField()
        }
        // update view model
        with (viewModel) {
            // Both observers are bound to viewLifecycleOwner and stop when the view is destroyed.
            mutableLoading.observe(viewLifecycleOwner, ShareContentFilterObserver(this, this@ShareContentConversationFragment))
            shareState.observe(viewLifecycleOwner, ShareLoadingDialogObserver(this@ShareContentConversationFragment))
        }
    }

    /**
     * Returns secondInput's text when group is GONE (a custom message is showing) and null while
     * the default-message group is visible.
     */
    fun getDefaultMessage() = binding.run {
        if (group.visibility == View.GONE) {
            val text = secondInput.text.toString()
            if (text.isEmpty())
                ""
            else
                text
        }
        else
            null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is returned, but binding targets the activity's content view set in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_share_content_conversation, container, false)
    }
}
