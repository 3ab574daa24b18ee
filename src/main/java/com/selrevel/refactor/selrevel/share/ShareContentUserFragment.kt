/*
 * Drives the screen where the user picks conversations or users to share content with. Share
 * parameters come either from the host activity's intent, when its "fromActivity" extra is true,
 * or from the fragment arguments. A JSON array of preselected conversations is parsed and handed
 * to the activity-scoped ShareContentViewModel, and search, paging, send, clear and remove actions
 * are delegated to helper listener classes. Search text is debounced before it reaches the view
 * model path. On back press, the view model's selection is compared with the set parsed at start:
 * a difference asks for confirmation, otherwise the screen closes by finishing the activity or
 * popping the navigation stack.
 */
package com.selrevel.refactor.selrevel.share

import app.anim.hide
import app.anim.show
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
import androidx.recyclerview.widget.RecyclerView
import app.dialog.Dialogs
import app.databinding.ListScreenBinding
import app.share.ui.NoOpDialogClickListener2
import app.share.ui.ShareContentAdapter
import app.share.ui.ShareConversationRemover
import app.share.ui.ShareErrorLogConsumer
import app.share.ui.ShareTextInputConsumer
import app.share.ui.ShareUserCallbacks
import app.share.ui.ShareUserClearClickListener
import app.share.ui.ShareUserDialogConfirmListener
import app.share.ui.ShareUserListObserver
import app.share.ui.ShareUserPagingListener
import app.share.ui.ShareUserSendClickListener
import app.share.ui.ShareUserStateObserver
import app.conversation.adapter.ConversationListAdapter
import app.sheet.recycler.SheetAdapter
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentShimmerItem
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.ui.base.ApplicationState
import com.google.gson.Gson
import com.google.gson.JsonArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment

class ShareContentUserFragment : Fragment() {

    companion object {
        private const val INITIAL_PAGE = 0

        /**
         * Picks the source with isFromActivity, so one key name serves both launch routes; it
         * yields null when the key, the activity or the arguments are absent.
         */
        private fun ShareContentUserFragment.readStringExtra(secondaryListKey: String): String? =
            if (isFromActivity()) {
                activity?.intent?.getStringExtra(secondaryListKey)
            } else {
                arguments?.getString(secondaryListKey)
            }
    }

    /**
     * Assigned only in onViewCreated, so updateButtonVisibility and updateDefaultMessage throw if
     * called before then.
     */
    lateinit var binding: ListScreenBinding

    /**
     * Scoped to the activity, so other fragments of the same activity see the same selection
     * state.
     */
    val viewModel: ShareContentViewModel by activityViewModels()

    var adapter: ShareContentAdapter? = null

    private val sheetAdapter: SheetAdapter =
        SheetAdapter()

    lateinit var adapterSelected: ConversationListAdapter

    /**
     * Holds the conversations parsed at start, kept apart from viewModel.selectedConversations so
     * back press can tell whether the selection changed.
     */
    var selectedConversations: MutableSet<ItemConversation> = mutableSetOf()

    /**
     * Shows contentLayout while at least one conversation is selected; with none, it hides it and
     * restores the default message view.
     */
    fun updateButtonVisibility() {
        if (viewModel.selectedConversations.size>0){
            binding.contentLayout.show()
        }else{
            binding.contentLayout.hide()
            updateDefaultMessage()
        }
    }

    /**
     * Only afterTextChanged emits, and a null Editable becomes an empty query.
     */
    private val searchWatcher = object : TextWatcher {

        private val subject = PublishSubject.create<CharSequence>()

        // Subscribed when the fragment object is built, not per view. Debounce passes on text only
        // after 750 ms without a change, so typing "a" then "ab" quickly delivers just "ab", on
        // the main thread; errors go to ShareErrorLogConsumer.
        init {
            subject
                .debounce(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareTextInputConsumer(this@ShareContentUserFragment), ShareErrorLogConsumer.INSTANCE)
        }

        override fun afterTextChanged(s: Editable?) {
            subject.onNext(s ?: "")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    var alertDialog: AlertDialog?=null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Read once, on first use; a missing value gives 0 on both routes.
     */
    private val id_conversation: Int by lazy {
        if (isFromActivity())
            activity?.intent?.getIntExtra("id", 0) ?: 0
        else
            arguments?.getInt("id") ?: 0
    }

    private val type: String by lazy {
        readStringExtra("type").orEmpty()
    }

    /**
     * Kept nullable because updateDefaultMessage uses null to mean that no message was supplied.
     */
    private val message: String? by lazy {
        readStringExtra("message")
    }

    private val songId: String? by lazy {
        readStringExtra("songId")
    }

    private val uniqueID: String? by lazy {
        readStringExtra("uniqueId")
    }

    /**
     * The JSON array comes from the "conversationId" key; when it is absent, the string is empty
     * and parsing yields an empty list.
     */
    private val conversationsJsonString: String by lazy {
        readStringExtra("conversationId").orEmpty()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Registered with the fragment as lifecycle owner, so it intercepts back only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // True when the sets differ in size or either holds an element the other lacks.
                // For example, start {A,B} and current {A,C} have the same size, but C is not in
                // the start set, so the dialog shows.
                val shouldShowDialog = viewModel.selectedConversations.size != selectedConversations.size ||
                        !viewModel.selectedConversations.all { it in selectedConversations } ||
                        !selectedConversations.all { it in viewModel.selectedConversations }

                if (shouldShowDialog) {
                    Dialogs.createConfirmDialog(
                        requireActivity(),
                        resources.getString(R.string.share_content_dialog_title),
                        resources.getString(R.string.share_content_dialog_description),
                        resources.getString(R.string.share_content_dialog_button_ok),
                        resources.getString(R.string.share_content_dialog_button_cancel),
                        listener = ShareUserDialogConfirmListener(this@ShareContentUserFragment),
                        listenerNegative = NoOpDialogClickListener2.INSTANCE
                    ).show()
                } else {
                    // Unchanged selection: the activity route returns RESULT_OK with ShowDialog
                    // set and finishes, and the navigation route writes the start set back and
                    // pops.
                    if (isFromActivity()) {
                        val activity = activity ?: return
                        val intent = Intent().apply {
                            putExtra("ShowDialog", true)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } else {
                        viewModel.selectedConversations = selectedConversations
                        NavHostFragment.findNavController(this@ShareContentUserFragment).popBackStack()
                    }
                }
            }
        })


        // The !! throws if the inflated view has no data binding.
        binding = DataBindingUtil.bind<ListScreenBinding>(view)!!

        ApplicationState.instance.updateLastActivity()

        // Each element must be an object; name and firstAvatar default to "", and secondAvatar is
        // null when absent. Any exception, such as malformed JSON or a missing "data" object,
        // drops the whole list, not just the bad element.
        val conversations: List<ItemConversation> = try {
            val jsonArray = conversationsJsonString
            if (jsonArray.isNotEmpty()) {
                Gson().fromJson(jsonArray, JsonArray::class.java).map { element ->
                    val jsonObj = element.asJsonObject
                    val name = jsonObj.get("name")?.asString.orEmpty()
                    val firstAvatar = jsonObj.get("firstAvatar")?.asString.orEmpty()
                    val secondAvatar = if (jsonObj.has("secondAvatar")) {
                        jsonObj.get("secondAvatar")?.asString
                    } else null

                    // "conversation" takes a string id and an int list of users, "user" takes an
                    // int id or -1, and any other or missing type maps to ConversationType.Empty.
                    val type = when (jsonObj.get("type")?.asString) {
                        "conversation" -> {
                            val dataObj = jsonObj.getAsJsonObject("data")
                            val conversationId = dataObj.get("id")?.asString.orEmpty()
                            val users = if (dataObj.has("users")) {
                                dataObj.getAsJsonArray("users")?.map { it?.asInt ?: -1 } ?: listOf()
                            } else listOf()
                            ConversationType.Conversation(id = conversationId, usersId = users)
                        }
                        "user" -> {
                            val userId = jsonObj.getAsJsonObject("data").get("id")?.asInt ?: -1
                            ConversationType.User(id = userId)
                        }
                        else -> ConversationType.Empty
                    }

                    ItemConversation(
                        name = name,
                        firstAvatar = firstAvatar,
                        secondAvatar = secondAvatar,
                        type = type
                    )
                }
            } else emptyList()
        } catch (e: Exception) {
            emptyList()
        }

// Store into your conversation list
        selectedConversations = conversations.toMutableSet()




        viewModel.setShareParams(id_conversation, type, message, songId, uniqueID, conversations.toTypedArray())

        // An empty query loads the initial result list.
        viewModel.searchUser("")

        binding.searchInput.addTextChangedListener(searchWatcher)

        val requestManager = Glide.with(context ?: requireContext())

        adapter = ShareContentAdapter(requestManager, ShareUserCallbacks(this))

        binding.listView.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@ShareContentUserFragment.adapter
        }

        binding.secondaryList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = sheetAdapter
        }

        // Fills the secondary list with ten shimmer placeholder items.
        sheetAdapter.updateItems((0 until 10).map { ShareContentShimmerItem() })

        // Must follow the listView setup above, because the paging listener receives the layout
        // manager assigned there.
        binding.listView.addOnScrollListener(ShareUserPagingListener(this, binding.listView.layoutManager))

        updateButtonVisibility()
        binding.actionButton.setOnClickListener(ShareUserSendClickListener(this))
        binding.closeButton.setOnClickListener(ShareUserClearClickListener(this))

        updateDefaultMessage()

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        with(viewModel) {
            searchResults.observe(viewLifecycleOwner, ShareUserListObserver(this@ShareContentUserFragment))
            shareState.observe(viewLifecycleOwner, ShareUserStateObserver(this@ShareContentUserFragment))
        }



        val listener = ShareConversationRemover(this)


        // Horizontal strip of the current selection; ShareConversationRemover handles taps that
        // remove an entry.
        adapterSelected = ConversationListAdapter(listener)
        binding.tertiaryList.run {
            adapter = adapterSelected
            this.layoutManager = LinearLayoutManager(this@ShareContentUserFragment.context, RecyclerView.HORIZONTAL, false)
            this.setHasFixedSize(true)
        }
        // Submits a list copy of the view model's selection at this point.
        adapterSelected.submitConversations(viewModel.selectedConversations.toList())


    }

     /**
      * False when the fragment is detached, or when the intent lacks the extra.
      */
     fun isFromActivity() = activity?.intent?.getBooleanExtra("fromActivity", false) ?: false

    /**
     * Without a message, it hides the input, sets the default title text and shows the empty
     * group. With a message, it prefills and shows the input and hides the empty group.
     */
    fun updateDefaultMessage() {
        if (message == null) {
            binding.secondaryInput.hide()
            binding.titleText.text =
                getContext()?.resources?.getString(R.string.share_content_default_message) ?: ""
            binding.emptyGroup.show()
        } else {
            binding.secondaryInput.setText(message)
            binding.secondaryInput.show()
            binding.emptyGroup.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only inflates the layout; the binding is attached to it in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_share_content_user, container, false)
    }

    override fun onResume() {
        super.onResume()

    }

}
