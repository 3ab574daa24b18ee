/*
 * Shows a bottom-anchored dialog that lists people who can be invited to a room, with a search
 * box, paged loading and share actions. onViewCreated sets up the adapter, window layout and
 * listeners, observes pingViewModel.uiState and requests the first page with an empty query. Typed
 * text goes through a 750 ms debounced subject to SearchQueryConsumer on the main thread.
 * Scrolling near the end calls PagingScrollListener.loadMore, which sets isLoading and asks for
 * the next page using the current search text. Tapping a user invites that single user.
 */
package com.selrevel.refactor.ixnenor.pingpeople

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.anim.hide
import app.databinding.SearchListBinding
import app.share.ShareLinkHelper
import app.ixnenor.pingpeople.listeners.CancelClickListener
import app.ixnenor.pingpeople.listeners.CopyRoomLinkClickListener
import app.ixnenor.pingpeople.listeners.DismissClickListener
import app.ixnenor.pingpeople.listeners.InviteErrorConsumer
import app.ixnenor.pingpeople.listeners.PingPeopleStateObserver
import app.ixnenor.pingpeople.listeners.SearchQueryConsumer
import app.ixnenor.pingpeople.listeners.SelectPeopleDialogArgs
import app.ixnenor.pingpeople.listeners.SelectPeopleFocusChangeListener
import app.ixnenor.pingpeople.listeners.ShareClickListener
import app.ixnenor.pingpeople.listeners.ShareOnTwitterClickListener
import app.ixnenor.roomusers.UserAdapter
import app.ui.support.LinearLoadMoreListener
import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SelectPeopleDialog : Hilt_SelectPeopleDialog(), UserAdapter.OnUserClickListener {
    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: SearchListBinding
    lateinit var adapter: UserAdapter
    /**
     * Set to true in loadMore and read through PagingScrollListener.isLoading, so no further page
     * request starts while it stays true.
     */
    var isLoading = false
    /**
     * Scoped to this dialog, while lantaRenViewModel is shared with the host activity.
     */
    val pingViewModel by viewModels<PingPeopleViewModel>()
    val lantaRenViewModel by activityViewModels<LantaRenViewModel>()
    val args: SelectPeopleDialogArgs by navArgs()

    private val searchWatcher = object : TextWatcher {
        private val subject = PublishSubject.create<CharSequence>()

        // The subscription is made once, when the fragment object is built, and outlives view
        // recreation. Only text followed by a 750 ms pause is emitted, so quickly typing "a" then
        // "ab" sends just "ab".
        init {
            subject.debounce(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchQueryConsumer(this@SelectPeopleDialog), InviteErrorConsumer.INSTANCE)
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes an empty string, because RxJava subjects reject null values.
            subject.onNext(editable ?: "")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private val observer = PingPeopleStateObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.ping_people_dialog, container, false)
        // A window feature must be requested before the dialog's content is shown, and
        // onCreateView runs before that.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout draw the dialog's visible
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter =
            UserAdapter(mutableListOf(), this)
        binding.itemsList.adapter = adapter

        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes?.horizontalMargin =
                resources.getDimension(R.dimen.margin_horizontal_ping_dialog)
            // verticalMargin is a fraction of the screen height, so 0.135f lifts the
            // bottom-gravity dialog by 13.5% of the screen.
            attributes?.verticalMargin = 0.135f
            attributes?.gravity = Gravity.BOTTOM
        }

        binding.root.setOnClickListener(DismissClickListener(this))
        binding.searchInput.onFocusChangeListener = SelectPeopleFocusChangeListener(this)
        // Rooms whose type id is 4 hide the empty-state group.
        if (args.room.room_type.id == 4) {
            binding.emptyGroup.hide()
            binding.emptyGroup.setPadding(0, 0, 0, 8)
        }

        binding.titleText.setOnClickListener(CancelClickListener(this))

        // PagingScrollListener casts this to LinearLayoutManager, so any other layout manager
        // makes it throw a ClassCastException.
        val layoutManager = binding.itemsList.layoutManager
        binding.itemsList.addOnScrollListener(PagingScrollListener(this, binding, layoutManager))

        binding.clearIcon.setOnClickListener(ShareClickListener(this))
        binding.backIcon.setOnClickListener(ShareOnTwitterClickListener(this))
        binding.searchIcon.setOnClickListener(CopyRoomLinkClickListener(this))
        dialog?.setCanceledOnTouchOutside(true)

        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        pingViewModel.uiState.observe(viewLifecycleOwner, observer)
        // The first load uses an empty query, and a null campId is sent as an empty string.
        pingViewModel.getMutualFollowers(args.room.name, "", args.campId ?: "")
    }

    override fun onUserClicked(user: UserDv) {
        pingViewModel.inviteUsers(args.room.name, arrayListOf(user.id))
    }

    /**
     * Java requires every platform to support UTF-8, so the catch branch only turns the checked
     * exception into an unchecked one.
     */
    fun urlEncode(toBeEncoded: String?): String {
        try {
            return URLEncoder.encode(toBeEncoded, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Log.e("PingPeopleDialog", "UTF-8 should always be supported", e)
            throw RuntimeException("URLEncoder.encode() failed for " + toBeEncoded)
        }
    }

    fun createShareContent(): String {
        val shareHelper = ShareLinkHelper(requireContext())
        val id = args.room.id
        // The creator is the first stage user with role 1. If there is none, -1 is used.
        val creatorId = args.room.stage_users.firstOrNull { it.role == 1 }?.userId ?: -1
        return shareHelper.createShareLink(2,
            ShareContentElementType.Audio(id, creatorId, shareUrl = args.link))
    }

    override fun onPause() {
        super.onPause()
        // Removing the watcher while paused means text changes made then are never emitted, though
        // the debounce subscription stays alive.
        binding.searchInput.removeTextChangedListener(searchWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.searchInput.addTextChangedListener(searchWatcher)
    }

    class PagingScrollListener(
        private val dialog: SelectPeopleDialog,
        private val binding: SearchListBinding,
        layoutManager: RecyclerView.LayoutManager?) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {
        /**
         * Always false, so loading more can fire at any time isLoading is false.
         */
        override fun isLastPage(): Boolean = false
        override fun isLoading() = dialog.isLoading
        override fun loadMore() {
            dialog.isLoading = true

            // Passing the current search text keeps later pages on the same query as the first
            // one.
            dialog.pingViewModel.pagedMutualFollowers(dialog.args.room.name,
                    binding.searchInput.text.toString(),
                dialog.args.campId ?: ""
            )
        }
    }
}
